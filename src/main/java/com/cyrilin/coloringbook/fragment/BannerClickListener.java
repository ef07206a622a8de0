package com.cyrilin.coloringbook.fragment;

import android.view.View;

import com.youth.banner.adapter.BannerAdapter;

/**
 * Adapter, position and mode are captured when the listener is created. Mode 0 requires the
 * adapter to be a BannerAdapterHolder, or the cast throws.
 */
public final class BannerClickListener implements View.OnClickListener {
    public final BannerAdapter adapter;
    public final int mode;
    public final int position;

    /**
     * The constructor takes position before mode. Keep callers consistent with this order.
     */
    public BannerClickListener(BannerAdapter adapter, int position, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // mode 0 forwards the click to the owning fragment
        switch (mode) {
            case 0:
                ((BannerAdapterHolder) adapter).fragment.doBannerClick(position);
                return;
            default:
                // the banner library keeps its own item-click handler private (no public name to
                // call); LibFragment binds its item clicks itself, in mode 0
                return;
        }
    }
}
