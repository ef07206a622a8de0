package com.cyrilin.coloringbook;

import android.view.View;

import config.AppFlags;
import reward.RewardDialogCallbacks;
import reward.RewardCallbackWrapper;
import reward.RewardDialog;

public final class DialogOpenClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    public DialogOpenClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        RewardDialogCallbacks.AdCallback dialogCallback = new DialogCallback();
        // rewardDialogOpened is set true before the dialog is built. Neither this listener nor
        // DialogCallback sets it back.
        AppFlags.rewardDialogOpened = true;
        RewardCallbackWrapper rewardListener = new RewardCallbackWrapper(this.activity, dialogCallback);
        new RewardDialog(this.activity, true, rewardListener).show();
    }
}
