package action

import android.view.View
import app.ui.base.BaseFragment

/** A tap on a page's view, by [kind]: 23 closes the page ([target], a BaseFragment). */
class FragmentAction(@JvmField val kind: Int, @JvmField val target: Any?) : (View) -> Any? {
    override fun invoke(view: View): Any? {
        when (kind) {
            23 -> (target as BaseFragment).pop()
            else -> throw IllegalArgumentException("FragmentAction kind $kind")
        }
        return Unit
    }
}
