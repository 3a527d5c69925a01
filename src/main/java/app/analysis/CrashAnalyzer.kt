package app.analysis

import app.report.ReportData
import app.report.ReportType

/** Keeps an analysis report of each crash it is given. */
object CrashAnalyzer {
    @JvmStatic
    fun analyze(crash: Throwable?) {
        if (crash == null) return
        ReportData(crash, ReportType.Analysis).save()
    }
}
