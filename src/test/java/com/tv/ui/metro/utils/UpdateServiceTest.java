/*
 * Runs UpdateService for one APK URL at a time: download() stores the URL under apk_url, starts
 * the service with the app name's resource id, waits until the service stops itself and returns
 * notification 0. One test follows a served APK to the install intent and the saved file; the
 * other shows that a missing APK ends in the failure notification.
 */
package com.tv.ui.metro.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.braneza.baijiaxing.R;
import com.xiaomi.mitv.app.ApplicationResource;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import standin.Await;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class UpdateServiceTest {
    final NotificationManager notifications = (NotificationManager) ApplicationResource.instance.getSystemService(Context.NOTIFICATION_SERVICE);

    @Before
    public void server() {
        StandInServer.ensureRunning();
    }

    private Notification download(String apk) throws Exception {
        SPUtils.put("apk_url", apk);
        // The extra is the int resource id of the app name, not the text itself.
        final UpdateService service = Robolectric.buildService(UpdateService.class,
                new Intent().putExtra("app_name", R.string.app_name)).create().startCommand(0, 1).get();
        Await.until("the download to end", new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf(service).isStoppedBySelf();
            }
        });
        // Both outcomes post under id 0, so the notification read here is the last one posted for
        // the download.
        Notification last = shadowOf(notifications).getNotification(0);
        assertEquals("百家姓", last.extras.getString(Notification.EXTRA_TITLE));
        return last;
    }

    @Test
    public void theApkIsDownloadedAndHandedToTheInstaller() throws Exception {
        Notification done = download("http://update.example/download/baijiaxing.apk");

        assertEquals(R.layout.notification_item, done.contentView.getLayoutId());
        assertEquals(Notification.DEFAULT_SOUND, done.defaults);
        Intent install = shadowOf(ApplicationResource.instance).getNextStartedActivity();
        // The installer intent carries the APK MIME type and a file URI, so the saved path is read
        // straight from its data.
        assertEquals("application/vnd.android.package-archive", install.getType());
        File apk = new File(install.getData().getPath());
        assertTrue(apk.getPath().endsWith("WaterToHome_packages/百家姓.apk"));
        // An APK is a zip file, which starts with the bytes "PK"; ISO-8859-1 maps each byte to one
        // char, so the check sees the raw bytes.
        assertEquals("PK", new String(Files.readAllBytes(apk.toPath()), "ISO-8859-1").substring(0, 2));
    }

    @Test
    public void aMissingApkGivesTheFailureNotification() throws Exception {
        Notification failed = download("http://update.example/download/missing.apk");

        // A URL the server doesn't serve must end with this failure text.
        assertEquals("下载失败", failed.extras.getString(Notification.EXTRA_TEXT));
    }
}
