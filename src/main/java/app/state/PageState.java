package app.state;

/**
 * Data Matrix mode choice for the barcode encoders (app.barcode): which encodation the text from a
 * position on is cheapest in (ISO/IEC 16022 look-ahead), and the error for a char a mode can't hold.
 * Modes: 0 ASCII, 1 C40, 2 Text, 3 X12, 4 EDIFACT, 5 Base 256. Costs are counted in twelfths of a
 * codeword so that the halves, thirds and quarters stay exact.
 */
public final class PageState {
    private static final int ASCII = 0, C40 = 1, TEXT = 2, X12 = 3, EDIFACT = 4, BASE256 = 5;

    private PageState() {
    }

    /** The mode that the text of [message] from [start] on should be encoded in, coming from [mode]. */
    public static int countFrom(CharSequence message, int start, int mode) {
        if (start >= message.length()) {
            return mode;
        }
        int[] cost;
        if (mode == ASCII) {
            cost = new int[]{0, 12, 12, 12, 12, 15};
        } else {
            cost = new int[]{12, 24, 24, 24, 24, 27};
            cost[mode] = 0;
        }
        int processed = 0;
        while (true) {
            if (start + processed == message.length()) {
                int[] whole = new int[6];
                int min = Integer.MAX_VALUE;
                for (int i = 0; i < 6; i++) {
                    whole[i] = roundUp(cost[i]);
                    min = Math.min(min, whole[i]);
                }
                if (whole[ASCII] == min) return ASCII;
                for (int m : new int[]{BASE256, EDIFACT, TEXT, X12}) {
                    if (whole[m] == min) return m;
                }
                return C40;
            }
            char c = message.charAt(start + processed);
            processed++;
            boolean extended = c >= 128;

            if (c >= '0' && c <= '9') cost[ASCII] += 6;
            else cost[ASCII] = roundUp(cost[ASCII]) + (extended ? 24 : 12);

            cost[C40] += isC40(c) ? 8 : extended ? 32 : 16;
            cost[TEXT] += isText(c) ? 8 : extended ? 32 : 16;
            cost[X12] += isX12(c) ? 8 : extended ? 52 : 40;
            cost[EDIFACT] += (c >= ' ' && c <= '^') ? 9 : extended ? 51 : 39;
            cost[BASE256] += 12;

            if (processed < 4) continue;
            if (cost[ASCII] + 12 <= minOf(cost, ASCII, false)) return ASCII;
            if (cost[BASE256] + 12 <= cost[ASCII] || cost[BASE256] + 12 < minOf(cost, BASE256, true)) return BASE256;
            if (cost[EDIFACT] + 12 < minOf(cost, EDIFACT, true)) return EDIFACT;
            if (cost[TEXT] + 12 < minOf(cost, TEXT, true)) return TEXT;
            if (cost[X12] + 12 < minOf(cost, X12, true)) return X12;
            if (cost[C40] + 12 < Math.min(Math.min(cost[ASCII], cost[BASE256]), Math.min(cost[EDIFACT], cost[TEXT]))) {
                if (cost[C40] < cost[X12]) return C40;
                if (cost[C40] == cost[X12]) {
                    // A tie goes to X12 when one of its own terminators (CR, '*', '>') comes before
                    // any char X12 can't hold.
                    for (int p = start + processed + 1; p < message.length(); p++) {
                        char next = message.charAt(p);
                        if (next == '\r' || next == '*' || next == '>') return X12;
                        if (!isX12(next)) break;
                    }
                    return C40;
                }
            }
        }
    }

    /** A char that the current mode can't encode. */
    public static void reportInvalid(char c) {
        throw new IllegalArgumentException("Illegal character: " + c + " (0x" + Integer.toHexString(c) + ')');
    }

    private static int roundUp(int twelfths) {
        return (twelfths + 11) / 12 * 12;
    }

    /** The smallest cost of the modes other than [mode] (ASCII left out unless [withAscii]). */
    private static int minOf(int[] cost, int mode, boolean withAscii) {
        int min = Integer.MAX_VALUE;
        for (int i = 0; i < 6; i++) {
            if (i == mode || (i == ASCII && !withAscii && mode != ASCII)) continue;
            min = Math.min(min, cost[i]);
        }
        return min;
    }

    private static boolean isC40(char c) {
        return c == ' ' || (c >= '0' && c <= '9') || (c >= 'A' && c <= 'Z');
    }

    private static boolean isText(char c) {
        return c == ' ' || (c >= '0' && c <= '9') || (c >= 'a' && c <= 'z');
    }

    private static boolean isX12(char c) {
        return c == '\r' || c == '*' || c == '>' || c == ' ' || (c >= '0' && c <= '9') || (c >= 'A' && c <= 'Z');
    }
}
