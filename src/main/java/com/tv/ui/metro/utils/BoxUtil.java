/*
 * Lazily creates one shared instance that holds the application context, so the static field never
 * keeps an activity alive.
 */
package com.tv.ui.metro.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** What the code asks of the TV box: its screen and its network. */
public class BoxUtil {
    private static BoxUtil instance;
    private Context context;

    private BoxUtil(Context context) {
        this.context = context;
    }

    public static BoxUtil getInstance(Context context) {
        if (instance == null) {
            // Only the first caller's context is used; contexts passed later are ignored.
            instance = new BoxUtil(context.getApplicationContext());
        }
        return instance;
    }

    public int getScreenHeight() {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // With no active network, getActiveNetworkInfo gives null, which is reported as not
        // connected.
        return info != null && info.isConnected();
    }
}
