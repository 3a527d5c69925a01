/*
 * Finite field arithmetic through exponent and logarithm tables that the constructor builds once
 * per field. Multiply depends on these tables, and each preset field is a single shared instance.
 */
package util.galois;

import androidx.datastore.preferences.protobuf.Q_2;

public final class GaloisField {
    public static final GaloisField GF_4096 = new GaloisField(4201, 4096, 1);
    public static final GaloisField GF_1024 = new GaloisField(1033, 1024, 1);
    public static final GaloisField GF_64 = new GaloisField(67, 64, 1);
    public static final GaloisField GF_16 = new GaloisField(19, 16, 1);
    public static final GaloisField GF_256_285 = new GaloisField(285, 256, 0);
    public static final GaloisField GF_256_301 = new GaloisField(301, 256, 1);

    public final int primitive;
    public final int size;
    public final int base;
    public final int[] expTable;
    public final int[] logTable;
    public final GaloisPolynomial zero;

    public GaloisField(int primitive, int size, int base) {
        this.primitive = primitive;
        this.size = size;
        this.base = base;
        this.expTable = new int[size];
        this.logTable = new int[size];
        int x = 1;
        // Each step doubles x and, when it reaches size, XORs in primitive and masks to the field;
        // for GF_16 the powers run 1, 2, 4, 8, then 16 becomes (16 ^ 19) & 15 = 3.
        for (int i = 0; i < size; i++) {
            expTable[i] = x;
            x <<= 1;
            if (x >= size) {
                x = (x ^ primitive) & (size - 1);
            }
        }
        // Stops before index size - 1 so each log comes from the first size - 1 powers.
        // logTable[0] stays 0 and is never read, because multiply handles 0 first.
        for (int i = 0; i < size - 1; i++) {
            logTable[expTable[i]] = i;
        }
        this.zero = new GaloisPolynomial(this, new int[]{0});
    }

    // Multiplies two field elements by adding their logarithms.
    public final int multiply(int a, int b) {
        if (a == 0 || b == 0) {
            return 0;
        }
        int i = this.size;
        // In GF_16, 2 times 8 has logs 1 and 3, giving expTable[4] = 3.
        return expTable[(logTable[a] + logTable[b]) % (i - 1)];
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("GF(0x");
        sb.append(Integer.toHexString(this.primitive));
        sb.append(',');
        return Q_2.r(sb, this.size, ')');
    }
}
