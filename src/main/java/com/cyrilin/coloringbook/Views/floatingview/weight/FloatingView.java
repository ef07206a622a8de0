/*
 * Owns one ImageView showing the gift image and attaches it to, or detaches it from, the
 * activity's content frame. showFloat and dismissFloatView both check the view's parent, so
 * repeated calls do nothing. The click listener stays on the same view, so it survives a dismiss
 * followed by a new show.
 */
package com.cyrilin.coloringbook.Views.floatingview.weight;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.cyrilin.coloringbook.R;

import common.AppUtils;

/**
 * The daily-gift button floating over the activity's content, above the bottom navigation.
 */
public class FloatingView {
    private final Activity activity;
    private final ImageView view;

    public FloatingView(Activity activity) {
        this.activity = activity;
        this.view = new ImageView(activity);
        this.view.setImageResource(R.drawable.lib_floating_gift);
    }

    public void showFloat() {
        if (view.getParent() != null) {
            return;
        }
        FrameLayout content = activity.findViewById(android.R.id.content);
        // The button is a 56 dp square pinned to the bottom end corner, 16 dp from the side and 80
        // dp above the bottom.
        int size = AppUtils.dpToPx(activity, 56);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size, Gravity.BOTTOM | Gravity.END);
        params.rightMargin = AppUtils.dpToPx(activity, 16);
        params.bottomMargin = AppUtils.dpToPx(activity, 80);
        content.addView(view, params);
    }

    public void dismissFloatView() {
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    public void setOnClickListener(View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }
}
