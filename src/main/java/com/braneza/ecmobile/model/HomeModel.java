/*
 * Fetches the home data and the help articles. Home answers fill playersList and are written to a
 * cache file that homeDataCache can read back later. Article answers are collected by id into
 * webList. Both kinds then reach the listeners through super.
 */
package com.braneza.ecmobile.model;

import android.content.Context;

import com.androidquery.callback.AjaxStatus;
import com.braneza.BeeFramework.model.BaseModel;
import com.braneza.baijiaxing.Erweima_MainActivity;
import com.braneza.ecmobile.activity.EcmobileMainActivity;
import com.braneza.ecmobile.protocol.PLAYER;
import com.tv.ui.metro.utils.URLS;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeModel extends BaseModel {
    public static final String HOME_DATA = "/home/data";
    public static final String ARTICLE = "/article";
    public ArrayList<PLAYER> playersList = new ArrayList<PLAYER>();
    private File cacheFile;
    /** Help articles by id, so that webList reads them in article order whatever order they answer in. */
    private TreeMap<Integer, String> articles = new TreeMap<Integer, String>();

    public HomeModel(Context context) {
        super(context);
        cacheFile = new File(context.getCacheDir(), "home_data.cache");
    }

    /** Fills playersList from the last home answer kept in the cache, when there is one. */
    public void homeDataCache() {
        if (cacheFile.exists()) {
            try {
                // A file that readformfile cannot parse gives null, and the throw that follows is
                // caught here, leaving playersList unchanged.
                readPlayers(Erweima_MainActivity.readformfile(cacheFile));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void fetchHotSelling() {
        get(URLS.SERVER_PRODUCTION + HOME_DATA);
    }

    public void helpArticle(int id) {
        get(URLS.SERVER_PRODUCTION + ARTICLE + "&article_id=" + id);
    }

    private void readPlayers(JSONObject jo) throws JSONException {
        // Both data and player must exist; a missing one throws before clear, so the old list
        // survives.
        JSONArray players = jo.getJSONObject("data").getJSONArray("player");
        playersList.clear();
        for (int i = 0; i < players.length(); i++) {
            playersList.add(PLAYER.fromJson(players.getJSONObject(i)));
        }
    }

    @Override
    public void OnMessageResponse(String url, JSONObject jo, AjaxStatus status) throws JSONException {
        // Only helpArticle URLs contain ARTICLE and the home URL does not, so every other answer
        // is read as home data.
        if (url.contains(ARTICLE)) {
            // The id is the text after the URL's last '=': for ...&article_id=7 it is 7, and a
            // second answer for 7 replaces the first.
            articles.put(Integer.valueOf(url.substring(url.lastIndexOf('=') + 1)), jo.getString("data"));
            EcmobileMainActivity.webList.clear();
            // webList is rebuilt whole from the sorted map, so answers for 3 then 1 leave it
            // holding article 1's text and then article 3's.
            EcmobileMainActivity.webList.addAll(articles.values());
        } else {
            // Parsing first means an answer without data.player throws before the cache is
            // written, so the cache only ever holds answers that parse.
            readPlayers(jo);
            try {
                FileOutputStream out = new FileOutputStream(cacheFile);
                out.write(jo.toString().getBytes("UTF-8"));
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        super.OnMessageResponse(url, jo, status);
    }
}
