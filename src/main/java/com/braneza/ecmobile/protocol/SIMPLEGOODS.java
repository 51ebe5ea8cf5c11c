/*
 * Reads one goods entry: goods_id, name and img must be present or fromJson throws, while
 * goods_brief falls back to an empty string.
 */
package com.braneza.ecmobile.protocol;

import org.json.JSONException;
import org.json.JSONObject;

public class SIMPLEGOODS {
    public String goods_id;
    public String name;
    public String goods_brief;
    public PHOTO img;

    public static SIMPLEGOODS fromJson(JSONObject jo) throws JSONException {
        SIMPLEGOODS goods = new SIMPLEGOODS();
        goods.goods_id = jo.getString("goods_id");
        goods.name = jo.getString("name");
        goods.goods_brief = jo.optString("goods_brief");
        goods.img = PHOTO.fromJson(jo.getJSONObject("img"));
        return goods;
    }
}
