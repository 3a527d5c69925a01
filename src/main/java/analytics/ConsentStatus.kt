package analytics

/** A consent's state; [code] is its character in a stored consent string. */
enum class ConsentStatus(@JvmField val code: Char) {
    UNINITIALIZED('-'),
    POLICY('+'),
    DENIED('0'),
    GRANTED('1'),
}
