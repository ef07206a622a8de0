/*
 * Arithmetic tables for a finite field of characteristic 2 with size elements. The constructor
 * builds exponent and logarithm tables from the primitive polynomial. multiply uses those tables
 * to turn a product into a sum of logarithms, and GaloisPoly returns the stored zero polynomial.
 */
package app.galois;

public final class GaloisField {
    public static final GaloisField FIELD_4096_PRIM4201 = new GaloisField(4201, 4096, 1);
    public static final GaloisField FIELD_1024_PRIM1033 = new GaloisField(1033, 1024, 1);
    public static final GaloisField FIELD_64_PRIM67 = new GaloisField(67, 64, 1);
    public static final GaloisField FIELD_16_PRIM19 = new GaloisField(19, 16, 1);
    public static final GaloisField FIELD_256_PRIM285 = new GaloisField(285, 256, 0);
    public static final GaloisField FIELD_256_PRIM301 = new GaloisField(301, 256, 1);

    public final int primitive;
    public final int size;
    public final int generatorBase;
    public final int[] expTable;
    public final int[] logTable;
    public final GaloisPoly zeroPoly;

    public GaloisField(int primitive, int size, int generatorBase) {
        this.primitive = primitive;
        this.size = size;
        this.generatorBase = generatorBase;

        this.expTable = new int[size];
        this.logTable = new int[size];
        // Powers of the generator, reduced by the primitive polynomial
        int x = 1;
        for (int index = 0; index < size; index++) {
            this.expTable[index] = x;
            // Doubling multiplies by the generator. Once the value reaches size, XOR with the
            // primitive removes the overflow term. Example with 19 and size 16: the values run 1,
            // 2, 4, 8, then 16 becomes (16^19)&15 = 3, then 6, 12, and 24 becomes 11.
            x <<= 1;
            if (x >= size) {
                x = (x ^ this.primitive) & (size - 1);
            }
        }

        // The loop stops at size-2 because expTable[size-1] wraps back to 1 and would overwrite
        // logTable[1] = 0.
        for (int index = 0; index < size - 1; index++) {
            this.logTable[this.expTable[index]] = index;
        }

        this.zeroPoly = new GaloisPoly(this, new int[]{0});
        new GaloisPoly(this, new int[]{1});
    }

    public final int multiply(int x, int y) {
        if (x == 0 || y == 0) {
            return 0;
        }
        // Logarithms add modulo the group order size-1. Example in GF(16) with 19: 3*6 adds log 4
        // and log 5 to get 9, and expTable[9] = 10.
        return this.expTable[(this.logTable[x] + this.logTable[y]) % (this.size - 1)];
    }

    @Override
    public final String toString() {
        return "GF(0x" + Integer.toHexString(this.primitive) + ',' + this.size + ')';
    }
}
