/*
 * Checks how VerticalLayout packs items of varying cell sizes onto a grid four cells wide. layout
 * attaches a fixed adapter, and assertPlaced reads each child's FrameLayout margins and size.
 * Positions are checked straight after setAdapter with no measure pass, so placement happens while
 * the adapter is attached. Every expected number follows one rule. A block w by h cells wide sits
 * at 10 + column * (100 + 10) across and 10 + row * (50 + 10) down. It spans w * 100 + (w - 1) *
 * 10 by h * 50 + (h - 1) * 10.
 */
package cn.com.meldario.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;

import com.tv.ui.metro.model.Image;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VerticalLayoutTest {

    /** Cells of 100 by 50 with padding 10 on a grid 4 wide; sizes[i] is item i's {w, h}. */
    private static VerticalLayout layout(final int[][] sizes) {
        VerticalLayout layout = new VerticalLayout(RuntimeEnvironment.getApplication());
        layout.setAdapter(new VerticalLayout.XAdapter() {
            public View creatView(VerticalLayout parent, int position) {
                return new View(parent.getContext());
            }

            public int getCount() {
                return sizes.length;
            }

            public int getMaxColCount() {
                return 4;
            }

            public int getNomalHeight() {
                return 50;
            }

            public int getNomalWidth() {
                return 100;
            }

            public int getPadding() {
                return 10;
            }

            public Image.Size getSize(VerticalLayout parent, int pos) {
                Image.Size size = new Image.Size();
                size.w = sizes[pos][0];
                size.h = sizes[pos][1];
                return size;
            }
        });
        return layout;
    }

    private static void assertPlaced(VerticalLayout layout, int index, int left, int top, int width, int height) {
        FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) layout.getItemView(index).getLayoutParams();
        assertEquals("left of " + index, left, p.leftMargin);
        assertEquals("top of " + index, top, p.topMargin);
        assertEquals("width of " + index, width, p.width);
        assertEquals("height of " + index, height, p.height);
    }

    @Test
    public void itemsTakeTheFirstFreeBlockAndNewRowsWhenNoneFits() {
        VerticalLayout layout = layout(new int[][] {{2, 1}, {3, 2}, {1, 1}, {1, 1}, {0, 0}});

        assertPlaced(layout, 0, 10, 10, 100 * 2 + 10, 50);
        // Item 1 is three cells wide and cannot fit beside item 0 in row 0, since 2 + 3 > 4. It
        // starts row 1 at top 10 + 50 + 10 = 70 and spans 3 * 100 + 2 * 10 = 320 by 2 * 50 + 10 =
        // 110.
        assertPlaced(layout, 1, 10, 70, 100 * 3 + 2 * 10, 50 * 2 + 10);
        // Item 2 goes back to the first free block, column 2 of row 0: left 10 + 2 * 110 = 230.
        assertPlaced(layout, 2, 230, 10, 100, 50);
        assertPlaced(layout, 3, 340, 10, 100, 50);
        // Item 4, sized 0 by 0, still takes one cell. The first free one is column 3 of row 1,
        // since item 1 fills columns 0 to 2 there, giving left 340 and top 70.
        assertPlaced(layout, 4, 340, 70, 100, 50);
    }

    @Test(expected = IllegalArgumentException.class)
    public void anItemWiderThanTheGridThrows() {
        // Five columns is more than getMaxColCount's four, which setAdapter is expected to reject.
        layout(new int[][] {{5, 1}});
    }
}
