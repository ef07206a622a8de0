/*
 * Click handler that, for type 0 only, creates a new PrivacyDialog over the SettingActivity on
 * each click and shows it. It marks the dialog as cancelable before showing it, so it can be
 * cancelled as soon as it appears.
 */
package com.cyrilin.coloringbook;

import android.view.View;

import app.dialog.PrivacyDialog;

/**
 * Type 0 shows the privacy policy from the settings screen, cancelable like the one on the
 * privacy screen.
 */
public final class SettingItemClickListener implements View.OnClickListener {
    public final SettingActivity activity;
    public final int type;

    public SettingItemClickListener(SettingActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        if (this.type == 0) {
            PrivacyDialog privacyDialog = new PrivacyDialog(this.activity);
            privacyDialog.setCancelable(true);
            privacyDialog.show();
        }
    }
}
