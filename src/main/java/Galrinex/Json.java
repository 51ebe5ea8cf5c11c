/*
 * Parses a JSON text whose top-level value must be an object, then pulls out a string array, a
 * nested string or a top-level string by key. Each method builds its own tokener from the given
 * text, so calls share no state and can come in any order. On a JSONException the stack trace is
 * printed and the caller gets null instead of a value.
 */
package Galrinex;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class Json {

	public Json(){
		
	}
	public String[] gettext(String json,String Target){
		JSONTokener jsonParser = new JSONTokener(json);
		 try {                            	
             // The cast assumes the text starts with an object. A missing key, or a Target that is
             // not an array, throws JSONException and ends in the null return below.
             JSONObject something = (JSONObject) jsonParser.nextValue();
             JSONArray text= something.getJSONArray(Target);
             String[] ss=new String[text.length()];
             for (int i = 0; i < text.length(); i++) {
            	   // Each element is read with getString, so the result keeps the array's order
            	   // and length.
            	   ss[i]= text.getString(i);
             }
             return ss;
		 } catch (JSONException e) {
             e.printStackTrace();
         }
		return null;
		
		
	}
	    
	    
	    
	    public String getinfo(String json,String Target,String Target2){
	        JSONTokener jsonParser = new JSONTokener(json);
	        String s=null;
	        try {
				JSONObject something = (JSONObject)jsonParser.nextValue();
				// Two levels: Target must name an object inside the top level, and Target2 a
				// string inside that.
				JSONObject text= something.getJSONObject(Target);
				s=text.getString(Target2);
			} catch (JSONException e) {
				e.printStackTrace();
			}
	        
			return s;
		
	}
	    public String getinfos(String json,String Target){
	        JSONTokener jsonParser = new JSONTokener(json);
	        String s=null;
	        try {
				JSONObject something = (JSONObject)jsonParser.nextValue();
				s=something.getString(Target);
			} catch (JSONException e) {
				e.printStackTrace();
			}
	        
			return s;
		
	}
}
