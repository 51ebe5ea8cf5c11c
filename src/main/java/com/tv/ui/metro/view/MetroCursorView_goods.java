/*
 * Draws a 6-pixel orange rectangle over the view set by setFocusView. setUnFocusView clears it
 * only if that view is still the current one, so a late unfocus of an old cell can't erase the new
 * frame.
 */
package com.tv.ui.metro.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** Draws a frame around the focused cell of the goods grid. */
public class MetroCursorView_goods extends View {
    private final Paint paint = new Paint();
    private View focusView;

    public MetroCursorView_goods(Context context) {
        this(context, null);
    }

    public MetroCursorView_goods(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.rgb(224, 112, 0));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6);
    }

    public void setFocusView(View view) {
        focusView = view;
        invalidate();
    }

    public void setUnFocusView(View view) {
        if (focusView == view) {
            focusView = null;
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (focusView == null) {
            return;
        }
        int[] mine = new int[2];
        int[] target = new int[2];
        getLocationInWindow(mine);
        focusView.getLocationInWindow(target);
        // Both locations are in window coordinates, so the difference places the frame in this
        // view's own space: a cursor at (0,100) and a cell at (40,160) give a frame starting at
        // (40,60).
        int left = target[0] - mine[0];
        int top = target[1] - mine[1];
        canvas.drawRect(left, top, left + focusView.getWidth(), top + focusView.getHeight(), paint);
    }
}
