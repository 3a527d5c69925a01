package app.deps

/** The dependencies a composite service is built from: four providers, two sources and its settings. */
class ProviderSet(
    @JvmField val firstProvider: Any?,
    @JvmField val secondProvider: Any?,
    @JvmField val thirdProvider: Any?,
    @JvmField val fourthProvider: Any?,
    @JvmField val firstSource: Any?,
    @JvmField val secondSource: Any?,
    @JvmField val settings: Any?
)
