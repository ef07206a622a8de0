package com.cyrilin.coloringbook.fragment;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.cyrilin.coloringbook.http.RequestClientFactory;
import com.cyrilin.coloringbook.item.MoreData;

import java.util.List;

public final class MoreRequestCallback implements RequestClientFactory.RequestCallback {
    public final MoreAppsFragment fragment;

    public MoreRequestCallback(MoreAppsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void failed(int statusCode, String msg) {
    }

    @Override
    public final void success(String json) {
        // Parsing happens on the calling thread. A fragment detached by then has no activity, and
        // the list is dropped.
        Activity activity = fragment.getActivity();
        if (activity != null) activity.runOnUiThread(new ListRefreshRunnable(this, JSON.parseArray(json, MoreData.class)));
    }
}
