package app.layout

import android.view.View

/** Looks up a view by id anywhere under a root view, as view bindings do; null when it is missing. */
object ViewLookup {
    @JvmStatic
    fun findChildViewById(id: Int, root: View?): View? = root?.findViewById(id)
}

/** The same lookup as a top-level function. */
fun findViewByIdRecursive(id: Int, root: View?): View? = root?.findViewById(id)
