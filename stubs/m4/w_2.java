// Stand-in for Firebase Crashlytics internals (com.google.firebase:firebase-crashlytics), shrunk names the constraintlayout-state dispatchers name: a rollout assignment and its builder a_2.
package m4;

public class w_2 extends f0_2 {
    public final x_2 variant;
    public final String parameterKey;
    public final String parameterValue;
    public final long templateVersion;

    w_2(x_2 variant, String parameterKey, String parameterValue, long templateVersion) {
        this.variant = variant;
        this.parameterKey = parameterKey;
        this.parameterValue = parameterValue;
        this.templateVersion = templateVersion;
    }

    public static class a_2 {
        public x_2 a;
        public String b;
        public String c;
        public long d;
        public byte e;

        public Object a() {
            if (e != 1 || a == null || b == null || c == null) {
                throw new IllegalStateException("Missing required properties:"
                        + (a == null ? " rolloutVariant" : "") + (b == null ? " parameterKey" : "")
                        + (c == null ? " parameterValue" : "") + (e != 1 ? " templateVersion" : ""));
            }
            return new w_2(a, b, c, d);
        }
    }
}
