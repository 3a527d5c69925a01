package analytics

/**
 * Where a consent status came from; [code] is its character in the stored consent string
 * (TaggedDelegate kind 12 writes and parses it).
 */
enum class ConsentSource(@JvmField val code: Char) {
    UNSET('0'),
    MANIFEST('1'),
    INITIALIZATION('2'),
    API('3'),
    TCF('4'),
}
