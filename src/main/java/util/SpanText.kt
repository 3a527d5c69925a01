package util

import android.text.SpannableString
import android.text.Spanned

/** A text to colour parts of; [flags] is what each span it gets is set with. */
class SpanText(text: CharSequence) : SpannableString(text) {
    val flags: Int = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
}
