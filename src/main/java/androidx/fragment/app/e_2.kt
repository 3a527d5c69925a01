package androidx.fragment.app

/**
 * An animation effect of a fragment operation (the app's own class, under the compiled name that
 * app.task.DispatchRunnable names): [c] is its animation's info.
 */
class e_2(@JvmField val c: Info) {
    /** An effect's info: [a] is the operation the effect belongs to. */
    class Info(@JvmField val a: J0_2)
}
