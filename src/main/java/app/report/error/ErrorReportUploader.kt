package app.report.error

import app.report.ReportData
import app.report.ReportType
import sdk.AppInfo
import java.io.File

/**
 * Collects the saved crash reports, newest first, for upload. No report server is reachable from
 * this build, so the reports stay in the instrument folder.
 */
object ErrorReportUploader {
    /** The saved report files of [type], newest first. */
    @JvmStatic
    fun savedReports(type: ReportType): List<File> {
        val dir = ReportData.instrumentDir(AppInfo.getApplicationContext())
        return (dir.listFiles { f -> f.name.startsWith(type.fileTag) } ?: emptyArray())
            .sortedByDescending { it.lastModified() }
    }
}
