package app.binding

import android.view.View

/** Finds a view of type [T] by id anywhere under a root view, as view bindings do. */
object ViewFinder {
    @JvmStatic
    fun <T : View> findChildViewById(id: Int, root: View): T? = root.findViewById(id)
}
