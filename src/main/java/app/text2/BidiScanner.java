package app.text2;

/**
 * Walks a text code point by code point and reads each one's bidi directionality; BidiFormatter
 * reads the direction of a text's start and end with it.
 */
public final class BidiScanner {
    /** The directionality of every code unit below U+0700, looked up once. */
    public static final byte[] DIRECTIONALITY_TABLE = new byte[0x700];

    static {
        for (int i = 0; i < DIRECTIONALITY_TABLE.length; i++) {
            DIRECTIONALITY_TABLE[i] = Character.getDirectionality(i);
        }
    }

    public final CharSequence text;
    public final int length;
    /** The position of the scan: the next code unit forward, or just after the last one back. */
    public int index;
    /** The code unit read last. */
    public char lastChar;

    public BidiScanner(CharSequence text) {
        this.text = text;
        this.length = text.length();
    }

    /** Steps back one code point and returns its directionality. */
    public byte previousDirectionality() {
        lastChar = text.charAt(index - 1);
        if (Character.isLowSurrogate(lastChar)) {
            int codePoint = Character.codePointBefore(text, index);
            index -= Character.charCount(codePoint);
            return Character.getDirectionality(codePoint);
        }
        index--;
        return lastChar < 0x700 ? DIRECTIONALITY_TABLE[lastChar] : Character.getDirectionality(lastChar);
    }
}
