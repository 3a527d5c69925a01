package androidx.fragment.app

/**
 * A transition effect between fragments (the app's own class, under the compiled name that
 * app.task.DispatchRunnable names): [o] is true when it runs for a pop (back navigation).
 */
class p_2(@JvmField val o: Boolean)
