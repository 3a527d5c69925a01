package text

/** Builders of message texts. */
object BuilderUtils {
    /** A builder holding [before], then [value], then [after], for the caller to continue. */
    @JvmStatic
    fun start(value: Long, before: String, after: String): StringBuilder =
        StringBuilder().append(before).append(value).append(after)
}
