package app.util2

import android.text.SpannableStringBuilder

/** The styled text that a SpanBuilder writes into. */
class SpanText : SpannableStringBuilder()
