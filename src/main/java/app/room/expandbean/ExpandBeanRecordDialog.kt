package app.room.expandbean

import android.content.Context
import app.ui.listener.ListDialog
import com.nw.nawa.voice.R

/** The popup that lists the expand_bean_records page by page. */
class ExpandBeanRecordDialog(context: Context) : ListDialog(context) {
    override fun titleRes(): Int = R.string.s2_expand_bean_records
}
