/*
 * Wraps the previous uncaught-exception handler. For each crash it first walks the cause chain. If
 * any level has a stack frame that InstrumentHelper.isFacebookFrame accepts, it analyzes the
 * top-level throwable and sends one crash report for it.
 */
package app.crashreport

import app.dialog.DialogUtils
import app.instrument.InstrumentHelper
import app.reportdata.ReportFactory
import app.report.ReportType
import app.analysis.CrashAnalyzer

/**
 * 崩溃处理器
 * 收集崩溃上下文并记录
 */
class CrashHandler(val defaultHandler: Thread.UncaughtExceptionHandler?) :
    Thread.UncaughtExceptionHandler {

    companion object {
        var instance: CrashHandler? = null
        val sDeferredQueueContainer = DialogUtils(29)
    }

    override fun uncaughtException(t: Thread, e: Throwable) {
        // 沿异常链逐层检查堆栈帧，遇到自身引用的 cause 时停止
        var current: Throwable? = e
        var prev: Throwable? = null
        while (current != null && current !== prev) {
            if (current.stackTrace.any { InstrumentHelper.isFacebookFrame(it) }) {
                // 命中目标堆栈帧，记录异常并发送崩溃报告，只处理一次
                CrashAnalyzer.analyze(e)
                ReportFactory.report(e, ReportType.CrashReport).send()
                break
            }
            prev = current
            current = current.cause
        }

        // Runs for every crash, reported or not; with a null previous handler, nothing further
        // handles the exception.
        defaultHandler?.uncaughtException(t, e)
    }
}
