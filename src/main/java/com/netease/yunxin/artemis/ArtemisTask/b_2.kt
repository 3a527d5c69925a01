/*
 * Packs many small callbacks into one class: the integer a picks the behaviour and b holds the
 * target, whose expected type depends on the method called. accept routes results and errors to
 * callback objects by code, onTick and onFinish drive a countdown panel, the two response methods
 * fill in a YXArtemisHttp task's result and report it, and a handles the outcome of a socket
 * reconnect attempt. A b whose type does not match the method called throws ClassCastException.
 */
package com.netease.yunxin.artemis.ArtemisTask

import android.util.SparseArray
import app.network.HttpManager
import callback.RequestCallback
import com.netease.yunxin.artemis.Artemis.f_2
import countdown.CountdownPanel
import app.binding.CountdownBinding
import app.callback.CallbackInterface
import frame.FrameItem
import functions.ValueConsumer
import net.SocketError
import org.json.JSONException
import org.json.JSONObject
import probehttp.ProbeHttpListener
import reconnect.ReconnectTimerTask
import socketio.ReconnectAction
import socketio.SocketManager
import app.timer.CountdownListener
import java.net.URL

class b_2(@JvmField val a: Int, @JvmField val b: Any?) : ProbeHttpListener, CountdownListener, ValueConsumer {
    /**
     * Fixes a to 12 and b to a new SparseArray, then adds one FrameItem per entry of the frame
     * array, keyed by the item's index; a later entry with the same index replaces an earlier one,
     * and a missing frame array makes getJSONArray throw JSONException.
     */
    @Throws(JSONException::class)
    constructor(json: JSONObject) : this(12, SparseArray<FrameItem>()) {
        val frame = json.getJSONArray("frame")
        val len = frame?.length() ?: 0
        for (i in 0 until len) {
            val line = frame?.getJSONObject(i)
                    ?: continue
            val item = FrameItem(line)
            @Suppress("UNCHECKED_CAST")
            (b as SparseArray<FrameItem>).put(item.index, item)
        }
    }

    /**
     * Listed success codes pass t to a CallbackInterface with status 200 and an empty message;
     * codes 3, 5, 7, 14, 20, 22, 24 and 26 treat t as a Throwable and report a request error for
     * the path from pathFor; unlisted codes, 12 among them, expect b to be a RequestCallback.
     */
    override fun accept(t: Any?) {
        when (a) {
            2, 4, 6, 13, 15, 17, 23, 25, 27, 29 -> (b as app.callback.CallbackInterface).onResult(200, t, "")
            3, 5, 7, 14, 20, 22, 24, 26 -> HttpManager.handleRequestError(pathFor(a), t as Throwable, b)
            9 -> HttpManager.handleRequestError("/game/h5/getCode", t as Throwable, b as CallbackInterface)
            16 -> HttpManager.handleRequestError("/family/hasApplyFamily", t as Throwable, b as CallbackInterface)
            8 -> (b as CallbackInterface).onResult(200, t, "")
            18 -> (b as CallbackInterface).onResult(200, t, "")
            19 -> (b as CallbackInterface).onResult(200, t, "")
            21 -> (b as CallbackInterface).onResult(200, t, "")
            28 -> (b as CallbackInterface).onResult(200, t, "")
            else -> (b as RequestCallback).onResult(200, t, "")
        }
    }

    /**
     * Code 26 and any other unlisted code map to the mute user list path.
     */
    private fun pathFor(code: Int) = when (code) {
        3 -> "/lottery/beanRank"
        5 -> "/egg/getRecentPrizes"
        7 -> "/egg/rewardList"
        14 -> "/family/checkFamilyChat"
        20 -> "/family/list"
        22 -> "/family/level/prize"
        24 -> "/family/task/info"
        else -> "/family/member/muteUserList"
    }

    override fun onFinish() {
        (b as CountdownPanel).onCountdownFinish()
    }

