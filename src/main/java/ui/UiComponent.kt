package ui

/** A component known under a key (for example the app's id that heartbeats are stored under). */
fun interface UiComponent {
    fun key(): String
}
