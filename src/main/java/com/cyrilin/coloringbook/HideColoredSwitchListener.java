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
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int i = SettingActivity.DEFAULT_TYPE;
        this.activity.getClass();
        // The preference is stored before the refresh requests below.
        Prefs.putBoolean(this.activity, "p_hide_colored_open", z);

        UIRefreshContainer refreshContainer = UIRefreshContainer.get();
        // Refresh ids 1, 2, 4 and 5 are requested one at a time; id 3 is not requested.
        refreshContainer.addUI(1);

        refreshContainer = UIRefreshContainer.get();
        refreshContainer.addUI(2);

        refreshContainer = UIRefreshContainer.get();
        refreshContainer.addUI(4);

        refreshContainer = UIRefreshContainer.get();
        refreshContainer.addUI(5);
    }
}
