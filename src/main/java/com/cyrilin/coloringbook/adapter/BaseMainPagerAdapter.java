/*
 * Serves pages straight from the items list, so position n returns the fragment of the nth
 * PageItem and the page count is the list size. Subclasses add their PageItems to items, and the
 * order they add them in is the page order.
 */
package com.cyrilin.coloringbook.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter over a fixed list of page fragments. Only the page on screen is resumed.
 */
public abstract class BaseMainPagerAdapter extends FragmentPagerAdapter {

    public static class PageItem {
        public Fragment fragment;

        public PageItem(Fragment fragment) {
            this.fragment = fragment;
        }
    }

    protected final List<PageItem> items = new ArrayList<>();

    public BaseMainPagerAdapter(FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public Iterable<PageItem> getItems() {
        return items;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Returns the stored instance; FragmentPagerAdapter calls this only when it holds no
        // fragment for the position yet.
        return items.get(position).fragment;
    }

    @Override
    public int getCount() {
        return items.size();
    }
}
