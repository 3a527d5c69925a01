package app.state

/**
 * App-wide room state read by MainActivity's socket observer (MainEventObserver kind 1): the
 * relation-car entrance is fetched on a socket connect only while [roomMode] is 0. Nothing in the
 * app sets another mode yet, so it stays 0.
 */
object AppState {
    @JvmField
    var roomMode: Int = 0
}
