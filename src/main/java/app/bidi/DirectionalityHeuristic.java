package app.bidi;

import app.text2.TextDirectionRules;

/**
 * Tells whether a text runs right to left: by [rule] when one is given and it can tell, else
 * [defaultIsRtl].
 */
public final class DirectionalityHeuristic {
    public final TextDirectionRules rule;
    public final boolean defaultIsRtl;

    public DirectionalityHeuristic(TextDirectionRules rule, boolean defaultIsRtl) {
        this.rule = rule;
        this.defaultIsRtl = defaultIsRtl;
    }

    /** Whether the first [length] characters of [text] run right to left. */
    public boolean isRtl(CharSequence text, int length) {
        if (text == null || length < 0 || length > text.length()) {
            throw new IllegalArgumentException();
        }
        if (rule == null) {
            return defaultIsRtl;
        }
        switch (rule.checkRtl(text, 0, length)) {
            case TextDirectionRules.RTL:
                return true;
            case TextDirectionRules.LTR:
                return false;
            default:
                return defaultIsRtl;
        }
    }
}
