/*
 * Writes every check change of the vibrator switch to "p_vibrator_open", the key SettingActivity
 * reads, with default true, to restore the switch.
 */
package com.cyrilin.coloringbook;

import android.widget.CompoundButton;

import app.valdevo.Prefs;

public final class VibratorSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingActivity activity;

    public VibratorSwitchListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Prefs.putBoolean(this.activity, "p_vibrator_open", isChecked);
    }
}
