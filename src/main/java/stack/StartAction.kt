package stack

import android.view.View
import androidx.fragment.app.FragmentManager
import fragments.FragmentFinder

/**
 * Adds [fragment] on top of [manager]'s stack, in the container of the current top page (or the
 * activity's first fragment container), and hides the page below. The first page is the root
 * and cannot be popped; a page started above it is a back stack entry, so the fragment manager's
 * popBackStack (the pages that call it) removes it and shows the page below again. With [below], the
 * last page of that class (the one a pop queued before this start keeps) is the page below, if any.
 */
class StartAction(val runner: TransactionRunner, val fragment: SupportFragment, val manager: FragmentManager, val below: Class<*>? = null) : StackAction() {
    override fun run() {
        val top = manager.fragments.lastOrNull { below?.isInstance(it) == true } as? SupportFragment ?: FragmentFinder.getTopFragment(manager, 0)
        var containerId = top?.delegate?.containerId ?: 0
        if (containerId == 0) {
            val root = runner.activity.findViewById<View>(android.R.id.content)
            containerId = FragmentFinder.findContainerId(root)
            if (containerId == View.NO_ID) containerId = android.R.id.content
        }
        fragment.delegate.inStack = true
        fragment.delegate.canPop = top != null
        fragment.delegate.containerId = containerId
        val transaction = manager.beginTransaction()
        transaction.add(containerId, fragment, fragment.javaClass.name)
        if (top != null && top.isAdded) transaction.hide(top)
        if (top != null) transaction.addToBackStack(fragment.javaClass.name)
        fragment.delegate.backStackId = transaction.commitAllowingStateLoss()
    }
}
