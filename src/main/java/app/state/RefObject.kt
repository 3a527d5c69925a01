package app.state

/** Holds the page-state view laid over a screen's content (see app.loading.StateLayoutHelper). */
class RefObject(@JvmField var stateView: Any?)
