/*
 * Tests DaoJiShi, a thread that drives a slideshow over a ListView or a ViewPager with per-type
 * times read from setting.txt. Each test writes the settings, builds a view on an Activity, starts
 * the thread and polls with Await until the view has moved. DaoJiShi keeps its state in statics
 * such as slide_time, enterSlide and isActivityRunning, so the teardown clears the running flag
 * and joins the thread to keep one test's slideshow out of the next.
 */
package com.tv.ui.metro.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.braneza.baijiaxing.Erweima_MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Callable;

import standin.Await;

@RunWith(RobolectricTestRunner.class)
public class DaoJiShiTest {
    /**
     * Built per test, since JUnit makes a new instance of the class for each test method.
     */
    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    final ArrayList<String> types = new ArrayList<String>(Arrays.asList("text", "image", "voice"));

    DaoJiShi running;

    @After
    public void stop() throws Exception {
        // The static flag is cleared before the join, and the join waits at most 5 s so a thread
        // that doesn't end can't hang the run.
        DaoJiShi.isActivityRunning = false;
        if (running != null) {
            running.join(5000);
        }
    }

    /** Settings in the order loadsetting reads them: adverts, image, text, slide, silence, -, voice. */
    private static void settings(int slide, int image, int text, int voice) {
        // Entry one is fixed at 9 and entry six is an empty object with no value; settings(2, 3,
        // 4, 6) puts image 3, text 4, slide 2 and voice 6 into entries two, three, four and seven.
        new DownloadUtils().writeText(Erweima_MainActivity.FilePath + "/setting.txt", "{\"data\":[{\"value\":9},{\"value\":"
                + image + "},{\"value\":" + text + "},{\"value\":" + slide + "},{\"value\":\"是\"},{},{\"value\":" + voice + "}]}");
    }

    @Test
    public void missingSettingsGiveFiveSecondsAndTheFileIsRead() {
        // With the file gone loadsetting falls back to 5 seconds for both slide and voice.
        new File(Erweima_MainActivity.FilePath + "/setting.txt").delete();
        DaoJiShi.loadsetting();
        assertEquals(5, DaoJiShi.slide_time);
        assertEquals(5, DaoJiShi.voice_time);

        // The second read must replace those defaults, so loadsetting rereads the file each time
        // it is called.
        settings(2, 3, 4, 6);
        DaoJiShi.loadsetting();
        assertEquals(2, DaoJiShi.slide_time);
        assertEquals(3, DaoJiShi.image_time);
        assertEquals(4, DaoJiShi.text_time);
        assertEquals(6, DaoJiShi.voice_time);
        assertEquals("是", DaoJiShi.is_silence);
    }

    @Test
    public void theListSlideshowMovesOnWrapsAndStopsOnUserActivity() throws Exception {
        // One second for every type keeps each step well inside Await's 15 s deadline.
        settings(1, 1, 1, 1);
        final ListView list = new ListView(activity);
        list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, types));
        activity.setContentView(list);
        TextView count = new TextView(activity);
        running = new DaoJiShi(activity, list, count, new TextView(activity), types);
        running.start();

        // Waiting for 1, then 2, then 0 shows the selection moves one item per step and wraps from
        // the last of the three items back to the first.
        for (final int next : new int[] {1, 2, 0}) {
            Await.until("item " + next, new Callable<Boolean>() {
                public Boolean call() {
                    return list.getSelectedItemPosition() == next;
                }
            });
        }
        assertEquals(View.VISIBLE, count.getVisibility());
        // useract must leave slide mode and zero the idle counter.
        DaoJiShi.useract();
        assertFalse(DaoJiShi.enterSlide);
        assertEquals(0, DaoJiShi.notouchtime);
    }

    @Test
    public void inTouchModeWithNoItemSelectedTheListCountsDownAndAnInterruptOnlyToasts() throws Exception {
        settings(1, 1, 1, 1);
        // Touch mode is set before the Activity is built so its window starts in it; a ListView in
        // touch mode keeps no selection, so the position stays -1.
        ShadowInstrumentation.getInstrumentation().setInTouchMode(true);
        Activity touched = Robolectric.buildActivity(Activity.class).setup().get();
        ListView list = new ListView(touched);
        list.setAdapter(new ArrayAdapter<String>(touched, android.R.layout.simple_list_item_1, types));
        touched.setContentView(list);
        final TextView count = new TextView(touched);
        // Starting INVISIBLE makes the later switch to VISIBLE proof that the countdown ran.
        count.setVisibility(View.INVISIBLE);
        running = new DaoJiShi(touched, list, count, new TextView(touched), types);
        running.start();
        // Interrupting at once must be caught inside the thread: it toasts the exception's text
        // and keeps running, as isAlive shows.
        running.interrupt();

        Await.until("the countdown", new Callable<Boolean>() {
            public Boolean call() {
                return count.getVisibility() == View.VISIBLE;
            }
        });
        assertEquals(-1, list.getSelectedItemPosition());
        assertTrue(running.isAlive());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("InterruptedException"));
    }

    @Test
    public void thePagerSlideshowMovesToTheNextPage() throws Exception {
        settings(1, 1, 1, 1);
        final ViewPager pager = new ViewPager(activity);
        // A three-page adapter using the View-container overloads; each TextView page is its own
        // key, so isViewFromObject is plain identity.
        pager.setAdapter(new PagerAdapter() {
            public int getCount() {
                return 3;
            }

            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            public Object instantiateItem(View container, int position) {
                TextView page = new TextView(activity);
                ((ViewPager) container).addView(page);
                return page;
            }

            public void destroyItem(View container, int position, Object object) {
                ((ViewPager) container).removeView((View) object);
            }
        });
        activity.setContentView(pager);
        LinearLayout bar = new LinearLayout(activity);
        // This constructor takes the pager, three TextViews and a LinearLayout bar, which must be
        // GONE while the slideshow runs.
        running = new DaoJiShi(activity, pager, new TextView(activity), new TextView(activity), new TextView(activity), bar, types);
        running.start();

        // Page 1 after the starting page 0 shows the pager advanced one step.
        Await.until("page 1", new Callable<Boolean>() {
            public Boolean call() {
                return pager.getCurrentItem() == 1;
            }
        });
        assertEquals(View.GONE, bar.getVisibility());
    }
}
