/*
 * Saves the hide-colored switch to "p_hide_colored_open" and then adds the codes 1, 2, 4 and 5 to
 * the shared UIRefreshContainer instance. The preference is therefore already written when those
 * entries are queued.
 */
package com.cyrilin.coloringbook;

import android.widget.CompoundButton;

import com.cyrilin.coloringbook.item.UIRefreshContainer;

import app.valdevo.Prefs;

public final class HideColoredSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingActivity activity;

    public HideColoredSwitchListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Prefs.putBoolean(this.activity, "p_hide_colored_open", isChecked);

        UIRefreshContainer.get().addUI(1);
        UIRefreshContainer.get().addUI(2);
        UIRefreshContainer.get().addUI(4);
        UIRefreshContainer.get().addUI(5);
    }
}
