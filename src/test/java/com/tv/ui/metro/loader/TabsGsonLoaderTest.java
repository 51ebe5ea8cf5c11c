/*
 * Tests TabsGsonLoader's fetch, cache and token helpers. load() starts a fresh loader whose
 * listener stores what it delivers in delivered, and awaitDelivery() polls until that is set and
 * checks its shape, so load() must come first. The main test fetches once to fill
 * tabs_content.cache, then breaks the token salt so the server refuses, and shows the loader falls
 * back to the cache only when the file exists.
 */
package com.tv.ui.metro.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Loader;

import com.tv.ui.metro.model.DisplayItem;
import com.tv.ui.metro.model.GenericSubjectItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import standin.Await;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class TabsGsonLoaderTest {
    GenericSubjectItem<DisplayItem> delivered;

    private void load() throws Exception {
        // Reset first so a delivery left from an earlier load can't satisfy the next wait.
        delivered = null;
        TabsGsonLoader loader = new TabsGsonLoader(RuntimeEnvironment.getApplication(), null);
        loader.registerListener(TabsGsonLoader.LOADER_ID, new Loader.OnLoadCompleteListener<GenericSubjectItem<DisplayItem>>() {
            public void onLoadComplete(Loader<GenericSubjectItem<DisplayItem>> l, GenericSubjectItem<DisplayItem> data) {
                delivered = data;
            }
        });
        loader.startLoading();
    }

    private void awaitDelivery() throws Exception {
        Await.until("the tabs", new Callable<Boolean>() {
            public Boolean call() {
                return delivered != null;
            }
        });
        assertEquals(1700000000000L, delivered.update_time);
        // Two tabs, the first holding two items, is the shape both the served and the cached
        // answer must have.
        assertEquals(2, delivered.data.size());
        assertEquals(2, delivered.data.get(0).items.size());
    }

    @Test
    public void theSignedTabsAreCachedAndTheCacheServesWhenTheServerRefuses() throws Exception {
        StandInServer.ensureRunning();
        File cache = new File(RuntimeEnvironment.getApplication().getCacheDir(), "tabs_content.cache");
        load();
        awaitDelivery();
        byte[] cached = Files.readAllBytes(cache.toPath());
        assertTrue(new String(cached, "UTF-8").contains("\"update_time\":1700000000000"));

        String salt = TabsGsonLoader.TOKEN_SALT;
        // TOKEN_SALT is static and shared, so the finally block puts it back even when an
        // assertion fails.
        TabsGsonLoader.TOKEN_SALT = "not the salt";
        try {
            cache.delete();
            load();
            // With no cache and a refused request nothing may be delivered, so the looper is only
            // settled for a while rather than awaited.
            Await.settle();
            assertNull(delivered);

            // Writing the earlier bytes back while the server still refuses proves this delivery
            // comes from the cache.
            Files.write(cache.toPath(), cached);
            load();
            awaitDelivery();
        } finally {
            TabsGsonLoader.TOKEN_SALT = salt;
        }
    }

    @Test
    public void theTokenIsTheMd5OfTheTimeInSeconds() {
        // This is the well-known MD5 of "abc", so getMd5Value gives the plain lowercase hex
        // digest.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", TabsGsonLoader.getMd5Value("abc"));
        String time = TabsGsonLoader.getTime();
        // Ten digits within one second of the clock means getTime gives Unix seconds, not
        // milliseconds.
        assertEquals(10, time.length());
        assertTrue(Math.abs(Long.parseLong(time) - System.currentTimeMillis() / 1000) <= 1);
    }
}
