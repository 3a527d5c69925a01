package app.util2

/** Told when a transition's animation has ended. */
fun interface TransitionHelper {
    fun onTransitionEnd()
}
