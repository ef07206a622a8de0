/*
 * Polynomials whose coefficients are elements of a GaloisField. Coefficients are stored highest
 * degree first with leading zeros removed, so the zero polynomial is the one-element array {0}.
 * Addition is coefficient-wise XOR, monomial multiplication scales and shifts, and toString prints
 * each coefficient as a power of the generator. The arithmetic methods return a new instance, or
 * else an operand or the field's zero polynomial when a shortcut applies.
 */
package app.galois;

public final class GaloisPoly {
    public final GaloisField field;
    /**
     * Index 0 holds the highest-degree coefficient. After construction it is nonzero unless the
     * whole polynomial is zero.
     */
    public final int[] coefficients;

    public GaloisPoly(GaloisField field, int[] coefficients) {
        if (coefficients.length == 0) {
            throw new IllegalArgumentException();
        }
        this.field = field;
        int length = coefficients.length;
        // An array that has one element, or that already starts with a nonzero coefficient, is
        // kept as given without copying.
        if (length <= 1 || coefficients[0] != 0) {
            this.coefficients = coefficients;
            return;
        }
        // Strip leading zero coefficients
        int firstNonZero = 1;
        while (firstNonZero < length && coefficients[firstNonZero] == 0) {
            firstNonZero++;
        }
        if (firstNonZero == length) {
            this.coefficients = new int[]{0};
            return;
        }
        int[] trimmed = new int[(length - firstNonZero)];
        this.coefficients = trimmed;
        System.arraycopy(coefficients, firstNonZero, trimmed, 0, trimmed.length);
    }

    public final GaloisPoly addOrSubtract(GaloisPoly other) {
        if (!this.field.equals(other.field)) {
            throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
        } else if (isZero()) {
            return other;
        } else {
            if (other.isZero()) {
                return this;
            }
            int[] larger = this.coefficients;
            int[] smaller = other.coefficients;
            // The swap makes larger the longer array; when the lengths are equal, lengthDiff is 0,
            // so the swap changes nothing.
            if (larger.length <= smaller.length) {
                int[] temp = larger;
                larger = smaller;
                smaller = temp;
            }
            int[] sum = new int[larger.length];
            int lengthDiff = larger.length - smaller.length;
            // High terms present only in the longer polynomial are copied unchanged. The remaining
            // terms align at the low-degree end and are XORed, because addition and subtraction
            // coincide in characteristic 2. Example: {1, 2, 3} plus {4, 5} gives {1, 6, 6}.
            System.arraycopy(larger, 0, sum, 0, lengthDiff);
            for (int i = lengthDiff; i < larger.length; i++) {
                sum[i] = smaller[i - lengthDiff] ^ larger[i];
            }
            // The constructor strips leading zeros when the top terms cancel; for example, {3, 1}
            // plus {3, 2} gives {0, 3}, which becomes {3}.
            return new GaloisPoly(this.field, sum);
        }
    }

    public final boolean isZero() {
        // This test is correct only because the constructor gives every nonzero polynomial a
        // nonzero leading coefficient.
        return this.coefficients[0] == 0;
    }

    public final GaloisPoly multiplyByMonomial(int degree, int coefficient) {
        if (degree < 0) {
            throw new IllegalArgumentException();
        } else if (coefficient == 0) {
            return this.field.zeroPoly;
        } else {
            int length = this.coefficients.length;
            // The extra degree slots at the end stay zero, which multiplies by x^degree. Example
            // in GF(16) with 19: {2, 1} times 3x^2 gives {6, 3, 0, 0}.
            int[] product = new int[(degree + length)];
            for (int i = 0; i < length; i++) {
                product[i] = this.field.multiply(this.coefficients[i], coefficient);
            }
            return new GaloisPoly(this.field, product);
        }
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder((this.coefficients.length - 1) * 8);
        // The loop variable is the term's degree, so the array index counts down from the highest
        // degree.
        for (int length = this.coefficients.length - 1; length >= 0; length--) {
            int coefficient = this.coefficients[(this.coefficients.length - 1) - length];
            if (coefficient != 0) {
                if (coefficient < 0) {
                    sb.append(" - ");
                    coefficient = -coefficient;
                } else if (sb.length() > 0) {
                    sb.append(" + ");
                }
                // A coefficient of 1 is left out before x but printed for the constant term.
                if (length == 0 || coefficient != 1) {
                    if (coefficient == 0) {
                        throw new IllegalArgumentException();
                    }
                    // Coefficients print as powers of the generator. For example, {1, 0, 3} in
                    // GF(16) with 19 prints "x^2 + a^4", since log 3 = 4.
                    int logValue = this.field.logTable[coefficient];
                    if (logValue == 0) {
                        sb.append('1');
                    } else if (logValue != 1) {
                        sb.append("a^");
                        sb.append(logValue);
                    } else {
                        sb.append('a');
                    }
                }
                if (length != 0) {
                    if (length != 1) {
                        sb.append("x^");
                        sb.append(length);
                    } else {
                        sb.append('x');
                    }
                }
            }
        }
        return sb.toString();
    }
}
