package app.util2

import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan

/**
 * Builds styled text piece by piece: append a piece, then set its style (foregroundColor,
 * clickSpan); the style is applied when the next piece is appended or applyLast is called.
 */
class SpanBuilder {
    /** The text being built. */
    var builder: SpanText? = null

    /** The piece appended last, not yet written into [builder]. */
    var text: CharSequence = ""

    /** The kind of the pending piece; -1 for plain text. */
    var type: Int = -1

    /** Colour of the pending piece; NO_COLOR leaves it as it is. */
    var foregroundColor: Int = NO_COLOR

    /** Click handler of the pending piece. */
    var clickSpan: ClickableSpan? = null

    /** Set by the caller once the text is in use. */
    var isCreated: Boolean = false

    /** Clears the style of the pending piece. */
    fun setDefault() {
        foregroundColor = NO_COLOR
        clickSpan = null
    }

    /** Writes the pending piece and starts a new one with [piece]. */
    fun append(piece: CharSequence?): SpanBuilder {
        applyLast()
        text = piece ?: ""
        type = 0
        return this
    }

    /** Writes the pending piece with its style into [builder]. */
    fun applyLast() {
        val out = builder ?: SpanText().also { builder = it }
        if (type != -1 && text.isNotEmpty()) {
            val start = out.length
            out.append(text)
            val end = out.length
            if (foregroundColor != NO_COLOR) {
                out.setSpan(ForegroundColorSpan(foregroundColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            clickSpan?.let { out.setSpan(it, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
        }
        text = ""
        type = -1
        setDefault()
    }

    companion object {
        const val NO_COLOR = 0x01FFFFFF
    }
}
