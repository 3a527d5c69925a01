package app.action

/** An action posted to run later (a helper made lazily by a screen); perform runs it. */
fun interface PostedAction {
    fun perform()
}
