/*
 * A smooth scroller whose time per pixel is set from screen density rather than taken from the
 * default rate.
 */
package com.cyrilin.coloringbook.animator;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

public final class PixelSpeedScroller extends LinearSmoothScroller {

    public PixelSpeedScroller(Context context) {
        super(context);
    }

    @Override
    public final float calculateSpeedPerPixel(DisplayMetrics metrics) {
        // Result is milliseconds per pixel: at 480 dpi it is 150 / 480 = 0.3125, so 1000 px takes
        // about 312 ms.
        return 150.0F / metrics.densityDpi;
    }
}
