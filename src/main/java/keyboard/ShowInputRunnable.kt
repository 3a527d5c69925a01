package keyboard

import android.view.View
import app.util.ResourceUtils

/**
 * Work posted to a view, by kind:
 * 6: the group chat's input gets the soft keyboard (owner: the screen, view: its input).
 */
class ShowInputRunnable(private val kind: Int, private val owner: Any?, private val view: View?) : Runnable {
    override fun run() {
        when (kind) {
            6 -> ResourceUtils.showKeyboard(view)
        }
    }
}
