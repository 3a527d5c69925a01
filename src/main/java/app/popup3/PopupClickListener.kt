/*
 * Handles a click for an AnimTrack holder in one of two ways chosen by mode. Mode 0 shows a
 * CombSelectDialog above the row's right icon, with the left icon passed as its arrowView. Any
 * other mode passes the holder's panelType to OrbitStream.deliverObserver with 1.
 */
package app.popup3

import android.view.View
import app.binding.SwitchableItemBinding
import app.binding.apply.AnimTrack
import app.event.dispatch.PopupHelper
import app.valnoto.history.ActionDispatcher
import app.popup.callback.AttentionCallback
import app.stream.OrbitStream
import app.topup.CombSelectDialog
import app.util.ResourceUtils

class PopupClickListener(
    val holder: AnimTrack,
    val mode: Int // 0=弹出选择框, 其他=分发位置
) : View.OnClickListener {

    override fun onClick(v: View) {
        if (mode == 0) {
            // 在右侧图标上方弹出选择框
            val binding = holder.binding as SwitchableItemBinding
            val relativeView = binding.iconRight
            val downArrow = binding.iconLeft
            val callback = ActionDispatcher(14, binding, holder)
            // The !! throws a NullPointerException when ResourceUtils returns no top activity, so
            // no popup is shown in that case.
            val context = ResourceUtils.getTopActivity()!!
            val popup = CombSelectDialog(context)
            popup.selectListener = callback
            popup.arrowView = downArrow
            // The popup is placed on the Top side of the right icon, with offsets 0 and 5dp.
            PopupHelper.showPopupAtView(
                context, popup, relativeView,
                AttentionCallback.Top,
                0, ResourceUtils.dp2px(5f), false
            )
        } else {
            // panelType is cast to Int?, so null passes through and any non-Int value throws
            // ClassCastException.
            OrbitStream.deliverObserver(1, holder.panelType as Int?)
        }
    }
}
