package com.braneza.baijiaxing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.NetworkDispatcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import standin.Await;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class FanslistActivityTest {

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void awaitFans(final FanslistActivity activity, final int count, final int jishu) throws Exception {
        Await.until(count + " fans", new Callable<Boolean>() {
            public Boolean call() {
                // Both must match: a page that adds no names still advances jishu, so the size
                // alone cannot tell page 2 from page 3.
                return activity.jishu == jishu && activity.nickname.size() == count;
            }
        });
    }

    private static int dispatchers() {
        int count = 0;
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread instanceof NetworkDispatcher) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void theFansArePagedByTheParityRuleAndAFanOpensTheirMessages() throws Exception {
        StandInServer.ensureRunning();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FanslistActivity.class).putExtra("gh", "gh_test");
        final FanslistActivity activity = Robolectric.buildActivity(FanslistActivity.class, intent).setup().get();
        // The first page counts as jishu 1 and holds two fans.
        awaitFans(activity, 2, 1);

        View man = activity.adapter.getView(0, null, activity.fans_ListView);
        View woman = activity.adapter.getView(1, null, activity.fans_ListView);
        assertTrue(text(man, R.id.fans_nicname).endsWith("小赵"));
        assertTrue(text(man, R.id.fans_city).endsWith("北京"));
        assertTrue(text(woman, R.id.fans_city).endsWith("上海"));
        // With each city removed, the two remainders still differ, so the city field carries
        // something besides the city that varies between these two rows.
        assertFalse(text(man, R.id.fans_city).replace("北京", "").equals(text(woman, R.id.fans_city).replace("上海", "")));
        final ImageView head = (ImageView) man.findViewById(R.id.fans_header);
        Await.until("the head", new Callable<Boolean>() {
            public Boolean call() {
                return head.getDrawable() instanceof BitmapDrawable;
            }
        });

        // Counted after the first page has loaded, so any dispatcher threads it started are
        // already in the baseline.
        int dispatchers = dispatchers();
        KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN);
        activity.onKeyDown(KeyEvent.KEYCODE_DPAD_DOWN, down);
        // Each press fetches one more page: page 2 adds two fans, page 3 adds none, and page 4
        // adds the fifth.
        awaitFans(activity, 4, 2);
        activity.onKeyDown(KeyEvent.KEYCODE_DPAD_DOWN, down);
        awaitFans(activity, 4, 3);
        activity.onKeyDown(KeyEvent.KEYCODE_DPAD_DOWN, down);
        awaitFans(activity, 5, 4);
        assertEquals("小周", activity.nickname.get(4));
        assertEquals(dispatchers, dispatchers()); // the pages share the first page's queue

        // Clicking position 1 is expected to open the messages activity with that fan's nickname
        // in the intent.
        activity.fans_ListView.performItemClick(null, 1, 1);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(InformationActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("小钱", opened.getStringExtra("nickname"));
    }
}
