/*
 * Builds a bare ImageView in code and fills it from StartActivity's static homeModel and
 * imageCache, so it shows something only after that state has been filled.
 */
package com.braneza.BeeFramework.activity;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ImageView;

import java.lang.ref.SoftReference;

/** Shows the banner the splash downloaded: the first player's thumb, when it is cached. */
public class RecommendBannerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView banner = new ImageView(this);
        if (StartActivity.homeModel != null && !StartActivity.homeModel.playersList.isEmpty()) {
            // The cache holds soft references keyed by the thumb URL; a reference the collector
            // has cleared gives null, which leaves the banner empty.
            SoftReference<Drawable> cached = StartActivity.imageCache.get(
                    StartActivity.homeModel.playersList.get(0).photo.thumb);
            if (cached != null) {
                banner.setImageDrawable(cached.get());
            }
        }
        setContentView(banner);
    }
}
