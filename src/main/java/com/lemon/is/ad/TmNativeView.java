/*
 * Renders a house ad from the proxy as one full-size image: showNative replaces the frame's
 * children with a single ImageView that Glide fills, and closeNative empties the frame.
 */
package com.lemon.is.ad;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.cyrilin.coloringbook.http.RequestClientFactory;
import com.cyrilin.coloringbook.item.BannerData;

/**
 * The view a native ad is drawn into: the image of a house ad (a BannerItem) from the proxy.
 */
public class TmNativeView extends FrameLayout {

    public TmNativeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the native ad; nothing more when there is none. */
    public void showNative(Object nativeData) {
        // Any other object, null included, returns here and leaves the current children untouched.
        if (!(nativeData instanceof BannerData.BannerItem)) return;
        ImageView image = new ImageView(getContext());
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Clearing first keeps the frame to exactly one image when showNative is called again.
        removeAllViews();
        addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        Glide.with(image).load(RequestClientFactory.getImages(((BannerData.BannerItem) nativeData).getBanner())).into(image);
    }

    public void closeNative() {
        removeAllViews();
    }
}
