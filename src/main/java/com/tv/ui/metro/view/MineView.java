/*
 * Builds a horizontal tile in code: the logo first, then a vertical column with the title above
 * the summary. Subclasses supply onCreateView, and the setters fill the three views.
 */
package com.tv.ui.metro.view;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A tile of the "mine" screen: a logo beside a title and a summary. */
public abstract class MineView extends LinearLayout {
    private ImageView logo;
    private TextView title;
    private TextView summary;

    public MineView(Context context) {
        super(context);
        // The children are added in order, so the logo is always at index 0 of this row.
        setOrientation(HORIZONTAL);
        logo = new ImageView(context);
        addView(logo);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        title = new TextView(context);
        summary = new TextView(context);
        texts.addView(title);
        texts.addView(summary);
        addView(texts);
    }

    public void setItemTitle(String text) {
        title.setText(text);
    }

    public void setItemSummary(String text) {
        summary.setText(text);
    }

    public void setLogoPhoto(int resId) {
        logo.setImageResource(resId);
    }

    /**
     * Abstract, so every tile subclass must supply it; it receives an Activity.
     */
    public abstract void onCreateView(Activity activity);

    /** Hooks for tiles that follow their screen's life; a plain tile needs none. */
    public void onResume() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }
}
