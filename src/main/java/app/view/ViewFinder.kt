package app.view

import android.view.View

/**
 * Finds a view by id anywhere under a root view, as view bindings do; null when the root or the
 * view is missing. The names differ only by where they are called from.
 */
object ViewFinder {

    @JvmStatic
    fun find(id: Int, root: View?): View? = root?.findViewById(id)

    @JvmStatic
    fun findById(id: Int, root: View?): View? = root?.findViewById(id)

    @JvmStatic
    fun findChild(id: Int, root: View?): View? = root?.findViewById(id)

    /** The same lookup, typed by the caller. */
    @JvmStatic
    @JvmName("findChildAs")
    @Suppress("UNCHECKED_CAST")
    fun <T : View> findChild(id: Int, root: View?): T? = root?.findViewById<View>(id) as T?

    @JvmStatic
    fun findChildById(id: Int, root: View?): View? = root?.findViewById(id)

    @JvmStatic
    fun findChildView(id: Int, root: View?): View? = root?.findViewById(id)

    /** The same lookup, typed by the caller. */
    @JvmStatic
    @JvmName("findChildViewAs")
    @Suppress("UNCHECKED_CAST")
    fun <T : View> findChildView(id: Int, root: View?): T? = root?.findViewById<View>(id) as T?

    @JvmStatic
    fun findChildViewById(id: Int, root: View?): View? = root?.findViewById(id)

    /** The same lookup, typed by the caller. */
    @JvmStatic
    @JvmName("findChildViewByIdAs")
    @Suppress("UNCHECKED_CAST")
    fun <T : View> findChildViewById(id: Int, root: View?): T? = root?.findViewById<View>(id) as T?

    @JvmStatic
    fun findView(id: Int, root: View?): View? = root?.findViewById(id)

    /** The same lookup, typed by the caller. */
    @JvmStatic
    @JvmName("findViewAs")
    @Suppress("UNCHECKED_CAST")
    fun <T : View> findView(id: Int, root: View?): T? = root?.findViewById<View>(id) as T?

    @JvmStatic
    fun findViewById(id: Int, root: View?): View? = root?.findViewById(id)

    @JvmStatic
    fun findViewByIdRecursive(id: Int, root: View?): View? = root?.findViewById(id)

    /** The same lookup, typed by the caller. */
    @JvmStatic
    @JvmName("findViewByIdRecursiveAs")
    @Suppress("UNCHECKED_CAST")
    fun <T : View> findViewByIdRecursive(id: Int, root: View?): T? = root?.findViewById<View>(id) as T?
}
