// Stand-in for Firebase (com.google.firebase:firebase-common): FirebaseApp under its shrunk name w3.e_2.
package w3;

import android.content.Context;

public class e_2 {
    private static e_2 defaultApp;

    public final Context context;

    private e_2(Context context) {
        this.context = context;
    }

    /** initializeApp: creates the default app once. */
    public static synchronized e_2 f(Context context) {
        // Unlike Firebase, no options are read, so a missing config never yields null.
        if (defaultApp == null) {
            defaultApp = new e_2(context.getApplicationContext());
        }
        return defaultApp;
    }

    /** getInstance: the default app; initializeApp must have run. */
    public static synchronized e_2 c() {
        if (defaultApp == null) {
            throw new IllegalStateException("FirebaseApp: f(context) has not run.");
        }
        return defaultApp;
    }
}
