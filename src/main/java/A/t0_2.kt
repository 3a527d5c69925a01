package A

/** A bundle of config options, read by key ([d]), under its compiled name. */
@Suppress("ClassName")
open class t0_2 : Q_2 {
    @JvmField
    protected val options = LinkedHashMap<Any, Any?>()

    /** The option's value; an option that was never set throws IllegalArgumentException. */
    fun d(option: Any): Any? {
        if (!options.containsKey(option)) {
            throw IllegalArgumentException("Option does not exist: $option")
        }
        return options[option]
    }
}
