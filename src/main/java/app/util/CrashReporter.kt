package app.util

import app.report.ErrorReporter

/** Reports a failure that was caught and survived. */
object CrashReporter {
    @JvmStatic
    fun report(error: Throwable) = ErrorReporter.report(error)
}
