package app.text

import android.widget.TextView

/** Shows [number] in [textView] after [prefix] ("/12"). */
fun bindTextNumber(number: Int, textView: TextView, prefix: String) {
    textView.text = prefix + number
}
