package events

/** Tells a listener of one state change. */
fun interface EventDispatch {
    fun dispatch(listener: StateListener, state: StateInfo?, flag: Boolean)
}
