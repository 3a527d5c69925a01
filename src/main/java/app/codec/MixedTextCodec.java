/*
 * Packs text, decimal digits and raw bytes into chars appended to a caller's StringBuilder, using
 * base 900 for bytes and digits and base 30 for text. encodeMixed walks a string through four
 * sub-modes, writing 0–29 values and switch or shift codes, then pairs those values into single
 * chars. appendDecimalChunks turns runs of digits into base-900 numbers, and encodeBytes packs
 * groups of six bytes. UPPER_INDEX and LOWER_INDEX are lookup tables built once from the two
 * alphabets and shared by the text sub-modes. encodeMixed returns the sub-mode it ends in, so a
 * caller can pass it back in for the next segment.
 */
package app.codec;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public abstract class MixedTextCodec {

    public static final byte[] ALPHABET_A = {};
    public static final byte[] ALPHABET_B = {};

    /**
     * Maps a char below 128 to its position in ALPHABET_A, or to -1 when it is absent; sub-mode 2
     * writes these positions.
     */
    public static final byte[] UPPER_INDEX = new byte[128];
    /**
     * The same mapping for ALPHABET_B; sub-mode 3 writes its values, and so does the 29 one-char
     * shift.
     */
    public static final byte[] LOWER_INDEX = new byte[128];

    public static final Charset LATIN1 = StandardCharsets.ISO_8859_1;

    static {
        // Filling with -1 first marks every char as absent, and the loops then overwrite only the
        // bytes found in the alphabet. Bytes that are zero or negative are skipped, so a negative
        // byte can never be used as an index.
        Arrays.fill(UPPER_INDEX, (byte) -1);
        // If an alphabet held a byte twice, the later position would overwrite the earlier one.
        for (int i = 0; i < ALPHABET_A.length; i++) {
            final byte b = ALPHABET_A[i];
            if (b > 0) {
                UPPER_INDEX[b] = (byte) i;
            }
        }

        Arrays.fill(LOWER_INDEX, (byte) -1);
        for (int i = 0; i < ALPHABET_B.length; i++) {
            final byte b = ALPHABET_B[i];
            if (b > 0) {
                LOWER_INDEX[b] = (byte) i;
            }
        }
    }

    // Every six bytes become five base-900 values; leftover bytes are written one per char.
    public static void encodeBytes(final int length, final int pos, final StringBuilder result, final byte[] bytes) {
        // The leading char depends on length and pos: 913 for a lone byte at pos 0, 924 when
        // length is a multiple of six, and 901 otherwise. pos is used only here; bytes are always
        // read from index 0.
        if (length == 1 && pos == 0) {
            result.append((char) 913);
        } else if (length % 6 == 0) {
            result.append((char) 924);
        } else {
            result.append((char) 901);
        }

        final char[] byteSegments = new char[5];
        int i = 0;
        // Six bytes fit in 48 bits, at most 281,474,976,710,655, which is below 900^5 =
        // 590,490,000,000,000. Five base-900 digits therefore always hold a group, and the long
        // cannot overflow. Example: length 8 gives one group of five chars plus two single-byte
        // chars.
        while (length - i >= 6) {
            long value = 0;
            for (int j = 0; j < 6; j++) {
                // Masking with 255 reads each byte as 0–255; a negative byte would otherwise
                // sign-extend into the upper bits.
                value = (value << 8) + (bytes[i + j] & 255);
            }
            // Digits come out least significant first, so the next loop writes them in reverse to
            // put the most significant first.
            for (int j = 0; j < 5; j++) {
                byteSegments[j] = (char) (value % 900);
                value /= 900;
            }
            for (int j = 4; j >= 0; j--) {
                result.append(byteSegments[j]);
            }

            i += 6;
        }

        // Bytes after the last full group of six are appended as values 0–255; bytes must hold at
        // least length entries.
        for (; i < length; i++) {
            result.append((char) (bytes[i] & 255));
        }
    }

    // Digits are taken up to 44 at a time, prefixed with "1" and written out in base 900.
    public static void appendDecimalChunks(final int offset,
                                           final int length,
                                           final String msg,
                                           final StringBuilder result) {
        // One buffer is reused for every chunk, collecting base-900 digits in reverse order.
        final StringBuilder chunk = new StringBuilder(length / 3 + 1);
        final BigInteger chunkBase = BigInteger.valueOf(900);
        final BigInteger zero = BigInteger.valueOf(0);

        int chunkLen;
        for (int i = 0; i < length; i += chunkLen) {
            chunk.setLength(0);

            // Chunks are 44 digits long until the tail, so 50 digits give one chunk of 44 and one
            // of 6.
            chunkLen = Math.min(44, length - i);
            final int start = offset + i;
            // The leading 1 keeps leading zeros: "007" becomes 1007 = 1*900 + 107 and is written
            // as the chars 1 and 107, whereas 7 alone would lose the zeros. Any non-digit in the
            // range makes the BigInteger constructor throw NumberFormatException.
            final String group = "1" + msg.substring(start, start + chunkLen);
            BigInteger bigInteger = new BigInteger(group);

            // The do-while emits at least one digit, although with the leading 1 the value is
            // never zero.
            do {
                chunk.append((char) bigInteger.mod(chunkBase).intValue());
                bigInteger = bigInteger.divide(chunkBase);
            } while (!bigInteger.equals(zero));

            for (int j = chunk.length() - 1; j >= 0; j--) {
                result.append(chunk.charAt(j));
            }
        }
    }

    // Writes each character as a value of the current sub-mode, switching sub-modes as needed,
    // then packs the values in pairs as base-30 codewords. Returns the sub-mode left active.
    public static int encodeMixed(final int offset,
                                  final int length,
                                  int mode,
                                  final String msg,
                                  final StringBuilder result) {
        // temp holds one 0–29 value per step before pairing. length must be at least 1, because
        // the first char is read before the count is checked.
        final StringBuilder temp = new StringBuilder(length);
        int i = 0;

        while (true) {
            final int pos = offset + i;
            final char c = msg.charAt(pos);

            // Each case either emits values and falls through so that i advances, or emits a
            // switch code, changes mode and uses continue. The continue skips the increment, so
            // the same char is handled again in the new sub-mode. A char that reaches a table
            // lookup must be below 128, the size of the tables.
            switch (mode) {
                // Sub-mode 0: A–Z become 0–25 and space becomes 26. Lowercase switches to sub-mode
                // 1 with 27, and a char in UPPER_INDEX switches to sub-mode 2 with 28. Anything
                // else is shifted for one char with 29 followed by its LOWER_INDEX value. Example:
                // "Ab" gives 0, 27, 1 and leaves mode 1.
                case 0 -> {
                    if (isUpperOrSpace(c)) {
                        if (c == 32) {
                            temp.append((char) 26);
                        } else {
                            temp.append((char) (c - 65));
                        }
                    } else if (isLowerOrSpace(c)) {
                        temp.append((char) 27);
                        mode = 1;
                        continue;
                    } else if (UPPER_INDEX[c] != -1) {
                        temp.append((char) 28);
                        mode = 2;
                        continue;
                    } else {
                        temp.append((char) 29);
                        temp.append((char) LOWER_INDEX[c]);
                    }
                }
                // Sub-mode 1 is the lowercase counterpart. An uppercase char is shifted with 27
                // followed by its 0–25 value and does not leave sub-mode 1. Space matches the
                // first test, so it also stays in sub-mode 1.
                case 1 -> {
                    if (isLowerOrSpace(c)) {
                        if (c == 32) {
                            temp.append((char) 26);
                        } else {
                            temp.append((char) (c - 97));
                        }
                    } else if (isUpperOrSpace(c)) {
                        temp.append((char) 27);
                        temp.append((char) (c - 65));
                    } else if (UPPER_INDEX[c] != -1) {
                        temp.append((char) 28);
                        mode = 2;
                        continue;
                    } else {
                        temp.append((char) 29);
                        temp.append((char) LOWER_INDEX[c]);
                    }
                }
                // Sub-mode 2 writes UPPER_INDEX values directly. Uppercase or space returns to
                // sub-mode 0 with 28, and lowercase goes to sub-mode 1 with 27. Code 25 enters
                // sub-mode 3 only when pos + 1 is below length and the next char has a LOWER_INDEX
                // entry; otherwise the char is shifted with 29.
                case 2 -> {
                    final byte mixed = UPPER_INDEX[c];
                    if (mixed != -1) {
                        temp.append((char) mixed);
                    } else if (isUpperOrSpace(c)) {
                        temp.append((char) 28);
                        mode = 0;
                        continue;
                    } else if (isLowerOrSpace(c)) {
                        temp.append((char) 27);
                        mode = 1;
                        continue;
                    } else if (pos + 1 < length && LOWER_INDEX[msg.charAt(pos + 1)] != -1) {
                        temp.append((char) 25);
                        mode = 3;
                        continue;
                    } else {
                        temp.append((char) 29);
                        temp.append((char) LOWER_INDEX[c]);
                    }
                }
                // Sub-mode 3 writes LOWER_INDEX values until it meets a char with none. It then
                // emits 29, drops to sub-mode 0 and handles that char there.
                default -> {
                    if (LOWER_INDEX[c] == -1) {
                        temp.append((char) 29);
                        mode = 0;
                        continue;
                    }
                    temp.append((char) LOWER_INDEX[c]);
                }
            }

            if (++i >= length) {
                break;
            }
        }

        // Values are packed in pairs as first*30 + second, so 7 and 4 become 214; the largest
        // pair, 29 and 29, gives 899.
        final int half = temp.length();
        char cl = 0;
        for (int j = 0; j < half; j++) {
            if (j % 2 != 0) {
                cl = (char) ((cl * 30) + temp.charAt(j));
                result.append(cl);
            } else {
                cl = temp.charAt(j);
            }
        }

        // An odd count pads the last value with 29, so a lone 7 becomes 7*30 + 29 = 239.
        if (half % 2 != 0) {
            result.append((char) ((cl * 30) + 29));
        }

        // This is the sub-mode in effect after the last char, including any switch made along the
        // way.
        return mode;
    }

    /**
     * Space passes both this test and isLowerOrSpace, so it never forces a switch in sub-mode 0 or
     * 1.
     */
    public static boolean isUpperOrSpace(final char c) {
        return c == 32 || c >= 65 && c <= 90;
    }

    public static boolean isLowerOrSpace(final char c) {
        return c == 32 || c >= 97 && c <= 122;
    }
}
