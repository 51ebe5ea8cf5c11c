/*
 * Base of the network models: get fetches JSON with AQuery and passes each answer to the
 * subclass's OnMessageResponse, which parses it and then calls super so every registered listener
 * hears of it, in registration order.
 */
package com.braneza.BeeFramework.model;

import android.content.Context;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseModel implements BusinessResponse {
    protected Context mContext;
    protected AQuery aq;
    protected ArrayList<BusinessResponse> businessResponseArrayList = new ArrayList<BusinessResponse>();

    public BaseModel(Context context) {
        mContext = context;
        aq = new AQuery(context);
    }

    public void addResponseListener(BusinessResponse listener) {
        // contains compares with equals, so registering the same listener twice still calls it
        // only once per answer.
        if (!businessResponseArrayList.contains(listener)) {
            businessResponseArrayList.add(listener);
        }
    }

    /**
     * GETs url as JSON. A failed request gives no JSON, so nothing is read and no one is told.
     */
    protected void get(String url) {
        aq.ajax(url, JSONObject.class, new AjaxCallback<JSONObject>() {
            @Override
            public void callback(String url, JSONObject jo, AjaxStatus status) {
                if (jo == null) {
                    return;
                }
                // A JSONException from a subclass's parsing or from any listener ends the round
                // here: it is printed, and listeners after the one that threw are not called.
                try {
                    BaseModel.this.OnMessageResponse(url, jo, status);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Models read the answer first and then call this, which hands it to every listener.
     */
    @Override
    public void OnMessageResponse(String url, JSONObject jo, AjaxStatus status) throws JSONException {
        for (BusinessResponse listener : businessResponseArrayList) {
            listener.OnMessageResponse(url, jo, status);
        }
    }
}
