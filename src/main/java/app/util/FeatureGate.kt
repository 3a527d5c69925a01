package app.util

/** Whether gift and medal animation files are fetched ahead of showing them (on unless switched off). */
object FeatureGate {
    @JvmField var enable: Boolean = true

    @JvmStatic fun isEnabled(): Boolean = enable
}
