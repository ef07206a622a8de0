// Stand-in for Firebase Crashlytics internals (com.google.firebase:firebase-crashlytics), shrunk names the constraintlayout-state dispatchers name: the JSON encoder; a writes a report's fields as JSON.
package x4;

public class d_2 {
    public String a(Object report) {
        return String.valueOf(report);
    }
}
