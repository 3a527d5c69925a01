package app.core

/** Install-referrer reading: its log tag. */
object ReferrerUtil {
    const val TAG = "InstallReferrerUtil"
}
