/*
 * Every call opens the share_data preferences through ApplicationResource.instance, so that
 * instance must be set before any call.
 */
package com.tv.ui.metro.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.xiaomi.mitv.app.ApplicationResource;

/**
 * The app's settings in SharedPreferences; each value is stored and read by the type of the value
 * (or default) given.
 */
public class SPUtils {
    public static final String FILE_NAME = "share_data";

    private static SharedPreferences preferences() {
        return ApplicationResource.instance.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(String key, Object object) {
        SharedPreferences.Editor editor = preferences().edit();
        if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            // Any other value, Double or null included, is stored as its String.valueOf text, so
            // null becomes the string "null".
            editor.putString(key, String.valueOf(object));
        }
        // commit writes to disk before returning, so the call blocks.
        editor.commit();
    }

    public static Object get(String key, Object defaultObject) {
        SharedPreferences sp = preferences();
        if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        // A String or null default reads a string; reading a key under a different type than it
        // was stored with, such as get("n", "") after put("n", 3), throws ClassCastException.
        return sp.getString(key, (String) defaultObject);
    }
}
