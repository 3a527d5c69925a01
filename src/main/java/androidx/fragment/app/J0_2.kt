package androidx.fragment.app

/**
 * A fragment operation that runs effects (the app's own type, under the compiled name that
 * app.task.DispatchRunnable names; androidx keeps its operation internal): [c] is the fragment it
 * moves, and c(effect) tells it that one of its effects has ended.
 */
interface J0_2 {
    val c: Fragment

    fun c(effect: e_2)
}
