/*
 * Formats a date with a new SimpleDateFormat on each call, in the default time zone.
 */
package com.tv.ui.metro.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateFormate {
    public static String dateToString(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
    }
}
