package stack

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import fragments.FragmentFinder

/** Removes [top] from [manager]'s stack and shows the page below it. */
class PopAction(val runner: TransactionRunner, val manager: FragmentManager, val top: Fragment?) : StackAction() {
    override fun run() {
        if (top == null || !top.isAdded) return
        val below = FragmentFinder.getPreFragment(top)
        val transaction = manager.beginTransaction()
        transaction.remove(top)
        if (below != null) transaction.show(below)
        transaction.commitAllowingStateLoss()
    }
}
