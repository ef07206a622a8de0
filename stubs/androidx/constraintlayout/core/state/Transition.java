// Stand-in for constraintlayout-core (androidx.constraintlayout:constraintlayout-core): Transition's
// interpolator bodies under their shrunk names (a-h), as plain easing curves; f eases by a curve name
// ("accelerate", "decelerate", "linear"; any other name eases in and out).
package androidx.constraintlayout.core.state;

public class Transition {
    public static float a(float v) { return f("ease", v); }
    public static float b(float v) { return f("accelerate", v); }
    public static float c(float v) { return f("decelerate", v); }
    public static float d(float v) { return f("linear", v); }
    public static float e(float v) { return f("ease", v); }
    public static float g(float v) { return f("decelerate", v); }
    public static float h(float v) { return f("ease", v); }

    public static float f(String curve, float v) {
        switch (curve == null ? "linear" : curve) {
            case "accelerate": return v * v;
            case "decelerate": return 1 - (1 - v) * (1 - v);
            case "linear": return v;
            default: return v * v * (3 - 2 * v);
        }
    }
}
