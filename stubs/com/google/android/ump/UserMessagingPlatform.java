// Stand-in for the User Messaging Platform (com.google.android.ump:user-messaging-platform): UserMessagingPlatform.
package com.google.android.ump;

import android.content.Context;

public class UserMessagingPlatform {
    private static final ConsentInformation INFO = new ConsentInformation();

    public static ConsentInformation getConsentInformation(Context context) {
        return INFO;
    }
}
