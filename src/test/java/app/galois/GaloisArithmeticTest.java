/*
 * Checks GF(16) element arithmetic in GaloisField and polynomial operations in GaloisPoly.
 * Elements are ints from 0 to 15, and coefficients are stored highest degree first. Addition is
 * XOR, so adding and subtracting are one operation.
 */
package app.galois;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Field and polynomial arithmetic through app/galois as it is. */
public class GaloisArithmeticTest {
    private final GaloisField field = GaloisField.FIELD_16_PRIM19;

    @Test
    public void multiplyUsesTheFieldTables() {
        assertEquals(3, field.multiply(2, 8));   // a * a^3 = a^4, reduced by 19
        assertEquals(10, field.multiply(15, 15)); // a^12 * a^12 = a^24 = a^9
        // A zero factor on either side gives zero.
        assertEquals(0, field.multiply(0, 7));
        assertEquals(0, field.multiply(7, 0));
        assertEquals("GF(0x13,16)", field.toString());
    }

    @Test
    public void polynomialsAddTrimAndShift() {
        GaloisPoly sum = new GaloisPoly(field, new int[]{1, 2, 3})
                .addOrSubtract(new GaloisPoly(field, new int[]{5, 6}));
        // Aligned on the constant term: 1, then 2 XOR 5 = 7, then 3 XOR 6 = 5.
        assertArrayEquals(new int[]{1, 7, 5}, sum.coefficients);
        // leading terms that cancel are trimmed away
        GaloisPoly cancelled = new GaloisPoly(field, new int[]{4, 1})
                .addOrSubtract(new GaloisPoly(field, new int[]{4, 3}));
        // 4 XOR 4 = 0 in the leading place and 1 XOR 3 = 2, so only {2} remains.
        assertArrayEquals(new int[]{2}, cancelled.coefficients);
        // {0, 0, 1} is first trimmed to {1}; the arguments are degree 2 and coefficient 3, giving
        // 3x^2.
        assertArrayEquals(new int[]{3, 0, 0}, new GaloisPoly(field, new int[]{0, 0, 1}).multiplyByMonomial(2, 3).coefficients);
        // Zero terms are left out, and a coefficient other than 1 is written as a power of the
        // generator.
        assertEquals("x^2 + a^4", new GaloisPoly(field, new int[]{1, 0, 3}).toString());
    }

    @Test
    public void zeroPolynomialCases() {
        GaloisPoly zero = new GaloisPoly(field, new int[]{0, 0, 0});
        assertTrue(zero.isZero());
        // Leading zeros are trimmed, so the zero polynomial keeps a single 0.
        assertArrayEquals(new int[]{0}, zero.coefficients);
        GaloisPoly p = new GaloisPoly(field, new int[]{1, 1});
        // Adding to zero returns the other operand itself.
        assertSame(p, zero.addOrSubtract(p));
        // A zero coefficient returns the field's shared zeroPoly instance.
        assertSame(field.zeroPoly, p.multiplyByMonomial(3, 0));
    }

    @Test(expected = IllegalArgumentException.class)
    public void polynomialsOfDifferentFieldsDoNotAdd() {
        // Polynomials over different fields can't be combined.
        new GaloisPoly(field, new int[]{1}).addOrSubtract(new GaloisPoly(GaloisField.FIELD_64_PRIM67, new int[]{1}));
    }
}
