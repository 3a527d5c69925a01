package app.popup

import android.view.View
import debug.StackViewer

/** Click listener whose [kind] picks the action; kind 5 shows the fragment stack of [target]. */
class ClickAction(val kind: Int, val target: Any?) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            5 -> (target as StackViewer).showStack()
        }
    }
}
