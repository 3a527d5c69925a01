package app.text

import android.widget.TextView

/** Numbers shown as text. */
object NumberTextUtils {
    /** Shows [value] after [prefix] in [view], e.g. "+20". */
    @JvmStatic
    fun setPrefixedText(value: Int, view: TextView, prefix: String) {
        view.text = prefix + value
    }
}
