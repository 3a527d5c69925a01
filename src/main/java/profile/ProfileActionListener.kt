package profile

/**
 * Handles one step of a profile action once its value is known: [value] and [key] go with the
 * [callback] that gets the outcome (the other kinds of DispatchTask).
 */
fun interface ProfileActionListener {
    fun onAction(value: String?, callback: Any, key: String)

    companion object {
        @JvmStatic
        fun handle(listener: ProfileActionListener, value: String?, callback: Any, key: String) {
            listener.onAction(value, callback, key)
        }
    }
}
