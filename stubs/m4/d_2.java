// Stand-in for Firebase Crashlytics internals (com.google.firebase:firebase-crashlytics), shrunk names the constraintlayout-state dispatchers name: a build id mapping (arch, library name, build id).
package m4;

public class d_2 extends f0_2 {
    /**
     * Arguments are dropped, unlike Crashlytics, which keeps them.
     */
    public d_2(String arch, String libraryName, String buildId) {
    }
}
