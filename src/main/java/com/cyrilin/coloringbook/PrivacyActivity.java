/*
 * Shows the privacy screen with an underlined terms link and an accept button, whose clicks go to
 * listener objects built with this activity. The back button does nothing, so leaving the screen
 * depends on those listeners.
 */
package com.cyrilin.coloringbook;

import android.app.Activity;
import android.graphics.Paint;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

public class PrivacyActivity extends Activity {

    // back navigation is blocked on this screen
    @Override
    public final void onBackPressed() {
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_main_lib);
        try {
            TextView contentMsg = findViewById(R.id.terms);
            // Paint.setFlags replaces all existing paint flags, leaving only underline set on this
            // text.
            contentMsg.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            contentMsg.setOnClickListener(new PrivacyDialogClickListener(this));
            Button privacyAccept = findViewById(R.id.privacy_accept);
            privacyAccept.setOnClickListener(new PrivacyAcceptClickListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
