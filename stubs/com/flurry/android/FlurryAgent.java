// Stand-in for Flurry Analytics (com.flurry.android:analytics): FlurryAgent. Events are written to the
// log; nothing is sent.
package com.flurry.android;

import android.util.Log;

import java.util.Map;

public class FlurryAgent {
    public static void logEvent(String name, Map<String, String> params) {
        Log.i("FlurryAgent", name + " " + params);
    }
}
