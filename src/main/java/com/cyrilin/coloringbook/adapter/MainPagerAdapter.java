/*
 * Builds the three pages in a fixed order and links the pager and a MainNavigationView both ways.
 * A tab tap moves the pager without animation, and any page change, from a swipe or from select,
 * updates the tab. notifyUIRefresh and modifyUI reach into the page fragments by type, so they
 * rely on the page order set in the constructor.
 */
package com.cyrilin.coloringbook.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.cyrilin.coloringbook.Views.LockedViewPager;
import com.cyrilin.coloringbook.Views.MainNavigationView;
import com.cyrilin.coloringbook.fragment.LibFragment;
import com.cyrilin.coloringbook.fragment.MyArtFragment;
import com.cyrilin.coloringbook.fragment.MoreAppsFragment;

/**
 * The main pages: 0 library, 1 more apps, 2 My Art. The bottom navigation and the pager follow
 * each other.
 */
public class MainPagerAdapter extends BaseMainPagerAdapter {
    private final LockedViewPager viewPager;

    public MainPagerAdapter(FragmentManager fm, LockedViewPager viewPager) {
        super(fm);
        this.viewPager = viewPager;
        items.add(new PageItem(new LibFragment()));
        items.add(new PageItem(new MoreAppsFragment()));
        items.add(new PageItem(new MyArtFragment()));
    }

    public void setMainNavigationView(MainNavigationView navigationView) {
        // With smoothScroll false, the pager jumps straight to the page instead of scrolling
        // through the pages between.
        navigationView.setOnTabSelectedListener(position -> viewPager.setCurrentItem(position, false));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                navigationView.setSelectedTab(position);
            }
        });
        // Syncs the tab with the page already shown, because onPageSelected fires only on later
        // changes.
        navigationView.setSelectedTab(viewPager.getCurrentItem());
    }

    /** The page change listener moves the tab along. */
    public void select(int page) {
        viewPager.setCurrentItem(page, false);
    }

    /**
     * Passes a refresh to the page's own method; a page without one ignores it.
     */
    public void notifyUIRefresh(int page, int type) {
        // page must be 0 to 2, or items.get throws IndexOutOfBoundsException.
        Fragment fragment = items.get(page).fragment;
        if (fragment instanceof LibFragment) {
            ((LibFragment) fragment).notifyUIRefresh(type);
        } else if (fragment instanceof MyArtFragment) {
            ((MyArtFragment) fragment).notifyUIRefresh();
        }
    }

    public void modifyUI() {
        // Always page 0, which holds the LibFragment.
        Fragment fragment = items.get(0).fragment;
        if (fragment instanceof LibFragment) {
            ((LibFragment) fragment).modifyUI();
        }
    }
}
