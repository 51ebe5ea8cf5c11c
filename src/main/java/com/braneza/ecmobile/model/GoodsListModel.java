/*
 * Searches goods: fetchPreSearch sends a FILTER as Gson JSON, and the answer's data array becomes
 * simplegoodsList before the listeners are told.
 */
package com.braneza.ecmobile.model;

import android.content.Context;
import android.net.Uri;

import com.androidquery.callback.AjaxStatus;
import com.braneza.BeeFramework.model.BaseModel;
import com.braneza.ecmobile.protocol.FILTER;
import com.braneza.ecmobile.protocol.SIMPLEGOODS;
import com.google.gson.Gson;
import com.tv.ui.metro.utils.URLS;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GoodsListModel extends BaseModel {
    public ArrayList<SIMPLEGOODS> simplegoodsList = new ArrayList<SIMPLEGOODS>();
    /** The text of the last answer. */
    public static String str_bug;

    public GoodsListModel(Context context) {
        super(context);
    }

    /** GETs the goods matching filter, sent as JSON in the "filter" parameter. */
    public void fetchPreSearch(FILTER filter) {
        get(URLS.SERVER_PRODUCTION + "/search&filter=" + Uri.encode(new Gson().toJson(filter)));
    }

    @Override
    public void OnMessageResponse(String url, JSONObject jo, AjaxStatus status) throws JSONException {
        // Set before parsing, so it keeps the text even of an answer that then fails to parse.
        str_bug = jo.toString();
        // A missing data array throws before clear and keeps the previous list; an element that
        // fails midway leaves the list holding only the elements before it.
        JSONArray goods = jo.getJSONArray("data");
        simplegoodsList.clear();
        for (int i = 0; i < goods.length(); i++) {
            simplegoodsList.add(SIMPLEGOODS.fromJson(goods.getJSONObject(i)));
        }
        super.OnMessageResponse(url, jo, status);
    }
}
