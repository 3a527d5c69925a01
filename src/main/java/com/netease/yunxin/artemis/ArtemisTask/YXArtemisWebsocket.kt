/*
 * Runs one network probe that opens a WebSocket to the hostname and port read from the task's ext
 * JSON, waits for it to end, and later builds a JSON result report. taskRun records startMill and
 * blocks the calling thread on two latches: the inner one is handed to ProbeSocketListener and the
 * outer one to ProbeBuilder, which also receives this object. aggregateResult reads mCode,
 * rawData, url and startMill as taskRun left them, so it is meant to run after taskRun.
 */
package com.netease.yunxin.artemis.ArtemisTask

import android.content.Context
import androidx.annotation.Keep
import com.google.android.gms.internal.measurement.I1_2
import com.netease.yunxin.artemis.Artemis.YXArtemisRunTaskCallback
import com.netease.yunxin.artemis.Artemis.c_2
import com.netease.yunxin.artemis.Artemis.f_2
import http.HttpClient
import app.client.ClientBuilder
import app.thread.ThreadUtils
import okhttp3.Request
import org.json.JSONObject
import probe.ProbeBuilder
import websocket.ProbeSocketListener
import websocket.ProbeTarget
import java.util.ArrayList
import java.util.Date
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@Keep
open class YXArtemisWebsocket(
    taskSpecName: String?,
    appKey: String?,
    intervalMLSecond: String?,
    taskType: Int,
    ext: JSONObject?,
    aggregator: String?,
    reportAddr: String?,
    runSC: Int,
    userDefineData: String?,
    context: Context?,
    property: String?,
    callback: YXArtemisRunTaskCallback?
) : c_2(
    taskSpecName,
    appKey,
    intervalMLSecond,
    taskType,
    userDefineData,
    property,
    callback
) {
    /**
     * Used for cost_time; it stays 0 if aggregateResult runs before taskRun.
     */
    private var startMill: Long = 0
    /**
     * Replaced by the probe target's URL only once taskRun gets past the host and port check.
     */
    private var url: String? = "nullUrl"
    private var hostname: String? = null
    private var port: String? = null
    /**
     * Sent as the report's message only when mCode is non-zero; taskRun overwrites it when the
     * outer wait times out or throws.
     */
    @JvmField
    var rawData: String = "nullRawData"

    /**
     * getString throws for a missing key, and the catch leaves that field null; hostname is read
     * first, so a missing port still keeps hostname, and either null makes taskRun return early.
     */
    init {
        try {
            hostname = ext?.getString("hostname")
            port = ext?.getString("port")
        } catch (t: Throwable) {
            //ignore
        }
    }

    override fun aggregateResult() {
        val endMill = System.currentTimeMillis()
        var resultData = ""
        var passMsg = "task_failed"
        // mCode 0 is success with an empty message; any other code keeps task_failed and reports
        // rawData as the message.
        if (0 == mCode) {
            passMsg = "connect success!"
        } else {
            resultData = rawData
        }
        val data = JSONObject()
        try {
            data.put("code", mCode)
            data.put("hostname", hostname ?: "")
            data.put("port", port ?: "")
            data.put("url", url ?: "")
            data.put("cost_time", endMill - startMill)
            data.put("message", resultData)
        } catch (t: Throwable) {
            //ignore
        }
        f_2.a().b(this, passMsg, data.toString(), mReportAddr)
    }

    override fun finishTask() {
    }

    override fun taskRun() {
        startMill = System.currentTimeMillis()
        // Without hostname or port the task returns at once, leaving mCode as it was and url as
        // its placeholder.
        if (hostname == null || port == null) {
            return
        }
        val countDownLatch = CountDownLatch(1)
        val host = hostname!!
        val portStr = port!!
        val sll = ProbeTarget(0)
        sll.host = host
        try {
            // A non-numeric port falls back to 0 instead of stopping the probe.
            sll.port = portStr.toInt()
        } catch (t: Throwable) {
            sll.port = 0
        }
        url  = sll.toUrl()
        val taskContext = I1_2(3, false)
        val taskCallback = ProbeBuilder(this, countDownLatch)
        val stages = ArrayList<String?>()
        try {
            val latch = CountDownLatch(1)
            val builder = ClientBuilder()
            // Connect gets 30 s and reads and writes 60 s each; the ping interval is built from
            // Int.MAX_VALUE milliseconds.
            builder.setConnectTimeout(30000L, TimeUnit.MILLISECONDS)
            builder.setReadTimeout(60000L, TimeUnit.MILLISECONDS)
            builder.setWriteTimeout(60000L, TimeUnit.MILLISECONDS)
            builder.pingInterval = ThreadUtils.toMillis(2147483647L, TimeUnit.MILLISECONDS)
            taskContext.b = HttpClient(builder)
            val reqTemp = Request.Builder()
            reqTemp.url(sll.toUrl())
            val request = reqTemp.build()
            // Each stage entry carries the current epoch millis, and the list goes to the listener
            // and to any failure report.
            stages.add("newWebSocket " + Date().time)
            taskContext.c = (taskContext.b as HttpClient).openWebSocket(request, ProbeSocketListener(taskContext, taskCallback, stages, latch, sll))
            try {
                // If the listener does not count the inner latch down within 120 s, -110 is
                // reported with the target and stages, and taskContext.i() is called.
                if (!latch.await(120000L, TimeUnit.MILLISECONDS)) {
                    ProbeBuilder.report(taskCallback, -110, false, "latch.await timeout: $sll", stages)
                    taskContext.i()
                }
            } catch (e: InterruptedException) {
                ProbeBuilder.report(taskCallback, -111, false, String.format("latch.await interrupted: %s %s", sll, e), stages)
                taskContext.i()
            }
        } catch (t: Throwable) {
            // Any throw while building the client or opening the socket reports -112 with the
            // target and the exception text.
            ProbeBuilder.report(taskCallback, -112, false, String.format("probe throw exception: %s %s", sll, t), stages)
            taskContext.i()
        }



        try{
            // The outer latch waits 130 s, 10 s longer than the inner wait; on timeout mCode
            // becomes -10, on an interrupt or other throw -11.
            if (!countDownLatch.await(130000L, TimeUnit.MILLISECONDS)) {
                mCode = -10
                rawData = "latch.await timeout"
            }
        } catch(t:Throwable) {
            mCode = -11
            rawData = "latch.await Throwable"
        }
    }
}
