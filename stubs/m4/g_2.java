// Stand-in for Firebase Crashlytics internals (com.google.firebase:firebase-crashlytics), shrunk names the constraintlayout-state dispatchers name: a file (name, contents).
package m4;

public class g_2 extends f0_2 {
    /**
     * Arguments are dropped, unlike Crashlytics, which keeps them.
     */
    public g_2(String filename, byte[] contents) {
    }
}
