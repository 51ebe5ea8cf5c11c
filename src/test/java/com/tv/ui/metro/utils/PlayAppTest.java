/*
 * Checks PlayApp's start-up: onCreate registers the app in ApplicationResource, sets up the image
 * loader and its display options, preloads the home model and requests help articles 1 to 4. The
 * statics that start-up fills are cleared first and onCreate is called again; the test then polls
 * until the home data and four articles have arrived, checks the home cache, and checks that
 * webList keeps article order whatever order the answers come in.
 */
package com.tv.ui.metro.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.braneza.ecmobile.activity.EcmobileMainActivity;
import com.braneza.ecmobile.model.HomeModel;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.xiaomi.mitv.app.ApplicationResource;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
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
    public void startUpReadiesImagesPreloadsHomeAndLoadsHelpArticlesOneToFourInOrder() throws Exception {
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
                // homeModel was set to null above, so this works only if onCreate assigns a new
                // one before returning; otherwise the first call throws a NullPointerException.
                return !ApplicationResource.homeModel.playersList.isEmpty()
                        && EcmobileMainActivity.webList.size() >= 4;
            }
        });
        assertEquals("http://www.shop-api.example/images/banner.png",
                ApplicationResource.homeModel.playersList.get(0).photo.thumb);
        // A fresh HomeModel reading the cache shows start-up also stored the home answer, with its
        // single player.
        HomeModel cached = new HomeModel(RuntimeEnvironment.getApplication());
        cached.homeDataCache();
        assertEquals(1, cached.playersList.size());
        String[] titles = {"使用帮助", "关于我们", "配送说明", "售后服务"};
        // Copied first, because webList is cleared and refilled below.
        ArrayList<String> answers = new ArrayList<String>(EcmobileMainActivity.webList);
        for (int i = 0; i < titles.length; i++) {
            assertTrue(titles[i], answers.get(i).contains(titles[i]));
        }
        // Answers that arrive in reverse order still land in article order.
        EcmobileMainActivity.webList.clear();
        for (int id = 4; id >= 1; id--) {
            // Each answer's URL carries its article_id; fed 4, 3, 2, 1 they must still land at
            // indexes 0 to 3, so placement follows the id, not the arrival order.
            cached.OnMessageResponse(URLS.SERVER_PRODUCTION + HomeModel.ARTICLE
                    + "&article_id=" + id, new JSONObject().put("data", answers.get(id - 1)), null);
        }
        assertEquals(answers, EcmobileMainActivity.webList);
    }
}
