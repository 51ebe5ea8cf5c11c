/*
 * Reads a player's photo; a missing or non-object photo throws, which fails the whole player list
 * parse.
 */
package com.braneza.ecmobile.protocol;

import org.json.JSONException;
import org.json.JSONObject;

public class PLAYER {
    public PHOTO photo;

    public static PLAYER fromJson(JSONObject jo) throws JSONException {
        PLAYER player = new PLAYER();
        player.photo = PHOTO.fromJson(jo.getJSONObject("photo"));
        return player;
    }
}
