/*
 * A LinearLayoutManager whose smooth scrolls are driven by PixelSpeedScroller, so programmatic
 * smooth scrolls move at that class's density-based pace. The constructors only pass through to
 * LinearLayoutManager.
 */
package com.cyrilin.coloringbook.animator;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SmoothScrollLayoutManager extends LinearLayoutManager {

    public SmoothScrollLayoutManager(Context context) {
        super(context);
    }
    public SmoothScrollLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
    public SmoothScrollLayoutManager(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // A negative target is ignored and no scroll starts. Otherwise each call builds a fresh
        // scroller aimed at position and hands it to startSmoothScroll, which stops any scroll
        // already running.
        if(position < 0) return;
        RecyclerView.SmoothScroller smoothScroller = new PixelSpeedScroller(recyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

}
