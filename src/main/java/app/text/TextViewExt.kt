package app.text

import android.widget.TextView

/** Shows [prefix] followed by [text] (nothing after the prefix when text is null). */
fun TextView.setConcatenatedText(prefix: String, text: String?) {
    this.text = StringBuilder(prefix).append(text ?: "").toString()
}
