package cn.com.meldario.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.braneza.baijiaxing.R;
import com.braneza.baijiaxing.TestActivity;
import com.braneza.ecmobile.protocol.FILTER;
import com.tv.ui.metro.model.DisplayItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import standin.Await;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class GoodsListActivityTest {

    @Before
    public void server() {
        // Runs before every test, because the activity issues its goods request as soon as it is
        // set up and that request needs the server already listening.
        StandInServer.ensureRunning();
    }

    /**
     * The filter travels inside a DisplayItem.Json extra under "json" and the title under "name".
     * Sorting is fixed to ascending price, so cell order in the tests follows that sort.
     */
    static Intent goods(String name, String category, String keywords) {
        DisplayItem.Json json = new DisplayItem.Json();
        json.filter = new FILTER();
        json.filter.category_id = category;
        json.filter.keywords = keywords;
        json.filter.sort_by = "price_asc";
        return new Intent(RuntimeEnvironment.getApplication(), GoodsListActivity.class)
                .putExtra("json", json).putExtra("name", name);
    }

    /** Starts the grid and waits until it holds count cells. */
    static GoodsListActivity grid(Intent intent, final int count) throws Exception {
        // setup() takes the activity through create, start and resume, so its request goes out
        // here. Cells arrive asynchronously, hence the polling that follows.
        final GoodsListActivity activity = Robolectric.buildActivity(GoodsListActivity.class, intent).setup().get();
        Await.until(count + " cells", new Callable<Boolean>() {
            public Boolean call() {
                // An exact count is required, so the wait goes on while the grid still holds fewer
                // cells.
                return activity.mMetroLayout.getChildCount() == count;
            }
        });
        return activity;
    }

    private static String text(View cell, int id) {
        return ((TextView) cell.findViewById(id)).getText().toString();
    }

    @Test
    public void theGridShowsTheMatchingGoodsAndACellOpensItsGoods() throws Exception {
        // Category 67 with empty keywords yields three cells.
        GoodsListActivity activity = grid(goods("族谱", "67", ""), 3);

        assertEquals("族谱", ((TextView) activity.findViewById(R.id.goods_list_name)).getText().toString());
        View first = activity.mMetroLayout.getItemView(0);
        assertEquals("钱氏家训", text(first, R.id.cell_name));
        assertEquals("线装本", text(first, R.id.cell_details));
        assertEquals("孙氏族谱", text(activity.mMetroLayout.getItemView(2), R.id.cell_name));
        final ImageView image = (ImageView) first.findViewById(R.id.goodslist_item_imageview);
        Await.until("the goods image", new Callable<Boolean>() {
            public Boolean call() {
                Drawable d = image.getDrawable();
                // Polls until the first cell holds a BitmapDrawable 64 pixels wide, the width the
                // test expects of the downloaded image.
                return d instanceof BitmapDrawable && ((BitmapDrawable) d).getBitmap().getWidth() == 64;
            }
        });

        first.performClick();
        // The click is observed through Robolectric's record of started intents. The opened
        // activity is then created with that intent to read the goods id it received.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(TestActivity.class.getName(), opened.getComponent().getClassName());
        TestActivity shown = Robolectric.buildActivity(TestActivity.class, opened).create().get();
        // The first cell's goods id, 102, reaches the opened activity through the intent.
        assertEquals("102", ((TextView) shown.findViewById(R.id.text)).getText().toString());
    }

    @Test
    public void anotherFilterGivesAnotherGrid() throws Exception {
        // A keyword with no category narrows the grid to a single cell.
        GoodsListActivity activity = grid(goods("赵", "", "赵"), 1);

        assertEquals("赵氏族谱", text(activity.mMetroLayout.getItemView(0), R.id.cell_name));
    }

    @Test
    public void backAndEscapeFinish() {
        // Each key gets a fresh activity; reusing one already finishing would let the second check
        // pass whatever the key did.
        for (int key : new int[] {KeyEvent.KEYCODE_BACK, KeyEvent.KEYCODE_ESCAPE}) {
            GoodsListActivity activity = Robolectric.buildActivity(GoodsListActivity.class, goods("", "67", "")).setup().get();
            activity.onKeyDown(key, new KeyEvent(KeyEvent.ACTION_DOWN, key));
            assertTrue(activity.isFinishing());
        }
    }
}
