/*
 * Covers the messages activity and its adapter's relative time label. message builds a stored
 * record, and ago writes a time in the text form the records use. The first test saves five
 * records for two nicknames, then starts the activity for one of them and checks the view each
 * message type gets. The second test feeds LazyAdapter one time per row and expects the label to
 * name only the largest unit that differs from now. DaoJiShi.notouchtime is static and is expected
 * to be reset by a row click.
 */
package com.braneza.baijiaxing;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.android.adapter.LazyAdapter;
import com.tv.ui.metro.model.InformationModel;
import com.tv.ui.metro.utils.DaoJiShi;
import com.tv.ui.metro.utils.DatabaseHelper;
import com.tv.ui.metro.utils.DatabaseManager;
import com.tv.ui.metro.view.InformationListItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.concurrent.Callable;

import standin.Await;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class InformationActivityTest {

    /** Now less the amounts given, written as the messages store it: 2014年5月6日12:30:45. */
    static String ago(int years, int months, int days, int hours, int minutes, int seconds) {
        // Each field is subtracted on its own with no borrowing. At second 3, subtracting 6 writes
        // -3, so a field can come out zero or negative; the label tests only need the chosen field
        // to differ.
        Calendar now = Calendar.getInstance();
        return (now.get(Calendar.YEAR) - years) + "年" + (now.get(Calendar.MONTH) + 1 - months) + "月"
                + (now.get(Calendar.DAY_OF_MONTH) - days) + "日" + (now.get(Calendar.HOUR_OF_DAY) - hours) + ":"
                + (now.get(Calendar.MINUTE) - minutes) + ":" + (now.get(Calendar.SECOND) - seconds);
    }

    static InformationModel message(int id, String type, String content, String nickname) {
        InformationModel m = new InformationModel();
        m.setId(id);
        m.setMsgType(type);
        m.setContent(content);
        m.setNickname(nickname);
        m.setHeadimgurl("http://www.shop-api.example/images/head_1.png");
        // Every record dates from one year ago, so every listed row reads "于1年".
        m.setDateLine(ago(1, 0, 0, 0, 0, 0));
        m.setDate(id);
        m.setOpenid("openid" + id);
        return m;
    }

    private static TextView text(ViewGroup row, int id) {
        return (TextView) row.findViewById(id);
    }

    private static ImageView image(ViewGroup row, int id) {
        return (ImageView) row.findViewById(id);
    }

    @Test
    public void aFansMessagesAreListedByTypeAndARowClickIsUserActivity() throws Exception {
        StandInServer.ensureRunning();
        // Saved before the activity is built, since the test reads the list straight after setup.
        new DatabaseManager(RuntimeEnvironment.getApplication(), DatabaseHelper.TABLE_NAME).add(new ArrayList<InformationModel>(Arrays.asList(
                message(5, "text", "你好", "小钱"),
                message(7, "image", "http://www.shop-api.example/images/wxch_get_7.png", "小钱"),
                message(8, "voice", "", "小钱"),
                message(9, "shortvideo", "", "小钱"),
                message(10, "text", "别人的", "小赵"))));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InformationActivity.class).putExtra("nickname", "小钱");
        InformationActivity activity = Robolectric.buildActivity(InformationActivity.class, intent).setup().get();
        ListView list = (ListView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        ListAdapter adapter = list.getAdapter();
        // Four of the five records have the requested nickname; the other nickname's message is
        // left out.
        assertEquals(4, adapter.getCount());
        ViewGroup[] rows = new ViewGroup[4];
        for (int i = 0; i < rows.length; i++) {
            rows[i] = (ViewGroup) adapter.getView(i, null, list);
            assertEquals("于1年", text(rows[i], R.id.tv_time).getText().toString());
            assertEquals("小钱", text(rows[i], R.id.tv_name).getText().toString());
        }
        assertEquals("你好", text(rows[0], R.id.tv_text_information).getText().toString());
        final ImageView photo = image(rows[1], R.id.iv_image_information);
        Await.until("the image", new Callable<Boolean>() {
            public Boolean call() {
                return photo.getDrawable() instanceof BitmapDrawable;
            }
        });
        // Voice and short video rows show fixed drawables in the same image view, told apart by
        // the resource each was created from.
        assertEquals(R.drawable.sound, shadowOf(image(rows[2], R.id.iv_voice_information).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.video, shadowOf(image(rows[3], R.id.iv_voice_information).getDrawable()).getCreatedFromResId());

        // Set to a non-zero value first so the reset to 0 is observable.
        DaoJiShi.notouchtime = 7;
        ((InformationListItem) rows[0].findViewById(R.id.information_list_item)).performClick();
        // Runs work posted to the main thread, so the click's effect is in place before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, DaoJiShi.notouchtime);
    }

    @Test
    public void theTimeTakesTheLargestUnitThatDiffers() throws Exception {
        int[][] amounts = {{1, 0, 0, 0, 0, 0}, {0, 2, 0, 0, 0, 0}, {0, 0, 3, 0, 0, 0}, {0, 0, 0, 4, 0, 0}, {0, 0, 0, 0, 5, 0}, {0, 0, 0, 0, 0, 6}};
        // The last row keeps "昨天", which is not in the stored form and is expected to give an
        // empty label. The day label begins with a line break.
        String[] shown = {"于1年", "于2月", "\n于3天", "于4小时", "于5分", "于6秒", ""};
        ArrayList<String> times = new ArrayList<String>(Collections.nCopies(shown.length, "昨天"));
        ArrayList<String> blank = new ArrayList<String>(Collections.nCopies(shown.length, ""));
        ArrayList<String> type = new ArrayList<String>(Collections.nCopies(shown.length, "text"));
        ArrayList<Integer> id = new ArrayList<Integer>(Collections.nCopies(shown.length, 0));
        // Built with no intent; it serves only as the adapter's context and last argument.
        InformationActivity activity = Robolectric.buildActivity(InformationActivity.class).setup().get();
        LazyAdapter adapter = new LazyAdapter(activity, blank, blank, blank, times, type, id, blank, activity);
        for (int i = 0; i < shown.length; i++) {
            // Stays in the first half of a second, so building the time string and drawing the row
            // share one second; otherwise the seconds case could read 7 instead of 6.
            while (System.currentTimeMillis() % 1000 > 500) {
                Thread.sleep(10); // keep the clock's fields still until the row is drawn
            }
            if (i < amounts.length) {
                int[] a = amounts[i];
                // times is the list the adapter was given, so changing it here changes what
                // getView reads for this row.
                times.set(i, ago(a[0], a[1], a[2], a[3], a[4], a[5]));
            }
            ViewGroup row = (ViewGroup) adapter.getView(i, null, null);
            // The time string is the failure message, showing which input produced a wrong label.
            assertEquals(times.get(i), shown[i], text(row, R.id.tv_time).getText().toString());
        }
    }
}
