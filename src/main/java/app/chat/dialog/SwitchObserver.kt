/*
 * Observes LiveData events for a MessageDialog, with the action chosen by kind. Kinds 0 and 1 pass
 * owner.refreshRunnable to the handler's cancel and then post it again after 100 ms. Any other
 * kind casts the value to EventFamilyApply and hands it to MessageDialog.showFamilyApplyBadge.
 */
package app.chat.dialog

import androidx.lifecycle.Observer
import com.nw.nawa.voice.manager.socketio.EventFamilyApply

class SwitchObserver(val owner: MessageDialog, val kind: Int) : Observer<Any> {

    override fun onChanged(it: Any) {
        when (kind) {
            0 -> {
                val mainHandler = owner.handler
                val refreshFlushRunnable = owner.refreshRunnable
                mainHandler.cancel(refreshFlushRunnable)
                mainHandler.postDelayed(refreshFlushRunnable, 100L)
                return
            }
            1 -> {
                val mainHandler = owner.handler
                val refreshFlushRunnable = owner.refreshRunnable
                mainHandler.cancel(refreshFlushRunnable)
                mainHandler.postDelayed(refreshFlushRunnable, 100L)
                return
            }
            else -> {
                MessageDialog.showFamilyApplyBadge(owner, it as EventFamilyApply)
                return
            }
        }
    }

}
