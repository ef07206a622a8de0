/*
 * ViewPager that ignores all touch: it neither intercepts events from its children nor handles
 * them itself. Swipes therefore never change the page, touches still reach the pages' own views,
 * and the page changes only when code calls setCurrentItem.
 */
package com.cyrilin.coloringbook.Views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * The main pager. Swiping is locked: pages change only through the bottom navigation.
 */
public class LockedViewPager extends ViewPager {

    public LockedViewPager(Context context) {
        super(context);
    }

    public LockedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
