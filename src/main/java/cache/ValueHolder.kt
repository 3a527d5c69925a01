package cache

/** Two values held together until they are cleared (TaskRunnable 5). */
class ValueHolder {
    @JvmField
    var primary: Any? = null

    @JvmField
    var secondary: Any? = null
}
