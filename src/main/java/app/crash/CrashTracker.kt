/*
 * Keeps a process-wide record of objects that have thrown, so callers can check for an earlier
 * crash. Recording happens only while enabled is true. When SdkSettings also allows reporting, the
 * throwable is analysed and a CrashShield report is saved. The four trailing methods are aliases
 * of isCrashed and recordCrash.
 */
package app.crash

import app.analysis.CrashAnalyzer

import app.tasks.AudioPlayerHolder

import app.report.ReportType

import app.sdk.SdkSettings

import java.util.Collections
import java.util.WeakHashMap

object CrashTracker {
    /**
     * Backed by a WeakHashMap, so entries do not keep objects alive and membership uses equals and
     * hashCode.
     */
    private val crashedObjects: MutableSet<Any> = Collections.newSetFromMap(WeakHashMap())
    var enabled = false

    @JvmStatic
    fun isCrashed(item: Any): Boolean = item in crashedObjects

    @JvmStatic
    fun recordCrash(item: Any, crash: Throwable?) {
        // While disabled, nothing is recorded, so isCrashed stays false for new objects.
        if (!enabled) return
        crashedObjects.add(item)
        if (SdkSettings.isReportingEnabled()) {
            CrashAnalyzer.analyze(crash)
            AudioPlayerHolder.createReport(crash, ReportType.CrashShield).save()
        }
    }

    fun isObjectCrashing(item: Any): Boolean = isCrashed(item)

    fun handleThrowable(item: Any, crash: Throwable?) = recordCrash(item, crash)

    fun isCrashing(item: Any): Boolean = isCrashed(item)

    fun handle(item: Any, crash: Throwable?) = recordCrash(item, crash)
}
