/*
 * Accept button of PrivacyActivity: records the "sp:privacy:show" event with value 1 through
 * Prefs, then finishes the activity.
 */
package com.cyrilin.coloringbook;

import android.view.View;

import app.valdevo.Prefs;

public final class PrivacyAcceptClickListener implements View.OnClickListener {
    public final PrivacyActivity activity;

    public PrivacyAcceptClickListener(PrivacyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Prefs.recordEvent(activity, 1, "sp:privacy:show");
        activity.finish();
    }
}
