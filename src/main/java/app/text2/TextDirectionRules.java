package app.text2;

/**
 * A way to find a text's direction from its characters. FIRST_STRONG: the first character with a
 * strong direction decides.
 */
public abstract class TextDirectionRules {
    public static final int RTL = 0;
    public static final int LTR = 1;
    public static final int UNKNOWN = 2;

    public static final TextDirectionRules FIRST_STRONG = new TextDirectionRules() {
        @Override
        public int checkRtl(CharSequence text, int start, int count) {
            int end = start + count;
            for (int i = start; i < end; i++) {
                switch (Character.getDirectionality(text.charAt(i))) {
                    case Character.DIRECTIONALITY_LEFT_TO_RIGHT:
                        return LTR;
                    case Character.DIRECTIONALITY_RIGHT_TO_LEFT:
                    case Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC:
                        return RTL;
                    default:
                        break;
                }
            }
            return UNKNOWN;
        }
    };

    /** RTL, LTR or UNKNOWN for the [count] characters of [text] from [start]. */
    public abstract int checkRtl(CharSequence text, int start, int count);
}
