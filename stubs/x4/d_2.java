// Stand-in for Firebase Crashlytics internals (com.google.firebase:firebase-crashlytics), shrunk names the constraintlayout-state dispatchers name: the JSON encoder; a gives a report's string form.
package x4;

public class d_2 {
    /**
     * Gives toString, not JSON as Crashlytics' encoder does.
     */
    public String a(Object report) {
        return String.valueOf(report);
    }
}
