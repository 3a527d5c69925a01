package analytics

/** Reads consent states from their stored characters. */
object ConsentCodes {
    /** The state stored as [code]; an unknown character reads as UNINITIALIZED. */
    @JvmStatic
    fun fromCode(code: Char): ConsentStatus =
        ConsentStatus.entries.firstOrNull { it.code == code } ?: ConsentStatus.UNINITIALIZED
}
