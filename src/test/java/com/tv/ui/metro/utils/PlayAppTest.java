package com.tv.ui.metro.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.braneza.ecmobile.activity.EcmobileMainActivity;
import com.braneza.ecmobile.model.HomeModel;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.xiaomi.mitv.app.ApplicationResource;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import standin.Await;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class PlayAppTest {

    @BeforeClass
    public static void server() {
        StandInServer.ensureRunning();
    }

    @Test
    public void startUpReadiesImagesPreloadsHomeAndLoadsHelpArticlesOneToFour() throws Exception {
        // The statics outlive a test: clear them and start up again, as a fresh process would.
        ApplicationResource.homeModel = null;
        EcmobileMainActivity.webList.clear();
        RuntimeEnvironment.getApplication().onCreate();

        assertTrue(RuntimeEnvironment.getApplication() instanceof PlayApp);
        assertSame(RuntimeEnvironment.getApplication(), ApplicationResource.instance);
        assertNotNull(PlayApp.options);
        assertNotNull(PlayApp.options_head);
        assertTrue(ImageLoader.getInstance().isInited());

        Await.until("the home data and articles 1-4", new Callable<Boolean>() {
            public Boolean call() {
                return !ApplicationResource.homeModel.playersList.isEmpty()
                        && EcmobileMainActivity.webList.size() >= 4;
            }
        });
        assertEquals("http://www.shop-api.example/images/banner.png",
                ApplicationResource.homeModel.playersList.get(0).photo.thumb);
        HomeModel cached = new HomeModel(RuntimeEnvironment.getApplication());
        cached.homeDataCache();
        assertEquals(1, cached.playersList.size());
        for (String title : new String[] {"使用帮助", "关于我们", "配送说明", "售后服务"}) {
            boolean found = false;
            for (String html : EcmobileMainActivity.webList) {
                found |= html.contains(title);
            }
            assertTrue(title, found);
        }
    }
}
