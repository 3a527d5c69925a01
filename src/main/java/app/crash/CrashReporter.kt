package app.crash

/** Shortens a stack trace before it is recorded in a crash report. */
interface CrashReporter {
    fun trimStackTrace(trace: Array<StackTraceElement>): Array<StackTraceElement>
}
