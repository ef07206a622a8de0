package com.cyrilin.coloringbook;

import android.view.View;

import config.AppFlags;
import reward.AdListener2;
import reward.RewardCallbackWrapper;
import reward.RewardDialog;

public final class DialogOpenClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    public DialogOpenClickListener(SettingActivity context) {
        this.activity = context;
    }

    @Override
    public final void onClick(View view) {
        AdListener2.AdCallback dialogCallback = new DialogCallback();
        // rewardDialogOpened is set true before the dialog is built. Neither this listener nor
        // DialogCallback sets it back.
        AppFlags.rewardDialogOpened = true;
        RewardCallbackWrapper adListener2 = new RewardCallbackWrapper(this.activity, dialogCallback);
        new RewardDialog(this.activity, true, adListener2).show();
    }
}
