package app.reporttype

/** The kinds of instrument reports, under the name the crash handler imports. */
typealias ReportType = app.report.ReportType
