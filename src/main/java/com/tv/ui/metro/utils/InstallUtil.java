/*
 * Starts the system installer for an apk file; FLAG_ACTIVITY_NEW_TASK lets a context that is not
 * an activity start it.
 */
package com.tv.ui.metro.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

public class InstallUtil {
    /** Opens the package installer on apk. */
    public static void openApk(Context context, File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The archive MIME type routes the file URI to the package installer.
        intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
