package app.ui.listener

import android.content.Context
import app.ui.listener.ListDialog
import com.nw.nawa.voice.R

/** The popup that lists the ludo_rooms page by page. */
class LudoDialog(context: Context) : ListDialog(context) {
    override fun titleRes(): Int = R.string.s2_ludo_rooms
}
