package analytics

/**
 * The kinds of consent the measurement stand-in keeps a status for. The declaration order is the
 * order of the stored consent string (TaggedDelegate kind 12), so it must not change.
 */
enum class ConsentType {
    AD_STORAGE,
    ANALYTICS_STORAGE,
}
