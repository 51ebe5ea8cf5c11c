/*
 * Puts five playback settings into a JSON array string. The loop builds three identical objects
 * that carry the same five keys and values.
 */
package com.tv.ui.metro.utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TurnToJson {
	public String turnSettingDataToJson(int adv_time,int image_time,
            int text_message,int slide_time,boolean is_silence){
		int i;
		JSONObject jobj;
		JSONArray array = new JSONArray();
		final int j=3;
		for (i = 0; i < j; i++) {
			jobj=new JSONObject();
			try {
				jobj.put("adv_time", adv_time);
				jobj.put("image_time", image_time);
				jobj.put("text_message", text_message);
				jobj.put("slide_time", slide_time);	
				jobj.put("is_silence", is_silence);	
				array.put(jobj);
			} catch (JSONException e) {
				e.printStackTrace();
			}						
        }	    
		String settingDatajson= array.toString();
		return settingDatajson;
	}

}
