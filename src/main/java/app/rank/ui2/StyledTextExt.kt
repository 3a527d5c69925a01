package app.rank.ui2

import android.graphics.drawable.Drawable
import android.graphics.drawable.InsetDrawable
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import app.handler.StyledText

/**
 * Shows [drawable] (a medal icon) in slot [index] of the medal line, [startPadding] px after the
 * icon before it. The icons load in any order; each goes in before the first icon of a higher
 * slot, so the line keeps the list's order.
 */
fun StyledText.span(drawable: Drawable, index: Int, startPadding: Float = 0f): StyledText {
    val pad = startPadding.toInt()
    val icon = if (pad > 0) InsetDrawable(drawable, pad, 0, 0, 0) else drawable
    val width = if (drawable.bounds.isEmpty) drawable.intrinsicWidth else drawable.bounds.width()
    val height = if (drawable.bounds.isEmpty) drawable.intrinsicHeight else drawable.bounds.height()
    icon.setBounds(0, 0, width + pad, height)
    val tag = "MEDAL$index"
    // Slots already shown sit in order; find where this one goes.
    var at = length
    for (span in getSpans(0, length, SlotSpan::class.java)) {
        if (span.index > index) at = minOf(at, getSpanStart(span))
    }
    insert(at, tag)
    setSpan(SlotSpan(icon, index), at, at + tag.length, spanFlags)
    return this
}

/** The medal line as it stands, a copy that later icons do not change. */
fun StyledText.take(): CharSequence = SpannableStringBuilder(this)

/** An icon span that remembers its slot. */
private class SlotSpan(drawable: Drawable, val index: Int) : ImageSpan(drawable, ALIGN_BASELINE)
