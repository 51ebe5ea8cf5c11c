/*
 * Checks the shop main screen's row of tiles, found as siblings of the web view. It covers focus
 * styling in non-touch mode, the first tile opening the goods grid for category 67, and the second
 * and third tiles loading the first help article into the web view. Help articles arrive
 * asynchronously in the static webList, so the test waits for it to fill before clicking those
 * tiles.
 */
package com.braneza.ecmobile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.braneza.baijiaxing.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowInstrumentation;

import java.util.concurrent.Callable;

import cn.com.meldario.activity.GoodsListActivity;
import standin.Await;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class EcmobileMainActivityTest {

    private static int tileColour(View tile) {
        // getCurrent returns the drawable for the view's present state, so the colour read follows
        // focus.
        return ((GradientDrawable) tile.getBackground().getCurrent()).getColor().getDefaultColor();
    }

    @Test
    public void tileOneOpensCategory67AndTilesTwoAndThreeShowTheHelpArticle() throws Exception {
        StandInServer.ensureRunning();
        EcmobileMainActivity activity = Robolectric.buildActivity(EcmobileMainActivity.class).setup().get();
        LinearLayout root = (LinearLayout) activity.findViewById(R.id.user_webview).getParent();
        // The first tile carries tag 1.
        assertEquals(1, root.getChildAt(0).getTag());
        // On a TV's D-pad the focused tile's background differs from an unfocused one's.
        ShadowInstrumentation.getInstrumentation().setInTouchMode(false);
        // Views not focusable in touch mode can take focus only outside it, hence the switch just
        // above.
        assertTrue(root.getChildAt(1).requestFocus());
        assertNotEquals(tileColour(root.getChildAt(0)), tileColour(root.getChildAt(1)));

        root.getChildAt(0).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsListActivity.class.getName(), opened.getComponent().getClassName());
        final GoodsListActivity grid = Robolectric.buildActivity(GoodsListActivity.class, opened).setup().get();
        Await.until("the category 67 grid", new Callable<Boolean>() {
            public Boolean call() {
                // Three cells is the server's answer for category 67, as in the goods grid test.
                return grid.mMetroLayout.getChildCount() == 3;
            }
        });

        Await.until("the help articles", new Callable<Boolean>() {
            public Boolean call() {
                return !EcmobileMainActivity.webList.isEmpty();
            }
        });
        WebView web = (WebView) activity.findViewById(R.id.user_webview);
        for (int tile = 1; tile <= 2; tile++) {
            // Hidden before each click, so the visibility check proves that click showed it again.
            web.setVisibility(View.GONE);
            root.getChildAt(tile).performClick();
            assertEquals(View.VISIBLE, web.getVisibility());
            // Both tiles load the same first article, passed to the web view as data with a base
            // URL.
            assertEquals(EcmobileMainActivity.webList.get(0), shadowOf(web).getLastLoadDataWithBaseURL().data);
        }
    }
}
