// Stand-in for Firebase Crashlytics internals (com.google.firebase:firebase-crashlytics), shrunk names the constraintlayout-state dispatchers name: CrashlyticsReport; a is its charset.
package m4;

import java.nio.charset.Charset;

public class f0_2 {
    public static final Charset a = Charset.forName("UTF-8");
}
