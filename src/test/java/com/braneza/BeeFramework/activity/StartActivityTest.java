package com.braneza.BeeFramework.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.braneza.ecmobile.model.HomeModel;
import com.braneza.ecmobile.protocol.PLAYER;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import standin.Await;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    private ConnectivityManager connectivity() {
        return (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    @Test
    public void withNoNetworkTheSplashOpensTheBannerAtOnceAndFinishes() {
        // A null active network is the no-network case.
        shadowOf(connectivity()).setActiveNetworkInfo(null);

        StartActivity splash = Robolectric.buildActivity(StartActivity.class).create().get();

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(RecommendBannerActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void onWifiTheSplashDownloadsTheFirstPlayersThumbAndTheBannerShowsIt() throws Exception {
        StandInServer.ensureRunning();
        shadowOf(connectivity()).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // Cleared so the splash has to fetch home data itself instead of reusing a model left by
        // another test.
        StartActivity.homeModel = null;

        final StartActivity splash = Robolectric.buildActivity(StartActivity.class).create().get();
        // Not finishing yet: on Wi-Fi the redirect waits for the download or the fade.
        assertTrue(!splash.isFinishing());
        final String thumb = "http://www.shop-api.example/images/banner.png";
        // The splash's fade also redirects when its 10 s end, which the test clock may reach first.
        Await.until("the thumb and the banner", new Callable<Boolean>() {
            public Boolean call() {
                // Both are awaited together, because the download and the fade's timeout can
                // finish in either order and the test needs both the cached image and the
                // redirect.
                return StartActivity.imageCache.containsKey(thumb) && splash.isFinishing();
            }
        });

        assertEquals(thumb, StartActivity.homeModel.playersList.get(0).photo.thumb);
        assertNotNull(StartActivity.imageCache.get(thumb).get());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(RecommendBannerActivity.class.getName(), next.getComponent().getClassName());
        RecommendBannerActivity banner = Robolectric.buildActivity(RecommendBannerActivity.class, next).create().get();
        ImageView shown = (ImageView) ((ViewGroup) banner.findViewById(android.R.id.content)).getChildAt(0);
        // Same instance, so the banner takes its drawable from the cache rather than loading it
        // again.
        assertSame(StartActivity.imageCache.get(thumb).get(), shown.getDrawable());
    }

    /**
     * Drains Robolectric's queue of started intents while counting, so each later call sees only
     * starts made after the previous one.
     */
    private static int started(StartActivity splash) {
        int count = 0;
        while (shadowOf(splash).getNextStartedActivity() != null) {
            count++;
        }
        return count;
    }

    @Test
    public void onAMobileNetworkNoPlayersOrAFailedThumbOpenTheBannerOnceAndEndTheDownload() throws Exception {
        StandInServer.ensureRunning();
        shadowOf(connectivity()).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        // Collects exceptions thrown on other threads, which the test would otherwise never see.
        // The handler is removed again before the assertions.
        final ArrayList<Throwable> crashes = new ArrayList<Throwable>();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            public void uncaughtException(Thread t, Throwable e) {
                crashes.add(e);
            }
        });
        // A fresh model with an empty players list is the no-players case.
        StartActivity.homeModel = new HomeModel(RuntimeEnvironment.getApplication());
        StartActivity splash = Robolectric.buildActivity(StartActivity.class).create().get();
        // The callback is called directly with null url, JSON and status; the empty crash list
        // below shows these are accepted.
        splash.OnMessageResponse(null, null, null);
        Await.settle(); // the test clock also passes the fade's 10 s, which opens the banner again
        Thread.setDefaultUncaughtExceptionHandler(null);
        assertEquals("[]", crashes.toString());
        // Two starts: one from the empty response and one from the fade's end that Await.settle
        // let pass.
        assertEquals(2, started(splash));

        // A player whose thumb the server cannot supply is the failed-download case.
        StartActivity.homeModel.playersList.add(PLAYER.fromJson(new JSONObject("{\"photo\":{\"thumb\":\"http://www.shop-api.example/images/none.png\"}}")));
        splash.OnMessageResponse(null, null, null);
        Await.settle();
        // Only one start now, since the fade's time already ran out in the first round.
        assertEquals(1, started(splash));
    }
}
