/*
 * Throttles progress reports for a transfer and keeps a running average rate, and separately
 * builds a timing report for a finished task. onBytesTransferred adds each delta and skips reports
 * that come closer together than minIntervalMs unless the transfer is done. It samples a
 * bytes-per-second rate into the tracker's queue at most once a second, then passes bytes, total
 * and the average rate to the listener. j reads the same fields as set by the other constructor,
 * where owner is a manager and tracker an API key, and posts a message to the manager's handler.
 * Each constructor supports only its own method, since each method casts owner to a different
 * type.
 */
package app.transfer

import android.os.Handler
import android.os.SystemClock
import b4.c_2
import b4.l_2
import com.google.android.gms.common.api.Status
import java.util.concurrent.LinkedBlockingQueue
import progress.SpeedTracker
import y3.e_2
import y3.o_2
import z3.f_2

class TransferMonitor : c_2 {
    /**
     * Minimum gap between listener reports in onBytesTransferred; j instead uses it as the method
     * key for findConfiguration and puts it into the report.
     */
    val minIntervalMs: Int
    val owner: Any
    /**
     * The listener constructor leaves this null, so it must be set to a SpeedTracker before the
     * first progress call.
     */
    var tracker: Any? = null
    var bytesTransferred = 0L
    var lastUpdateTime = 0L

    constructor(manager: e_2, minIntervalMs: Int, apiKey: y3.a_2, bytesTransferred: Long, lastUpdateTime: Long) {
        this.owner = manager
        this.minIntervalMs = minIntervalMs
        this.tracker = apiKey
        this.bytesTransferred = bytesTransferred
        this.lastUpdateTime = lastUpdateTime
    }

    constructor(minIntervalMs: Int, listener: OnTransferProgressListener) {
        this.minIntervalMs = minIntervalMs
        this.owner = listener
    }

    fun onBytesTransferred(deltaBytes: Long, totalBytes: Long) {
        // A delta of -1 means the transfer ended: nothing is added and the report is forced.
        if (deltaBytes != -1L) bytesTransferred += deltaBytes
        val isComplete = bytesTransferred == totalBytes || deltaBytes == -1L
        val now = SystemClock.elapsedRealtime()
        // With minIntervalMs 200, a call 150 ms after the last report returns without reporting
        // unless the transfer is complete.
        if (now - lastUpdateTime < minIntervalMs && !isComplete) return
        val tracker = this.tracker as SpeedTracker?
            ?: throw UninitializedPropertyAccessException("lateinit property speeder has not been initialized")
        val currentBytes = bytesTransferred
        val queue = tracker.samples as LinkedBlockingQueue<Long>
        val elapsed = now - tracker.lastTime
        // A new rate sample is taken at most once a second, unless the transfer finished or no sample exists yet
        if (elapsed >= 1000L || isComplete || queue.isEmpty()) {
            // A zero gap is treated as 1 ms to avoid dividing by zero.
            val dt = if (elapsed == 0L) 1L else elapsed
            // For example, 500000 new bytes over 1250 ms give 500000 * 1000 / 1250 = 400000 bytes
            // per second.
            val rateBps = (currentBytes - tracker.lastBytes) * 1000 / dt
            // When the queue refuses a new sample, samples are dropped from the head, oldest
            // first, until it fits, keeping a window of recent rates.
            while (!queue.offer(rateBps)) queue.poll()
            // Clearing the cache forces the average below to be recomputed from the updated queue.
            tracker.cachedAverage = null
            tracker.lastBytes = currentBytes
            tracker.lastTime = now
        }
        // The average is recomputed only after a new sample and reused until the next one; samples
        // 300 and 500, for example, give 400.
        var cachedAverage = tracker.cachedAverage as Long?
        if (cachedAverage == null) {
            var sum = 0.0
            var count = 0
            for (s in queue) {
                sum += s.toDouble()
                if (++count < 0) throw ArithmeticException("Count overflow has happened.")
            }
            val avg = if (count == 0) Double.NaN else sum / count
            cachedAverage = avg.toLong()
            tracker.cachedAverage = cachedAverage
        }
        // On completion the reported total is the counted bytes, which also covers the -1 case,
        // where totalBytes need not match.
        val reportedTotal = if (isComplete) bytesTransferred else totalBytes
        (owner as OnTransferProgressListener).onProgress(bytesTransferred, reportedTotal, cachedAverage)
        // The report time moves only after a report, so skipped calls do not push back the next
        // one.
        lastUpdateTime = now
    }

