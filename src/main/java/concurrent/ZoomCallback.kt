package concurrent

/** The completer a future hands to its producer. */
interface ZoomCallback
