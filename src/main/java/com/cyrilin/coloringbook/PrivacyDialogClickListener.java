/*
 * Opens a new PrivacyDialog on every click. The dialog is made cancelable, so the back key can
 * dismiss it, and no reference to it is kept after show.
 */
package com.cyrilin.coloringbook;

import android.view.View;

import app.dialog.PrivacyDialog;

public final class PrivacyDialogClickListener implements View.OnClickListener {
    public final PrivacyActivity activity;

    public PrivacyDialogClickListener(PrivacyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PrivacyDialog privacyDialog = new PrivacyDialog(this.activity);
        privacyDialog.setCancelable(true);
        privacyDialog.show();
    }
}
