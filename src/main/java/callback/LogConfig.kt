package callback

/** Settings of a log extension registry: the extensions registered by name. */
open class LogConfig {
    @JvmField
    val extensions: MutableMap<Any?, Any?> = LinkedHashMap()
}
