/*
 * Reads a photo's two image URLs; optString gives an empty string for a missing key and never
 * throws.
 */
package com.braneza.ecmobile.protocol;

import org.json.JSONObject;

public class PHOTO {
    public String small;
    public String thumb;

    public static PHOTO fromJson(JSONObject jo) {
        PHOTO photo = new PHOTO();
        photo.small = jo.optString("small");
        photo.thumb = jo.optString("thumb");
        return photo;
    }
}
