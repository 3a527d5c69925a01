package app.view

import android.view.View
import androidx.viewbinding.ViewBindings

/**
 * Finds a view by id in the subtrees of a root view's children, as view bindings do
 * (ViewBindings.findChildViewById); null when the root or the view is missing.
 */
object ViewFinder {

    @JvmStatic
    fun findChildViewById(id: Int, root: View?): View? = root?.let { ViewBindings.findChildViewById<View>(it, id) }

    /** The same lookup, typed by the caller. */
    @JvmStatic
    @JvmName("findChildViewByIdAs")
    @Suppress("UNCHECKED_CAST")
    fun <T : View?> findChildViewById(id: Int, root: View?): T? = root?.let { ViewBindings.findChildViewById<View>(it, id) } as T?
}