    override fun j(task: l_2) {
        val manager = owner as e_2
        // Nothing is posted when manager.b() is false, the global config has b false, no entry
        // exists for the key, or the entry's client is not a z3.e_2.
        if (!manager.b()) return
        val globalConfig = z3.k.a().a as z3.l_2?
        if (globalConfig != null && !globalConfig.b) return
        val apiKey = tracker as y3.a_2
        val entry = manager.j.get(apiKey) as o_2? ?: return
        val client = entry.e
        if (client !is z3.e_2) return

        // Under this constructor, bytesTransferred holds the value passed at construction, and
        // only a positive value lets timing data into the report.
        var success = bytesTransferred > 0L
        val timeout: Int
        var interval: Int
        val maxRetry: Int
        if (globalConfig != null) {
            success = success && globalConfig.c
            timeout = globalConfig.d
            interval = globalConfig.e
            maxRetry = globalConfig.a
            // For a client with v set and d() false, a matching configuration overrides the flag
            // and the interval; when none matches, j ends with nothing sent.
            if (client.v != null && !client.d()) {
                val rule = findConfiguration(entry, client, minIntervalMs) ?: return
                success = rule.c && bytesTransferred > 0L
                interval = rule.e
            }
        } else {
            // Without a global config, the message gets the fixed values 0, 5000 and 100 in the
            // slots the config would fill.
            maxRetry = 0
            interval = 100
            timeout = 5000
        }

        var resultCode = 100
        var errorCode = 0
        // Result codes are 0 when task.h() is true; a Status code and its connection error, or -1,
        // for an x3.d_2 error; 101 and -1 for any other error; and 100 and -1 when task.d is true.
        if (task.h()) {
            resultCode = 0
        } else if (!task.d) {
            val error = task.d()
            if (error is x3.d_2) {
                val status: Status = error.a
                resultCode = status.statusCode
                errorCode = status.connectionResult?.errorCode ?: -1
            } else {
                resultCode = 101
                errorCode = -1
            }
        } else {
            errorCode = -1
        }

        val totalBytes: Long
        val modifiedTime: Long
        var processedTime = -1
        // Timing goes in only when allowed: the end time is the wall clock and the duration is
        // elapsedRealtime minus lastUpdateTime, so 12000 and 9500 give 2500 ms; otherwise both
        // times are 0 and the duration is -1.
        if (success) {
            totalBytes = bytesTransferred
            val startTime = lastUpdateTime
            modifiedTime = System.currentTimeMillis()
            processedTime = (SystemClock.elapsedRealtime() - startTime).toInt()
        } else {
            totalBytes = 0L
            modifiedTime = 0L
        }
        val message = z3.j(minIntervalMs, resultCode, errorCode, totalBytes, modifiedTime, null, null, client.q, processedTime)
        val flags = y3.u_2(message, maxRetry, timeout, interval)
        val handler: Handler = manager.n
        // The report is queued on the manager's handler as what 18, not handled inline.
        handler.sendMessage(handler.obtainMessage(18, flags))
    }

    companion object {
        // Returns the client's configuration only if it is enabled, covers the method key and the entry is below its limit
        @JvmStatic
        fun findConfiguration(entry: o_2, client: z3.e_2, methodKey: Int): f_2? {
            val connectionInfo = client.v
            val configuration = connectionInfo?.d
            if (configuration != null && configuration.b) {
                val includedKeys = configuration.d
                // An included-key list takes precedence and the excluded list is then ignored;
                // included keys 3 and 7 with key 5, for example, give null.
                if (includedKeys != null) {
                    if (methodKey !in includedKeys) return null
                } else {
                    val excludedKeys = configuration.f
                    if (excludedKeys != null && methodKey in excludedKeys) return null
                }
                // An entry whose o equals e already fails, so 5 against 5 returns null.
                if (entry.o < configuration.e) return configuration
            }
            return null
        }
    }
}
