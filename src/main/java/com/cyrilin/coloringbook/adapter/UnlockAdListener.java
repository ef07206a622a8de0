/*
 * Reacts to the countdown dialog shown while a rewarded ad loads to unlock a painting from the
 * category list. When the ad loads, it shows the ad under placement "list_unlock_1" with an
 * UnlockRewardCallback that carries the same item id and category. On timeout it logs the failure,
 * tells the user with a toast and asks AdManager to load again at once. On cancel it only logs,
 * and all three callbacks use the Activity held by the category adapter.
 */
package com.cyrilin.coloringbook.adapter;

import android.widget.Toast;

import com.cyrilin.coloringbook.R;

import app.dialog.SplashDialog;

import app.valdevo.AdManager;
import app.valdevo.Analytics;

public final class UnlockAdListener implements SplashDialog.CountdownListener {

    public final PaintCategoryListAdapter.CategoryClickListener listAdapter;
    public final String itemId;
    public final String category;

    public UnlockAdListener(PaintCategoryListAdapter.CategoryClickListener paintCategoryListAdapter, String itemId, String category) {
        this.listAdapter = paintCategoryListAdapter;
        this.itemId = itemId;
        this.category = category;
    }


    @Override
    public final void onAdLoadSuccess() {
        PaintCategoryListAdapter.CategoryClickListener listener = this.listAdapter;
        UnlockRewardCallback cb = new UnlockRewardCallback(listener, this.itemId, this.category);
        // The reward callback gets the same listener, item and category, so a rewarded view
        // unlocks the item that was tapped.
        AdManager.showRewardedAd(listener.adapter.mContext, cb, "list_unlock_1");
    }

    @Override
    public final void onTimeout() {
        PaintCategoryListAdapter.CategoryClickListener listener = this.listAdapter;
        Analytics.logEvent(listener.adapter.mContext, "pic_video_fail", "ad load failed:list_unlock_1");
        Toast.makeText(listener.adapter.mContext, R.string.no_ad_subscribe_hint, Toast.LENGTH_LONG).show();
        // A delay of 0 requests the next ad at once, so a later tap may find one ready.
        AdManager.loadRewardedDelayed(0, listener.adapter.mContext, "list_unlock_1", true);
    }

    @Override
    public final void onCancel() {
        Analytics.logEvent( listAdapter.adapter.mContext, "pic_video_popclose", "list_unlock_1");
    }
}
