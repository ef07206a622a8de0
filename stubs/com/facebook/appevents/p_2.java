// Stand-in for the Facebook SDK (com.facebook.android:facebook-core): AppEventsLoggerImpl under its
// shrunk name p_2; c(valueToSum, eventName) logs an app event. Events are written to the log only.
package com.facebook.appevents;

import android.content.Context;
import android.util.Log;

public class p_2 {
    public p_2(Context context, String applicationId) {
    }

    public void c(Double valueToSum, String eventName) {
        Log.i("AppEvents", eventName + (valueToSum == null ? "" : " " + valueToSum));
    }
}
