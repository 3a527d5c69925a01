package remote

/**
 * The social SDK's settings for the app id: whether codeless event tracking is on, and the event
 * rules (JSON) that mark events and parameters deprecated or filtered.
 */
class AppSettings(
    @JvmField val codelessEnabled: Boolean = false,
    @JvmField val eventRulesJson: String? = null,
    @JvmField val filterRules: String? = null
)
