package stack

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import fragments.FragmentFinder

/**
 * A fragment that can be a page of a fragment stack. It gets onVisible and onInvisible as it is
 * resumed, paused, shown or hidden, and back presses through onBackPressedSupport.
 */
open class SupportFragment : Fragment() {
    val delegate = StackState()

    /** Return true when the back press was handled here. */
    open fun onBackPressedSupport(): Boolean = false

    /** Called with the new arguments when this page is started again while on the stack. */
    open fun onNewBundle(args: Bundle?) {}

    open fun onVisible() {}

    open fun onInvisible() {}

    override fun onResume() {
        super.onResume()
        if (!isHidden) onVisible()
    }

    override fun onPause() {
        super.onPause()
        if (!isHidden) onInvisible()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) onInvisible() else if (isResumed) onVisible()
    }

    /** The child fragment of class [type], or null. */
    fun findChildFragment(type: Class<*>): Fragment? = FragmentFinder.findFragment(type, childFragmentManager)

    /** The fragment of class [type] beside this one, or null. */
    fun findFragment(type: Class<*>): Fragment? = FragmentFinder.findFragment(type, parentFragmentManager)

    /**
     * Adds [fragments] as children in container [containerId], showing the one at [showPosition]
     * and hiding the others.
     */
    fun loadMultipleRootFragment(containerId: Int, showPosition: Int, vararg fragments: Fragment?) {
        val transaction = childFragmentManager.beginTransaction()
        fragments.forEachIndexed { index, fragment ->
            if (fragment == null) return@forEachIndexed
            if (fragment is SupportFragment) {
                fragment.delegate.containerId = containerId
                fragment.delegate.canPop = false
            }
            transaction.add(containerId, fragment, fragment.javaClass.name)
            if (index != showPosition) transaction.hide(fragment)
        }
        transaction.commitAllowingStateLoss()
    }

    /** Shows the child [show] and hides the other children of its container. */
    fun showHideFragment(show: Fragment?) {
        if (show == null) return
        val transaction = childFragmentManager.beginTransaction()
        val containerId = (show as? SupportFragment)?.delegate?.containerId ?: 0
        for (child in childFragmentManager.fragments) {
            if (child === show) continue
            val childContainer = (child as? SupportFragment)?.delegate?.containerId ?: 0
            if (containerId == 0 || childContainer == containerId) transaction.hide(child)
        }
        transaction.show(show)
        transaction.commitAllowingStateLoss()
    }

    /** Starts [fragment] as a new page on top of this page's stack; with [below], the page hidden under it is the last of that class (StartAction). */
    @JvmOverloads
    fun start(fragment: SupportFragment, below: Class<*>? = null) {
        val activity = requireActivity()
        val runner = TransactionRunner(activity)
        fragment.delegate.containerId = delegate.containerId
        runner.execute(parentFragmentManager, StartAction(runner, fragment, parentFragmentManager, below))
    }

    /**
     * Starts [fragment] with a launch mode: 2 (single task) brings back the page of its class that
     * is on the stack already, with its new arguments, instead of adding a second one.
     */
    fun start(fragment: SupportFragment, launchMode: Int) {
        val existing = if (launchMode == 2) findFragment(fragment.javaClass) as? SupportFragment else null
        if (existing == null) return start(fragment)
        popTo(fragment.javaClass)
        existing.onNewBundle(fragment.arguments)
    }

    /** Removes the pages above the page of class [type] (it stays and is shown). */
    fun popTo(type: Class<*>) {
        val manager = parentFragmentManager
        val runner = TransactionRunner(requireActivity())
        runner.execute(manager, object : StackAction() {
            override fun run() {
                val list = manager.fragments
                val index = list.indexOfLast { type.isInstance(it) }
                if (index < 0) return
                val entry = list.drop(index + 1).firstOrNull { it is SupportFragment && it.delegate.backStackId >= 0 }
                if (entry != null) return manager.popBackStack((entry as SupportFragment).delegate.backStackId, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                val transaction = manager.beginTransaction()
                for (i in index + 1 until list.size) {
                    val page = list[i]
                    if (page is SupportFragment && page.delegate.inStack) transaction.remove(page)
                }
                transaction.show(list[index])
                transaction.commitAllowingStateLoss()
            }
        })
    }

    /** Removes the pages above the page of class [type], then starts [fragment] on top of it. */
    fun startWithPopTo(fragment: SupportFragment, type: Class<*>) {
        popTo(type)
        // The pop is applied after the start is set up, so the start hides the page the pop keeps.
        start(fragment, type)
    }

    /** Removes this page from its stack. */
    fun pop() {
        val runner = TransactionRunner(requireActivity())
        runner.execute(parentFragmentManager, PopAction(runner, parentFragmentManager, this))
    }

    fun hideSoftInput(view: View?) {
        val target = view ?: activity?.currentFocus ?: return
        val manager = target.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.hideSoftInputFromWindow(target.windowToken, 0)
    }

    fun showSoftInput(view: View) {
        view.requestFocus()
        val manager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /** Runs [action] on the main thread once the view is laid out; dropped without a view. */
    fun post(action: Runnable) {
        view?.post(action)
    }

}
