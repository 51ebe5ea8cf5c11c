/*
 * Wraps one screen-dim wake lock: keepScreenOnInOnResume acquires it and keepScreenOnInOnPause
 * releases it, so calls must be paired.
 */
package com.tv.ui.metro.utils;

import android.content.Context;
import android.os.PowerManager;

public class PowerUtils {
    PowerManager pm;
    PowerManager.WakeLock mWakeLock;
    Context context;

    public PowerUtils(Context context) {
        this.context = context;
        pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // Reference-counted by default, so each acquire needs its own release, and releasing while
        // not held throws.
        mWakeLock = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "My Tag");
    }

    // 保持屏幕常亮 申请设备电源锁
    public void keepScreenOnInOnResume() {
        mWakeLock.acquire();
    }

    // 保持屏幕常亮 释放设备电源锁
    public void keepScreenOnInOnPause() {
        mWakeLock.release();
    }
}
