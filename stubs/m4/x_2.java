// Stand-in for Firebase Crashlytics internals (com.google.firebase:firebase-crashlytics), shrunk names the constraintlayout-state dispatchers name: a rollout assignment's variant (rollout id, variant id).
package m4;

public class x_2 {
    /**
     * Arguments are dropped, unlike Crashlytics, which keeps them.
     */
    public x_2(String rolloutId, String variantId) {
    }
}
