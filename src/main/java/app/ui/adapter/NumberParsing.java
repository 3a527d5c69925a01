package app.ui.adapter;

import java.math.BigDecimal;

/** Checks and parses number text before it becomes a big number. */
public final class NumberParsing {
    private NumberParsing() {
    }

    /** Refuses text so long that parsing it would take unreasonably long. */
    public static void checkNumberString(String s) {
        if (s.length() > 10_000) {
            throw new NumberFormatException("Number string too large: " + s.substring(0, 30) + "...");
        }
    }

    public static BigDecimal parseBigDecimal(String s) throws NumberFormatException {
        checkNumberString(s);
        BigDecimal decimal = new BigDecimal(s);
        // Exponents far out of range would make later arithmetic run for very long.
        if (Math.abs((long) decimal.scale()) >= 10_000) {
            throw new NumberFormatException("Number has unsupported scale: " + s);
        }
        return decimal;
    }
}
