/*
 * The callback a model makes with each answer's URL, parsed JSON and AQuery status.
 */
package com.braneza.BeeFramework.model;

import com.androidquery.callback.AjaxStatus;

import org.json.JSONException;
import org.json.JSONObject;

public interface BusinessResponse {
    public void OnMessageResponse(String url, JSONObject jo, AjaxStatus status) throws JSONException;
}
