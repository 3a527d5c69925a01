package app.vap

/** State that several screens share: whether the sign-in prompt shows, and list page counters. */
object VapUtils {
    /** Whether the daily sign-in prompt is to be shown. */
    @JvmField var showingSign: Boolean = false

    /** The next page of the family share list to load (from 1). */
    @JvmField var retryCount: Int = 1

    /** The next page of the friend list to load (from 1). */
    @JvmField var priority: Int = 1
}
