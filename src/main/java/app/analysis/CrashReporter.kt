package app.analysis

/** Records a crash for analysis ([CrashAnalyzer]). */
object CrashReporter {
    @JvmStatic
    fun record(crash: Throwable?) = CrashAnalyzer.analyze(crash)
}
