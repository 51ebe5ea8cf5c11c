/*
 * Turns a JSON response into a flat map of nine string fields taken from result.data, but only
 * when the top-level error_code is 0. Any other code gives back an empty map. A parse error or a
 * missing field is caught and printed, and the map filled so far is still returned.
 */
package Galrinex;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class url {
	public url(){
		
	}
	 
	    String date2;
	    
	    public Map<String,String> parser(String str){
	        
	        Map<String,String>  m=new HashMap<String,String>();
	        
	        try {
	            JSONObject jsonObject = new JSONObject(str);
	            
	            // getInt throws if error_code is absent, so such a response yields an empty map.
	            int code = jsonObject.getInt("error_code");
	            
	            if(code == 0){
	                
	                
	                // Both result and data must be objects, or the catch below is reached before
	                // any key is stored.
	                JSONObject jsonObject3 = jsonObject.getJSONObject("result").getJSONObject("data");
	                // Keys are copied one by one in this order. If, say, "desc" is missing, the
	                // map holds only holiday, avoid and animalsYear when the exception jumps to
	                // the catch.
	                m.put("holiday", jsonObject3.getString("holiday"));
	                m.put("avoid", jsonObject3.getString("avoid"));
	                m.put("animalsYear", jsonObject3.getString("animalsYear"));
	                m.put("desc", jsonObject3.getString("desc"));
	                m.put("weekday", jsonObject3.getString("weekday"));
	                m.put("suit", jsonObject3.getString("suit"));
	                m.put("lunarYear", jsonObject3.getString("lunarYear"));
	                m.put("year-month", jsonObject3.getString("year-month"));
	                m.put("date", jsonObject3.getString("date"));
	                
	            }
	            
	        } catch (JSONException e) {
	            e.printStackTrace();
	        }
			return m;
	        
	        
	    }
	    

}
