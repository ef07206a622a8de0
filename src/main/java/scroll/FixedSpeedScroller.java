/*
 * Makes every scroll last 300 ms: both startScroll forms pass the fixed duration and discard any
 * duration the caller asks for.
 */
package scroll;

import android.content.Context;
import android.widget.Scroller;

/**
 * The main pager's scroller: every page change takes the same time, whatever the distance.
 */
public class FixedSpeedScroller extends Scroller {
    private static final int DURATION = 300;

    public FixedSpeedScroller(Context context) {
        super(context);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, DURATION);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // A pager asking for 600 ms still gets 300.
        super.startScroll(startX, startY, dx, dy, DURATION);
    }
}
