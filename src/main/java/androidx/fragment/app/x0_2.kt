package androidx.fragment.app

/**
 * The fragment transitions' helper (the app's own object, under the compiled name that
 * app.task.DispatchRunnable names); [a] is its one instance.
 */
object x0_2 {
    @JvmField
    val a = this
}
