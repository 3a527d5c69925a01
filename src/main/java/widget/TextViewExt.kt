package widget

import android.widget.TextView

/** Empties the text, so a reused row shows nothing of its last item until it is filled again. */
fun TextView.clear() {
    text = ""
}
