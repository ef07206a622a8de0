/*
 * Persists the auto-switch-colour setting: each check change writes isChecked to
 * "p_auto_switch_color", the key SettingActivity reads back, with default true, to restore the
 * switch.
 */
package com.cyrilin.coloringbook;

import android.widget.CompoundButton;

import app.valdevo.Prefs;

public final class AutoSwitchColorListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingActivity activity;

    public AutoSwitchColorListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Prefs.putBoolean(this.activity, "p_auto_switch_color", isChecked);
    }
}
