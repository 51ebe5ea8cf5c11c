package com.umeng.analytics;

/**
 * Stand-in for the Umeng analytics SDK's settings, which can't be had here: nothing is sent, so
 * there is nothing to encrypt.
 */
public class AnalyticsConfig {

    /**
     * Ignored; Umeng's encrypts logs.
     */
    public static void enableEncrypt(boolean encrypt) {
    }
}
