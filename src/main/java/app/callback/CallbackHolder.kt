package app.callback

/** Holds a callback until it is closed; dispose lets go of it. */
interface CallbackHolder {
    var closed: Boolean

    fun dispose()
}