    override fun onResponseWithUrl(responseCode: Int, url: URL?, body: ByteArray?) {
        val artemis = b as YXArtemisHttp
        val endMill = System.currentTimeMillis()
        // Keeps at most the first 512 bytes, decoded with the platform default charset; a
        // 2000-byte body gives bytes 0 to 511, and a null or empty body gives an empty string.
        val bodyStr = if (body != null && body.isNotEmpty()) String(body, 0, Math.min(512, body.size)) else ""
        val detail = JSONObject()
        val rst = JSONObject()
        try {
            artemis.mCode = responseCode
            detail.put("httpcode", responseCode)
            detail.put("body", bodyStr)
            detail.put("cost_time", endMill - artemis.startMill)

            // A null url throws here and the catch skips the rest, so rst lacks both url and
            // httpcode while detail is already complete.
            rst.put("url", url!!.toString())
            rst.put("httpcode", responseCode)
        } catch (t: Throwable) {
            //ignore
        }

        f_2.a().b(artemis, detail.toString(), rst.toString(), artemis.mReportAddr)
    }

    /**
     * Splits milliseconds into days and a zero-padded clock: 90061000 ms is 90061 s, giving 1 day
     * with 3661 s left, then 1 hour, 1 minute and 1 second, shown as 1Days 01:01:01.
     */
    override fun onTick(timeStamp: Long) {
        var secondStamp = timeStamp / 1000
        val days = secondStamp / 86400
        secondStamp %= 86400
        val hours = secondStamp / 3600
        secondStamp %= 3600
        val minutes = secondStamp / 60
        val seconds = secondStamp % 60
        val strHours = if (hours < 10) "0$hours" else hours.toString()
        val strMinutes = if (minutes < 10) "0$minutes" else minutes.toString()
        val strSeconds = if (seconds < 10) "0$seconds" else seconds.toString()
        ((b as CountdownPanel).binding as CountdownBinding?)?.tvCountdown?.text =
            "${days}Days $strHours:$strMinutes:$strSeconds"
    }

    /**
     * Exceptions from the HTTP probe are dropped, so this path sends no report.
     */
    override fun onException(t: Throwable?) {
    }

    /**
     * Same steps as onResponseWithUrl, but the url comes from the task itself, so no passed URL
     * can be null here.
     */
    override fun onResponse(responseCode: Int, body: ByteArray?) {
        val artemis = b as YXArtemisHttp
        val endMill = System.currentTimeMillis()
        val bodyStr = if (body != null && body.isNotEmpty()) String(body, 0, Math.min(512, body.size)) else ""
        val detail = JSONObject()
        val rst = JSONObject()
        try {
            artemis.mCode = responseCode
            detail.put("httpcode", responseCode)
            detail.put("body", bodyStr)
            detail.put("cost_time", endMill - artemis.startMill)
            rst.put("url", artemis.url)
            rst.put("httpcode", responseCode)
        } catch (t: Throwable) {
            //ignore
        }
        f_2.a().b(artemis, detail.toString(), rst.toString(), artemis.mReportAddr)
    }

    /**
     * On error, reconnecting is cleared before reconnect() is called again and reconnect_error is
     * emitted with ex.
     */
    fun a(ex: SocketError?) {
        val connectionInfo = b as ReconnectAction
        val session = connectionInfo.task as ReconnectTimerTask
        if (ex != null) {
            SocketManager.logger.fine("reconnect attempt error")
            (session.manager as SocketManager).reconnecting = false
            (session.manager as SocketManager).reconnect()
            (session.manager as SocketManager).emitAll("reconnect_error", ex)
            return
        }

        SocketManager.logger.fine("reconnect success")
        val socket = session.manager as SocketManager
        // The attempt count is read before it is reset to 0, so the reconnect event carries the
        // number of attempts made.
        val data = socket.backoff.attempts
        (session.manager as SocketManager).reconnecting = false
        (session.manager as SocketManager).backoff.attempts = 0
        (session.manager as SocketManager).emitAll("reconnect", data)
    }

}
