package app.report

/** The kinds of instrument reports the app keeps. */
enum class ReportType(val fileTag: String) {
    Analysis("analysis_log"),
    CrashReport("crash_log"),
    CrashShield("shield_log"),
    ThreadCheck("thread_check_log"),
    AnrReport("anr_log")
}
