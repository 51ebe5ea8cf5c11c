/*
 * Lets a screen react when D-pad focus would leave this scroll view. On each key press,
 * dispatchKeyEvent turns an arrow key into a focus direction and asks FocusFinder for the next
 * focusable view inside this view. When there is none, it calls the delegate's matching onOutOf
 * method. The delegate is optional: with none set, focus reports and keys go to ScrollView
 * unchanged.
 */
package cn.com.meldario.activity;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.FocusFinder;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ScrollView;

/**
 * A ScrollView that tells its delegate of its focus changes and of a D-pad key that finds no next
 * focus in its direction; a delegate that returns true takes that key.
 */
public class SmoothVerticalScrollView extends ScrollView {

    /**
     * Each onOutOf method gets the raw key code; returning false leaves the key to ScrollView's
     * own handling.
     */
    public interface Delegate {
        public void onFocusChange(View view, boolean hasFocus);

        public boolean onOutOfTop(int keyCode);

        public boolean onOutOfRight(int keyCode);

        public boolean onOutOfLeft(int keyCode);

        public boolean onOutOfBottom(int keyCode);
    }

    private Delegate delegate;

    public SmoothVerticalScrollView(Context context) {
        super(context);
    }

    public SmoothVerticalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    /**
     * Reports after ScrollView's own handling, and passes this view rather than the focused child.
     */
    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        if (delegate != null) {
            delegate.onFocusChange(this, gainFocus);
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only key-down events are checked, so each press is judged once and key-up events always
        // pass straight to ScrollView.
        if (delegate != null && event.getAction() == KeyEvent.ACTION_DOWN) {
            int keyCode = event.getKeyCode();
            // 0 marks a non-arrow key, since the View.FOCUS_ constants are all nonzero.
            int direction = 0;
            switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_UP:
                direction = View.FOCUS_UP;
                break;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                direction = View.FOCUS_DOWN;
                break;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                direction = View.FOCUS_LEFT;
                break;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                direction = View.FOCUS_RIGHT;
                break;
            }
            View focused = findFocus();
            // The search runs only within this view, so null means the focused child sits at this
            // view's edge, e.g. DOWN on its last focusable row; with nothing focused inside, the
            // key is not checked at all.
            if (direction != 0 && focused != null
                    && FocusFinder.getInstance().findNextFocus(this, focused, direction) == null) {
                boolean handled;
                if (direction == View.FOCUS_UP) {
                    handled = delegate.onOutOfTop(keyCode);
                } else if (direction == View.FOCUS_DOWN) {
                    handled = delegate.onOutOfBottom(keyCode);
                } else if (direction == View.FOCUS_LEFT) {
                    handled = delegate.onOutOfLeft(keyCode);
                } else {
                    handled = delegate.onOutOfRight(keyCode);
                }
                // An unhandled key falls through so ScrollView can still scroll or move focus.
                if (handled) {
                    return true;
                }
            }
        }
        return super.dispatchKeyEvent(event);
    }
}
