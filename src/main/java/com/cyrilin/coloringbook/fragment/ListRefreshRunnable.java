/*
 * Applies a fetched list on the UI thread: the owning fragment filters it, the result replaces the
 * list adapter's items, and the adapter is told that the whole data set changed.
 */
package com.cyrilin.coloringbook.fragment;

import com.cyrilin.coloringbook.item.MoreData;

import java.util.List;

public final class ListRefreshRunnable implements Runnable {
    public final MoreRequestCallback callback;
    public final List<MoreData> list;

    public ListRefreshRunnable(MoreRequestCallback callback, List<MoreData> list) {
        this.callback = callback;
        this.list = list;
    }

    @Override
    public final void run() {
        callback.fragment.listAdapter.setItems(callback.fragment.filter(this.list));
        this.callback.fragment.listAdapter.notifyDataSetChanged();
    }
}
