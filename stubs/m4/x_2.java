// Stand-in for Firebase Crashlytics internals (com.google.firebase:firebase-crashlytics), shrunk names the constraintlayout-state dispatchers name: a rollout assignment's variant (rollout id, variant id).
package m4;

public class x_2 {
    public final String a;
    public final String b;

    public x_2(String rolloutId, String variantId) {
        this.a = rolloutId;
        this.b = variantId;
    }

    @Override
    public String toString() {
        return "{\"rolloutId\":\"" + a + "\",\"variantId\":\"" + b + "\"}";
    }
}
