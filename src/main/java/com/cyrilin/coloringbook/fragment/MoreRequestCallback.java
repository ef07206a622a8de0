package com.cyrilin.coloringbook.fragment;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.cyrilin.coloringbook.http.RequestClientFactory;
import com.cyrilin.coloringbook.item.MoreData;

import java.util.List;

public final class MoreRequestCallback implements RequestClientFactory.RequestCallback {
    public final SettingFragment fragment;

    public MoreRequestCallback(SettingFragment settingFragment) {
        this.fragment = settingFragment;
    }

    @Override
    public final void failed(int i, String str) {
    }

    @Override
    public final void success(String str) {
        // Parsing happens on the calling thread. A fragment detached by then has no activity, and
        // the list is dropped.
        Activity activity = fragment.getActivity();
        if (activity != null) activity.runOnUiThread(new ListRefreshRunnable(this, JSON.parseArray(str, MoreData.class)));
    }
}
