package stack

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import fragments.FragmentFinder

/**
 * Removes [top] from [manager]'s stack and shows the page below it: a page that a back stack entry
 * started is popped with its entry (and any above it), so that nothing holds it afterwards.
 */
class PopAction(val runner: TransactionRunner, val manager: FragmentManager, val top: Fragment?) : StackAction() {
    override fun run() {
        if (top == null || !top.isAdded) return
        if (top is SupportFragment && top.delegate.backStackId >= 0) {
            manager.popBackStack(top.delegate.backStackId, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            return
        }
        val below = FragmentFinder.getPreFragment(top)
        val transaction = manager.beginTransaction()
        transaction.remove(top)
        if (below != null) transaction.show(below)
        transaction.commitAllowingStateLoss()
    }
}
