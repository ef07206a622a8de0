/*
 * Builds a horizontal row of equally wide text tabs, one per TITLES entry, and marks exactly one
 * as selected by colour and selected state. A tap first restyles the tabs and then reports the
 * tab's index to the listener, so the pager's page order must match TITLES. Calling setSelectedTab
 * from code only changes the look and never calls the listener.
 */
package com.cyrilin.coloringbook.Views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.cyrilin.coloringbook.R;

/**
 * Bottom navigation of the main pager: one tab per page, in page order.
 */
public class MainNavigationView extends LinearLayout {

    public interface OnTabSelectedListener {
        void onTabSelected(int position);
    }

    private static final int[] TITLES = {R.string.nav_library, R.string.nav_more, R.string.nav_my_art};
    private final TextView[] tabs = new TextView[TITLES.length];
    private OnTabSelectedListener listener;

    public MainNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < TITLES.length; i++) {
            // Copied into a final local so each click lambda captures its own index rather than
            // the loop variable.
            final int position = i;
            TextView tab = new TextView(context);
            tab.setText(TITLES[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(16);
            tab.setOnClickListener(v -> {
                setSelectedTab(position);
                if (listener != null) {
                    listener.onTabSelected(position);
                }
            });
            // Zero width with weight 1 splits the row evenly, for example thirds for the three
            // titles.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            tabs[i] = tab;
        }
        // The first tab starts selected. The listener is not called for it.
        setSelectedTab(0);
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    public void setSelectedTab(int position) {
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == position);
            // The colour is resolved on every call, so every tab is recoloured, not only the old
            // and new ones.
            tabs[i].setTextColor(ContextCompat.getColor(getContext(), i == position ? R.color.nav_selected : R.color.nav_normal));
        }
    }
}
