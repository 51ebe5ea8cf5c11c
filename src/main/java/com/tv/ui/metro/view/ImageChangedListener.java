/*
 * A callback that hands the implementer the ImageView whose image has just changed.
 */
package com.tv.ui.metro.view;

import android.widget.ImageView;

public interface ImageChangedListener {

    void onImageChanged(ImageView image);
}
