package app.handler;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.TextView;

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

    /**
     * Appends the tag "MEDAL" + index and shows drawable over it (at its own size); a null
     * drawable appends nothing.
     */
    public StyledText insertImage(int index, Drawable drawable) {
        if (drawable == null) {
            return this;
        }
        int start = length();
        appendTag("MEDAL" + index);
        if (drawable.getBounds().isEmpty()) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), start, length(), spanFlags);
        return this;
    }

    /** Shows this text in view. */
    public void applyTo(TextView view) {
        view.setText(this);
    }
}
