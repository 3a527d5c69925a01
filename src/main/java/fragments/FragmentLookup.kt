package fragments

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/** Finds fragments that a fragment manager holds. */
object FragmentLookup {
    /** The first fragment of [type] (with [tag], when one is given), or null. */
    @JvmStatic
    fun <T : Fragment> find(type: Class<T>, tag: String?, manager: FragmentManager): T? {
        for (fragment in manager.fragments) {
            if (type.isInstance(fragment) && (tag == null || tag == fragment.tag)) return type.cast(fragment)
        }
        return null
    }

    /** The fragment at [index] of the manager's list, or null. */
    @JvmStatic
    fun findAt(manager: FragmentManager, index: Int): Fragment? = manager.fragments.getOrNull(index)
}
