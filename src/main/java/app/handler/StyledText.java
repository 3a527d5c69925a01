package app.handler;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

/**
 * Text with styles (colours, images) over parts of it; spans set with {@link #spanFlags} cover
 * exactly their range.
 */
public class StyledText extends SpannableStringBuilder {
    /** The flags the callers give setSpan: the span does not grow with text typed at its ends. */
    public final int spanFlags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;

    public StyledText() {
        super();
    }

    public StyledText(CharSequence text) {
        super(text == null ? "" : text);
    }

    /** Appends a marker text (such as a medal's placeholder) that a span replaces later. */
    public StyledText appendTag(CharSequence tag) {
        append(tag);
        return this;
    }

    /** The same as appendTag. */
    public StyledText addKey(CharSequence key) {
        return appendTag(key);
    }
}
