/*
 * Handles the outcome of the rewarded ad started by UnlockAdListener and tells a rewarded close,
 * an impression and a failure apart by the what code.
 */
package com.cyrilin.coloringbook.adapter;

import android.app.Activity;

import com.cyrilin.coloringbook.item.UIRefreshContainer;

import common.AppUtils;

import app.valdevo.AdManager;
import app.valdevo.Analytics;

public final class UnlockRewardCallback implements AdManager.RewardListener  {

    public final PaintCategoryListAdapter.CategoryClickListener listAdapter;
    public final String itemId;
    public final String category;

    public UnlockRewardCallback(PaintCategoryListAdapter.CategoryClickListener paintCategoryListAdapter, String itemId, String category) {
        this.listAdapter = paintCategoryListAdapter;
        this.itemId = itemId;
        this.category = category;
    }


    @Override
    public final void onReward(int what, int amount, String errorMessage) {

        PaintCategoryListAdapter.CategoryClickListener listener = this.listAdapter;
        // A what of 1 with an amount above 0 grants the unlock; a what of 1 with an amount of 0 or
        // less is logged as a cancel.
        if (what == 1) {
            if (amount > 0) {
                Activity activity = listener.adapter.mContext;
                String itemId = this.itemId;
                // The unlock is recorded before goPaint opens the painting, and goPaint is told
                // through its third argument that entry came through a reward.
                AppUtils.markUnlocked(activity, itemId);
                PaintCategoryListAdapter adapter = listener.adapter;
                Analytics.logEvent(adapter.mContext, "enter_by_reward");
                UIRefreshContainer.get().addUI(1);
                adapter.goPaint(
                        itemId, category, true);
            } else {

                Analytics.logEvent(listener.adapter.mContext, "pic_video_cancel", "list_unlock_1");
            }
        } else if (what == 2) {

            Analytics.logEvent(listener.adapter.mContext, "pic_video_impression", "list_unlock_1");
        } else {

            // Any code other than 1 or 2 counts as a failure to show, and a new ad is requested at
            // once for the same placement.
            Analytics.logEvent(listener.adapter.mContext, "pic_video_fail", "ad can not be show:list_unlock_1");
            AdManager.loadRewardedDelayed(0, listener.adapter.mContext, "list_unlock_1", true);
        }
    }
}
