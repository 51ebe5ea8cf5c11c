package com.braneza.baijiaxing;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
