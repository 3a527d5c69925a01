package fragments

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import stack.SupportFragment

/** Looks fragments up in a fragment manager's stack. */
object FragmentFinder {

    /**
     * The last added stack fragment of [manager], in container [containerId] (0: any container),
     * or null.
     */
    @JvmStatic
    fun getTopFragment(manager: FragmentManager, containerId: Int): SupportFragment? {
        val list = manager.fragments
        for (i in list.indices.reversed()) {
            val fragment = list[i]
            if (fragment is SupportFragment && (containerId == 0 || containerId == fragment.delegate.containerId)) {
                return fragment
            }
        }
        return null
    }

    /** The stack fragment added just before [fragment] in its manager, or null. */
    @JvmStatic
    fun getPreFragment(fragment: Fragment): SupportFragment? {
        val manager = fragment.parentFragmentManager
        val list = manager.fragments
        val index = list.indexOf(fragment)
        for (i in index - 1 downTo 0) {
            val previous = list[i]
            if (previous is SupportFragment && previous.delegate.inStack) return previous
        }
        return null
    }

    /** The fragment of class [type] in [manager], found by its tag (the class name), or null. */
    @JvmStatic
    fun findFragment(type: Class<*>, manager: FragmentManager): Fragment? {
        manager.findFragmentByTag(type.name)?.let { return it }
        return manager.fragments.lastOrNull { type.isInstance(it) }
    }

    /** The id of the first fragment container under [root], or [View.NO_ID]. */
    @JvmStatic
    fun findContainerId(root: View?): Int {
        if (root is FragmentContainerView && root.id != View.NO_ID) return root.id
        if (root is ViewGroup) {
            for (i in 0 until root.childCount) {
                val id = findContainerId(root.getChildAt(i))
                if (id != View.NO_ID) return id
            }
        }
        return View.NO_ID
    }
}
