/*
 * Fetches tab content as a GenericSubjectItem of DisplayItem from a fixed endpoint, signing each
 * request with a timestamp and an MD5 token. setCacheFileName and setLoaderURL fill the inherited
 * cacheFileName and calledURL fields, which loadDataByGson reads, so both must be set before
 * loading starts. loadDataByGson builds the query and hands the fetch to GetGson on a new thread.
 */
package com.tv.ui.metro.loader;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.tv.ui.metro.model.DisplayItem;
import com.tv.ui.metro.model.GenericSubjectItem;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TabsGsonLoader extends BaseGsonLoader<GenericSubjectItem<DisplayItem>> {
    public static String TOKEN_SALT = "YOUR_TOKEN_SALT";
    public static int LOADER_ID = 1025;

    @Override
    public void setCacheFileName() {
        this.cacheFileName = "tabs_content.cache";
    }

    @Override
    public void setLoaderURL(DisplayItem parentItem) {
        this.calledURL = "http://api.example/tvserver/cms/app_api_ecm.php";
    }

    public TabsGsonLoader(Context context, DisplayItem parentItem) {
        super(context, parentItem);

    }


    /**
     * Returns the lowercase 32-character hex MD5 of the string's bytes in the platform default
     * charset, or an empty string if MD5 is unavailable.
     */
    public static String getMd5Value(String sSecret) {
        try {
            MessageDigest bmd5 = MessageDigest.getInstance("MD5");
            bmd5.update(sSecret.getBytes());
            int i;
            StringBuffer buf = new StringBuffer();
            byte[] b = bmd5.digest();
            for (int offset = 0; offset < b.length; offset++) {
                i = b[offset];
                // Java bytes are signed, so -1 becomes 255 here to give the unsigned value.
                if (i < 0)
                    i += 256;
                // Pads single hex digits, so 10 is written as 0a and the output stays 32
                // characters.
                if (i < 16)
                    buf.append("0");
                buf.append(Integer.toHexString(i));
            }
            return buf.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    protected void loadDataByGson() {
        String re_str = getTime();
        // token is the MD5 of the timestamp followed by the shared salt
        final String str_url = "?t=" + re_str + "&token=" + getMd5Value(re_str + TOKEN_SALT) + "&project=baijiaxing";
        // The fetch runs on a new thread, and this method neither waits for it nor handles its
        // result.
        new Thread(new Runnable() {
            @Override
            public void run() {
                GetGson getGson = new GetGson(calledURL+str_url, new TypeToken<GenericSubjectItem<DisplayItem>>() {
                }.getType());
                // The cache file sits in the app cache directory, for example
                // cache/tabs_content.cache.
                getGson.setCacheNeed(getContext().getCacheDir() + "/" + cacheFileName);
                getGson.fetch();
            }
        }).start();

    }

    // Current time as a 10-digit string of seconds since the epoch
    public static String getTime() {
        String re_time = null;
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年M月d日HH时mm分ss秒");
        Date curDate = new Date(System.currentTimeMillis());
        String user_time = formatter.format(curDate);
        Date d;
        try {
            // Formatting and parsing again drops the milliseconds, so the parsed count always ends
            // in 000.
            d = formatter.parse(user_time);
            long l = d.getTime();

            // The 13-digit millisecond count keeps only its first 10 digits, which are whole
            // seconds.
            re_time = String.valueOf(l).substring(0, 10);
        } catch (Exception e) {

        }
        // Returns null if parsing fails, and loadDataByGson would then put the text null into both
        // t and the MD5 input.
        return re_time;
    }
}
