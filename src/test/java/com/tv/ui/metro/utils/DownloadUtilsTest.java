/*
 * Tests DownloadUtils: download saves a URL to a path only when no file is there yet,
 * getLoacalBitmap reads the saved image back, and a path whose folders don't exist gives no file
 * and a log entry.
 */
package com.tv.ui.metro.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import com.braneza.baijiaxing.Erweima_MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class DownloadUtilsTest {
    final DownloadUtils utils = new DownloadUtils();
    final String url = "http://www.shop-api.example/images/head_1.png";

    @Test
    public void downloadSavesTheFileOnceAndItReadsBackAsABitmap() throws Exception {
        StandInServer.ensureRunning();
        File saved = new File(Erweima_MainActivity.FilePath, "head_1.png");
        // Deleted first, because download leaves an existing file alone, as the end of this test
        // shows.
        saved.delete();

        // A URL that isn't served must leave no file behind, not even an empty one.
        utils.download(saved.getPath(), "http://www.shop-api.example/images/none.png");
        assertFalse(saved.exists());
        utils.download(saved.getPath(), url);
        // the served image is 64 pixels wide, read back at half size
        assertEquals(32, utils.getLoacalBitmap(saved.getPath()).getWidth());

        // Overwriting with text and downloading again shows an existing file is kept, not
        // refreshed.
        utils.writeText(saved.getPath(), "kept");
        utils.download(saved.getPath(), url);
        assertEquals("kept", new String(Files.readAllBytes(saved.toPath()), "UTF-8"));
    }

    @Test
    public void aFileThatCantBeCreatedIsSpoken() {
        String path = Erweima_MainActivity.FilePath + "/no/such/dir/x.png";
        utils.download(path, url);

        assertFalse(new File(path).exists());
        // The failure is reported under the SpeechSynthesizer log tag; only that some message
        // exists is checked.
        assertNotNull(ShadowLog.getLogsForTag("SpeechSynthesizer").get(0).msg);
    }
}
