package reports

import app.report.ErrorReporter

/** Reports a failure off the main thread; kind 14: an SVGA animation that could not be loaded. */
class ReportTask(private val kind: Int, private val message: String?, private val url: String?) : Runnable {
    override fun run() {
        val what = if (kind == 14) "SVGA load failed" else "failure $kind"
        ErrorReporter.report("$what: $message url=$url")
    }
}
