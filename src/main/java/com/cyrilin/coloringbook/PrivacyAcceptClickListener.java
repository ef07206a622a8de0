package com.cyrilin.coloringbook;

import android.app.Activity;
import android.view.View;

import app.valdevo.Prefs;

public final class PrivacyAcceptClickListener implements View.OnClickListener {
    public final PrivacyActivity activity;

    public PrivacyAcceptClickListener(PrivacyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Activity context = this.activity;
        // Records the acceptance under "sp:privacy:show" before the screen is closed.
        Prefs.recordEvent(context, 1, "sp:privacy:show");
        context.finish();
    }
}
