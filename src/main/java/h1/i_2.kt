package h1

import android.view.View

/** Finds a view by id anywhere under a root view, as view bindings do; null when it is missing. */
@Suppress("ClassName")
object i_2 {
    @JvmStatic
    fun c(id: Int, root: View?): View? = root?.findViewById(id)
}
