package format

import android.widget.TextView

/** Puts formatted numbers into text views. */
object TextFormat {
    /** Shows [count] after [prefix] in [view], "x12" for example; a null count shows 0. */
    @JvmStatic
    fun setPrefixedNumber(count: Number?, view: TextView?, prefix: String) {
        view?.text = NumberFormatUtil.format(count, prefix, "")
    }
}
