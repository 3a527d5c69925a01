package app.reportdata

import app.report.ReportData
import app.report.ReportType

/** Makes instrument reports. */
object ReportFactory {
    @JvmStatic
    fun report(error: Throwable?, type: ReportType): ReportData = ReportData(error, type)
}
