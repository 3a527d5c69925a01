package app.analytics

import android.os.Bundle

/** Gets each analytics event the app logs (its parameters), e.g. to keep it as a crash breadcrumb. */
fun interface AnalyticsEventReceiver {
    fun onAnalyticsEvent(bundle: Bundle)
}
