// Stand-in for Firebase Crashlytics internals (com.google.firebase:firebase-crashlytics), shrunk names the constraintlayout-state dispatchers name: a thread (name, importance, frames).
package m4;

import java.util.List;

public class r_2 extends f0_2 {
    /**
     * Arguments are dropped, unlike Crashlytics, which keeps them.
     */
    public r_2(String name, int importance, List frames) {
    }
}
