package roomdialog

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.function.BinaryOperation
import app.ui.base.BaseCenterPopup
import com.nw.nawa.voice.R

/**
 * Asks before leaving the room; [flag] true when the user holds a seat (the text says so).
 * [callback] gets (true, flag) on OK and (false, flag) on Cancel, after the dialog closes.
 */
class RoomTipDialog(context: Context) : BaseCenterPopup<RoomTipDialog.Views>(context) {

    /** The views of dialog_room_tip. */
    class Views(private val root: View) : ViewBinding {
        val tvContent: TextView = root.findViewById<View>(R.id.tv_room_tip_content) as TextView
        val tvCancel: TextView = root.findViewById<View>(R.id.tv_room_tip_cancel) as TextView
        val tvConfirm: TextView = root.findViewById<View>(R.id.tv_room_tip_confirm) as TextView
        override fun getRoot(): View = root
    }

    @JvmField var flag = false
    @JvmField var callback: BinaryOperation? = null

    override fun getImplLayoutId(): Int = R.layout.dialog_room_tip

    override fun getLogTag(): String = "RoomTipDialog"

    override fun getViewBinding(): Views = Views(popupImplView)

    override fun setupDialog() {
        super.setupDialog()
        mViewBinding?.apply {
            tvContent.setText(if (flag) R.string.room_tip_leave_seat else R.string.room_tip_leave)
            tvCancel.setOnClickListener {
                dismiss()
                callback?.invoke(false, flag)
            }
            tvConfirm.setOnClickListener {
                dismiss()
                callback?.invoke(true, flag)
            }
        }
    }
}
