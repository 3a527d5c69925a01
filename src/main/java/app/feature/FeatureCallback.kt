package app.feature

/** Told when a debug feature is switched on or off. */
interface FeatureCallback {
    fun setDebugFlag(enabled: Boolean)
}
