package stack

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

/** Runs the fragment transactions of [activity]'s stack through one action queue. */
class TransactionRunner(val activity: FragmentActivity) {
    val actionQueue = ActionQueue()

    /** Queues [action]; it is dropped when [manager]'s state is already saved. */
    fun execute(manager: FragmentManager, action: StackAction) {
        actionQueue.enqueue(object : StackAction() {
            override fun run() {
                if (manager.isStateSaved || manager.isDestroyed) return
                action.run()
            }
        })
    }
}
