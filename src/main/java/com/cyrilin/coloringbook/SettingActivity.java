/*
 * Settings screen that wires each row to a click listener and binds three switches to boolean
 * preferences. Stored values are loaded into the switches first, and only then are the change
 * listeners attached. Each switch listener writes back under the same key read here. The footer
 * shows the app version name.
 */
package com.cyrilin.coloringbook;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Switch;
import android.widget.TextView;

import app.valdevo.Analytics;
import app.valdevo.Prefs;

public class SettingActivity extends Activity {

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_setting);

        // The int arguments are type codes for the listeners. NavigationClickListener with 1 falls
        // to its default branch and opens ShadingEffectActivity.
        findViewById(R.id.back_button).setOnClickListener(new BackClickListener(this, 2));
        findViewById(R.id.shading_effect).setOnClickListener(new NavigationClickListener(this, 1));
        findViewById(R.id.privacy_policy).setOnClickListener(new SettingItemClickListener(this, 0));
        findViewById(R.id.dialog).setOnClickListener(new RateDialogClickListener(this, 1));
        findViewById(R.id.relief_layout).setOnClickListener(new ButtonDialogClickListener(this, 1));
        findViewById(R.id.my_remove).setOnClickListener(new DialogOpenClickListener(this));
        findViewById(R.id.follow_ins).setOnClickListener(new FollowLinkClickListener(this, 2));

        Switch vibratorSwitch = findViewById(R.id.vibrator_switch);
        Switch hideColoredSwitch = findViewById(R.id.coloredOpen);
        Switch autoSwitchColor = findViewById(R.id.auto_switch_color);

        // These defaults apply when a key has never been written: vibration and auto switch start
        // on, and hide-colored starts off.
        boolean vibratorOpen = Prefs.getBoolean(this, "p_vibrator_open", true);
        vibratorSwitch.setChecked(vibratorOpen);

        boolean hideColoredOpen = Prefs.getBoolean(this, "p_hide_colored_open", false);
        hideColoredSwitch.setChecked(hideColoredOpen);

        boolean autoSwitchColorStatus = Prefs.getBoolean(this, "p_auto_switch_color", true);
        autoSwitchColor.setChecked(autoSwitchColorStatus);

        // Listeners are attached after setChecked. Calling setChecked on a switch that already has
        // a listener fires onCheckedChanged, which would rewrite the preference on every screen
        // open and, for hide-colored, queue UI refreshes.
        vibratorSwitch.setOnCheckedChangeListener(new VibratorSwitchListener(this));
        hideColoredSwitch.setOnCheckedChangeListener(new HideColoredSwitchListener(this));
        autoSwitchColor.setOnCheckedChangeListener(new AutoSwitchColorListener(this));

        TextView textView = findViewById(R.id.text_version_name);
        String versionName = Analytics.getVersionName(this);
        // For a version name of 1.2 the label reads v1.2.
        textView.setText(String.format("v%s", versionName));
    }

    @Override
    public final void onResume() {
        super.onResume();
    }
}
