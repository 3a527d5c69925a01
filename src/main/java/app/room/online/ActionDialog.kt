package app.room.online

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.ui.base.BaseCenterPopup
import com.nw.nawa.voice.R

/**
 * The room page's back panel: report the room, keep the room running in the background
 * ([firstAction]) or exit it ([secondAction]). Its views take ActionClickListener kinds 0, 1 and 2.
 */
class ActionDialog(context: Context) : BaseCenterPopup<ActionDialog.Views>(context) {

    /** The views of dialog_room_action. */
    class Views(private val root: View) : ViewBinding {
        val tvReport: TextView = root.findViewById<View>(R.id.tv_room_action_report) as TextView
        val tvKeep: TextView = root.findViewById<View>(R.id.tv_room_action_keep) as TextView
        val tvExit: TextView = root.findViewById<View>(R.id.tv_room_action_exit) as TextView
        override fun getRoot(): View = root
    }

    @JvmField var firstAction: Runnable? = null
    @JvmField var secondAction: Runnable? = null

    override fun getImplLayoutId(): Int = R.layout.dialog_room_action

    override fun getLogTag(): String = "ActionDialog"

    override fun getViewBinding(): Views = Views(popupImplView)

    override fun setupDialog() {
        super.setupDialog()
        mViewBinding?.apply {
            tvReport.setOnClickListener(ActionClickListener(this@ActionDialog, 0))
            tvKeep.setOnClickListener(ActionClickListener(this@ActionDialog, 1))
            tvExit.setOnClickListener(ActionClickListener(this@ActionDialog, 2))
        }
    }
}
