// Stand-in for constraintlayout-core (androidx.constraintlayout:constraintlayout-core): Transition's
// interpolator bodies under their shrunk names (a-h); f eases by a named curve or "cubic(x1,y1,x2,y2)".
package androidx.constraintlayout.core.state;

public class Transition {
    public static float a(float v) { return f("standard", v); }
    public static float b(float v) { return f("accelerate", v); }
    public static float c(float v) { return f("decelerate", v); }
    public static float d(float v) { return f("linear", v); }
    public static float e(float v) { return f("anticipate", v); }
    public static float g(float v) { return f("overshoot", v); }
    public static float h(float v) { return f("standard", v); }

    public static float f(String curve, float v) {
        switch (curve == null ? "linear" : curve) {
            case "standard": return cubic(0.4, 0.0, 0.2, 1.0, v);
            case "accelerate": return cubic(0.4, 0.0, 1.0, 1.0, v);
            case "decelerate": return cubic(0.0, 0.0, 0.2, 0.95, v);
            case "anticipate": return cubic(0.36, 0.0, 0.66, -0.56, v);
            case "overshoot": return cubic(0.34, 1.56, 0.64, 1.0, v);
            case "linear": return v;
            default:
                if (curve.startsWith("cubic(") && curve.endsWith(")")) {
                    String[] p = curve.substring(6, curve.length() - 1).split(",");
                    return cubic(Double.parseDouble(p[0].trim()), Double.parseDouble(p[1].trim()),
                            Double.parseDouble(p[2].trim()), Double.parseDouble(p[3].trim()), v);
                }
                return v;
        }
    }

    /** The y of the cubic Bezier (0,0) (x1,y1) (x2,y2) (1,1) where its x is v, found by bisection. */
    private static float cubic(double x1, double y1, double x2, double y2, float v) {
        double lo = 0, hi = 1, t = v;
        for (int i = 0; i < 40; i++) {
            t = (lo + hi) / 2;
            if (bezier(x1, x2, t) < v) lo = t; else hi = t;
        }
        return (float) bezier(y1, y2, t);
    }

    private static double bezier(double p1, double p2, double t) {
        double u = 1 - t;
        return 3 * u * u * t * p1 + 3 * u * t * t * p2 + t * t * t;
    }
}
