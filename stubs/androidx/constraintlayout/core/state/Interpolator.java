// Stand-in for constraintlayout-core (androidx.constraintlayout:constraintlayout-core): Interpolator.
package androidx.constraintlayout.core.state;

public interface Interpolator {
    float getInterpolation(float input);
}
