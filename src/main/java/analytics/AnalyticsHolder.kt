package analytics

import com.google.firebase.analytics.FirebaseAnalytics

/** The app's analytics instance, made once under [lock]. */
object AnalyticsHolder {
    @JvmField
    val lock = Any()

    @JvmField
    @Volatile
    var instance: FirebaseAnalytics? = null
}
