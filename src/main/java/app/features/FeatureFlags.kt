package app.features

/** What the crash reporter collects. */
data class FeatureFlags(
    val collectReports: Boolean,
    val collectAnrs: Boolean,
    val collectBuildIds: Boolean,
)
