package app.ui.listener

import android.content.Context
import app.ui.listener.ListDialog
import com.nw.nawa.voice.R

/** The popup that lists the ludo_records page by page. */
class LudoRecordDialog(context: Context) : ListDialog(context) {
    override fun titleRes(): Int = R.string.s2_ludo_records
}
