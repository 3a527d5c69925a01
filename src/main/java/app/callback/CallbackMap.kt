package app.callback

/** Callbacks by key; [values] are the registered CallbackEntry objects. */
interface CallbackMap {
    val values: Collection<Any?>
}
