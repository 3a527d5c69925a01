package androidx.core.view

/**
 * The project's completion callback that R8 kept under this name in androidx.core.view (not a
 * member of the AndroidX library): told the result when the work is done.
 */
interface t_2 {
    fun onComplete(result: Any?)
}
