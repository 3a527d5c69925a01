package outline

import android.widget.TextView

/** Text helpers of the rank rows. */
object CommonUtils {
    /** Shows [prefix] followed by [value] ("ID:" and the user's number), or just the prefix when there is no value. */
    @JvmStatic
    fun setPrefixText(prefix: String, value: Any?, view: TextView?) {
        view?.text = prefix + (value ?: "")
    }
}
