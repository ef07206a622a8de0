/*
 * Turns the fragment lifecycle into two hooks for subclasses: every onResume reports visible and
 * every onPause reports hidden. The first onResume of an instance also runs onFragmentFirstVisible
 * before that report.
 */
package com.cyrilin.coloringbook.fragment;

import androidx.fragment.app.Fragment;

/**
 * A page of the main pager. The pager resumes only the page on screen, so resume and pause tell
 * when the page becomes visible; the first time also calls onFragmentFirstVisible (lazy loading).
 */
public abstract class BaseFragment extends Fragment {
    /**
     * The flag belongs to each instance, so a recreated fragment runs its first-visible work
     * again.
     */
    private boolean firstVisible = true;

    @Override
    public void onResume() {
        super.onResume();
        if (firstVisible) {
            firstVisible = false;
            onFragmentFirstVisible();
        }
        onFragmentVisibleChange(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        onFragmentVisibleChange(false);
    }

    public void onFragmentVisibleChange(boolean isVisible) {
    }

    public void onFragmentFirstVisible() {
    }
}
