/*
 * Checks small app parts under Robolectric, each test on its own: the toast helper's text,
 * placement and dp rounding, the wake lock's hold and release, that two screens open and two
 * code-built item views show their text and load a head image, and how two models print a time and
 * judge a Gson-parsed answer. Only the third test starts StandInServer, before its screens open
 * and its head image loads.
 */
package com.tv.ui.metro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.braneza.baijiaxing.R;
import com.external.androidquery.util.ToastUtils;
import com.google.gson.Gson;
import com.tv.ui.metro.activity.Activity2;
import com.tv.ui.metro.model.GenericSubjectItem;
import com.tv.ui.metro.model.InformationModelList;
import com.tv.ui.metro.utils.PowerUtils;
import com.tv.ui.metro.view.FansItem;
import com.tv.ui.metro.view.InformationListItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import standin.Await;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class PlainPartsTest {

    @Test
    @Config(qualifiers = "hdpi")
    public void theToastShowsTheText40dpAboveTheBottomAndDpRoundToPixels() {
        ToastUtils.show(RuntimeEnvironment.getApplication(), "已保存");

        Toast toast = ShadowToast.getLatestToast();
        // The text is found under the app's Toast_Down id, so the toast shows an inflated custom
        // layout rather than the stock toast view.
        assertEquals("已保存", ((TextView) toast.getView().findViewById(R.id.Toast_Down)).getText().toString());
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, toast.getGravity());
        // hdpi has density 1.5, so the 40dp offset named by the test gives 40 × 1.5 = 60 px.
        assertEquals(60, toast.getYOffset());
        // 13 × 1.5 = 19.5 comes out 20 and 0.4 × 1.5 = 0.6 comes out 1, so dipTOPx rounds to the
        // nearest pixel instead of truncating.
        assertEquals(20, ToastUtils.dipTOPx(RuntimeEnvironment.getApplication(), 13));
        assertEquals(1, ToastUtils.dipTOPx(RuntimeEnvironment.getApplication(), 0.4f));
    }

    @Test
    public void theWakeLockIsHeldFromResumeToPause() {
        PowerUtils power = new PowerUtils(RuntimeEnvironment.getApplication());
        power.keepScreenOnInOnResume();
        // The latest lock is read after each call, so the pause check passes only if pause
        // releases the most recently made lock.
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
        power.keepScreenOnInOnPause();
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
    }

    @Test
    public void thePlainScreensOpenAndItemsMadeInCodeShowTheirText() throws Exception {
        StandInServer.ensureRunning();
        // Activity2 must inflate a layout holding R.id.text, and SearchActivty must not finish
        // itself during setup.
        assertNotNull(Robolectric.buildActivity(Activity2.class).setup().get().findViewById(R.id.text));
        assertFalse(Robolectric.buildActivity(SearchActivty.class).setup().get().isFinishing());

        // A bare Activity gives the items a context; FansItem is attached as its content, while
        // InformationListItem is checked without ever being attached.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FansItem item = new FansItem(activity);
        activity.setContentView(item);
        item.setNickName("小赵");
        item.setHead("http://www.shop-api.example/images/head_1.png");
        assertEquals("小赵", ((TextView) item.findViewById(R.id.fans_nickname_item)).getText().toString());
        InformationListItem row = new InformationListItem(activity);
        row.setText("你好");
        assertEquals("你好", row.text.getText().toString());
        final ImageView head = (ImageView) item.findViewById(R.id.fans_header_item);
        // setHead loads its image asynchronously, so the check is polled and passes once a
        // 64-pixel-wide bitmap is set on the head view.
        Await.until("the head", new Callable<Boolean>() {
            public Boolean call() {
                return head.getDrawable() instanceof BitmapDrawable
                        && ((BitmapDrawable) head.getDrawable()).getBitmap().getWidth() == 64;
            }
        });
    }

    @Test
    public void theModelsFormatTheirTimeAndSucceedOnlyOnMessageCodeTwo() {
        GenericSubjectItem<Object> item = new GenericSubjectItem<Object>();
        item.update_time = 1700000000000L;
        // The pattern fixes only the seconds and lets the day be either of two values, because a
        // time zone offset moves the day and hour but not the seconds, so the test holds in any
        // zone; toString also wraps the line in newlines.
        assertTrue(item.toString().matches("\nGenericSubjectItem: update_time=2023-11-1[45] \\d\\d:\\d\\d:20\n"));

        Gson gson = new Gson();
        // Gson fills the model by field name from msgcode, data and Content; msgcode 2 counts as
        // success and 1 does not.
        InformationModelList list = gson.fromJson("{\"msgcode\":2,\"data\":[{\"Content\":\"你好\"}]}", InformationModelList.class);
        assertTrue(list.isSuccess());
        assertEquals("你好", list.getData().get(0).getContent());
        assertFalse(gson.fromJson("{\"msgcode\":1}", InformationModelList.class).isSuccess());
    }
}
