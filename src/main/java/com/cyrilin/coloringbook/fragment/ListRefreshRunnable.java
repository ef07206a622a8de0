package com.cyrilin.coloringbook.fragment;

import java.util.List;

public final class ListRefreshRunnable implements Runnable {
    public final MoreRequestCallback callback;
    public final List list;

    public ListRefreshRunnable(MoreRequestCallback moreRequestCallback, List list) {
        this.callback = moreRequestCallback;
        this.list = list;
    }

    /**
     * Must run on the main thread because it replaces the adapter data and notifies the
     * RecyclerView.
     */
    @Override
    public final void run() {
        MoreRequestCallback moreRequestCallback = this.callback;
        moreRequestCallback.fragment.listAdapter.setItemCount(moreRequestCallback.fragment.filter(this.list));
        this.callback.fragment.listAdapter.notifyDataSetChanged();
    }
}
