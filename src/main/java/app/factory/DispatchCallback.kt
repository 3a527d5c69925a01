/*
 * Lets one object serve whichever callback interface its caller uses, choosing behaviour by the
 * kind fixed at construction, with target holding that kind's payload. For network kinds,
 * accept(value) either reports success to a CallbackInterface with code 200 and an empty message,
 * or passes a Throwable to HttpManager.handleRequestError with an endpoint path. The other methods
 * send a request parcel to a bound service, read bytes from an InputStream target, or encode
 * through a writer target. Each method casts target to the type it expects, so calling it on an
 * instance built for another kind fails.
 */
package app.factory

import android.os.Parcel
import android.widget.TextView
import app.callback.CallbackInterface
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import dialog.mic.ApplyUpMicListDialog
import app.common.Logger2
import app.network.HttpManager
import com.google.android.gms.identitycredentials.GetCredentialRequest
import java.io.IOException
import java.io.InputStream
import java.util.EnumMap

class DispatchCallback(val kind: Int, var target: Any?) : Qc.b_2<Any?>, y3.j, H5.Writer, OnRefreshLoadMoreListener, T1.m_2 {
    override fun accept(value: Any?) {
        // Error kinds require value to be a Throwable. Kinds 6, 7, 8, 11, 14 and 26 up fall into
        // the else branch and report success.
        when (this.kind) {
            0 -> (target as CallbackInterface).onResult(200, value, "")
            1 -> {
                val e = value as Throwable
                HttpManager.handleRequestError("/photo/delPhoto", e, target)
            }

            2 -> (target as CallbackInterface).onResult(200, value, "")
            3 -> {
                val e = value as Throwable
                HttpManager.handleRequestError("/clubm/laborUnionInfo", e, target)
            }

            4 -> (target as CallbackInterface).onResult(200, value, "")
            5 -> {
                val e = value as Throwable
                HttpManager.handleRequestError("/photo/upload", e, target as CallbackInterface?)
            }

            9 -> (target as CallbackInterface).onResult(200, value, "")
            10 -> {
                val e = value as Throwable
                HttpManager.handleRequestError("/user/getUserInfo", e, target as CallbackInterface?)
            }

            12 -> (target as CallbackInterface).onResult(200, value, "")
            13 -> {
                val e = value as Throwable
                HttpManager.handleRequestError("/googlePlay/createOrder", e, target as CallbackInterface?)
            }

            15 -> (target as CallbackInterface).onResult(200, value, "")
            16 -> {
                val e = value as Throwable
                HttpManager.handleRequestError("/allrank/getAllRank", e, target as CallbackInterface?)
            }

            17 -> (target as CallbackInterface).onResult(200, value, "")
            18 -> {
                val e = value as Throwable
                HttpManager.handleRequestError("/index/getRecommendRoom", e, target as CallbackInterface?)
            }

            19 -> (target as CallbackInterface).onResult(200, value, "")
            20 -> {
                val e = value as Throwable
                HttpManager.handleRequestError("/index/roomAttention", e, target as CallbackInterface?)
            }

            21 -> (target as CallbackInterface).onResult(200, value, "")
            22 -> {
                val e = value as Throwable
                HttpManager.handleRequestError("/room/stream/mine", e, target as CallbackInterface?)
            }

            23 -> (target as CallbackInterface).onResult(200, value, "")
            24 -> {
                val e = value as Throwable
                HttpManager.handleRequestError("/index/getRegionRoomList", e, target as CallbackInterface?)
            }

            25 -> {
                // The value is logged before the callback runs.
                Logger2.log(4, "HttpManager", "上传成功 data=" + value)
                (target as CallbackInterface).onResult(200, value, "")
            }

            else -> (target as CallbackInterface).onResult(200, value, "")
        }
    }

    // Sends the stored request to the bound remote service
    override fun accept(client: Any?, completion: Any?) {
        when (this.kind) {
            7 -> {
                // Kind 7 writes the transaction by hand: the interface token, then the result
                // callback's binder, then 1, the usual marker that a non-null parcelable follows.
                val request = target as GetCredentialRequest
                val gmsClient = client as N3.d_2
                val taskSource = completion as b4.h_2
                val resultCallback = N3.e_2(taskSource)
                val service = gmsClient.t() as N3.a_2
                val parcel = Parcel.obtain()
                parcel.writeInterfaceToken("com.google.android.gms.identitycredentials.internal.IIdentityCredentialService")
                parcel.writeStrongBinder(resultCallback)
                parcel.writeInt(1)
                request.writeToParcel(parcel, 0)
                val reply = Parcel.obtain()
                try {
                    // readException rethrows an exception written by the remote side, and finally
                    // recycles both parcels even if that throws.
                    service.d.transact(1, parcel, reply, 0)
                    reply.readException()
                } finally {
                    parcel.recycle()
                    reply.recycle()
                }
            }

            else -> {
                // Any kind but 7, including kind 11 from the (client, b) constructor, expects an
                // r3.e_2 target and lets service.e() and service.g build and send the parcel with
                // code 1.
                val gmsClient = client as P3.d_2
                val taskSource = completion as b4.h_2
                val resultCallback = P3.b_2(taskSource, 1)
                val service = gmsClient.t() as P3.m_2
                val request = target as r3.e_2?
                val parcel = service.e()
                parcel.writeStrongBinder(resultCallback)
                P3.h_2.c(parcel, request)
                service.g(parcel, 1)
            }
        }
    }

    /**
     * Both hooks reload the apply list and differ only in the flag: onRefresh passes true, onLoadMore passes false.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        (target as ApplyUpMicListDialog).loadApplyList(true)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        (target as ApplyUpMicListDialog).loadApplyList(false)
    }

    constructor(view: TextView?) : this(
        6,
        N0.g_2(view)
    )

    /**
     * InputStream.skip may return 0 before the end, so one byte is read instead: -1 stops the
     * loop, and any other result counts as one skipped byte. With input 10 and only 4 bytes left,
     * 4 is returned. Negative input returns 0.
     */
    @Throws(IOException::class)
    override fun skip(input: Long): Long {
        val `in` = target as InputStream
        if (input < 0L) {
            return 0
        }
        var remaining = input
        while (remaining > 0) {
            var skipped = `in`.skip(remaining)
            if (skipped <= 0) {
                if (`in`.read() == -1) {
                    break
                } else {
                    skipped = 1
                }
            }
            remaining -= skipped
        }
        return input - remaining
    }

    /**
     * A single read may return fewer bytes than asked, so this loops until length bytes are read
     * or the stream ends. Length 8 with 3 bytes left returns 3, and only a call that reads nothing
     * at the end throws T1.l_2.
     */
    @Throws(IOException::class)
    override fun read(buffer: ByteArray, length: Int): Int {
        var totalRead = 0
        var read = 0
        while (totalRead < length) {
            read = (target as InputStream).read(buffer, totalRead, length - totalRead)
            if (read == -1) {
                break
            }
            totalRead += read
        }
        if (totalRead == 0 && read == -1) {
            throw T1.l_2()
        }
        return totalRead
    }

    /**
     * Big-endian: the left getUInt8 runs first, so bytes 0x01 then 0x02 give (1 shl 8) or 2 = 258.
     */
    @Throws(IOException::class)
    override fun getUInt16(): Int {
        return (getUInt8().toInt() shl 8) or getUInt8().toInt()
    }

    /**
     * Returns 0..255, and end of stream throws rather than returning -1.
     */
    @Throws(IOException::class)
    override fun getUInt8(): Short {
        val bit = (target as InputStream).read()
        if (bit == -1) {
            throw T1.l_2()
        }
        return bit.toShort()
    }

    constructor(client: P3.c_2?, b: r3.e_2?) : this(11, b)

    /**
     * Kind 8 gets the O5.f_2 writer that encode needs, kind 14 gets a Q1.o_2 built from 500L, and
     * any other kind gets a null target.
     */
    constructor(kind: Int) : this(
        kind,
        when (kind) {
            8 -> O5.f_2(0)
            14 -> Q1.o_2(500L)
            else -> null
        }
    )

    /**
     * Needs a kind-8 instance, or the cast or the !! fails. Format must be 15. Contents gain a
     * leading 0, so "12345678901" is passed on as "012345678901" with format 8.
     */
    override fun encode(contents: String, format: Int, hints: EnumMap<H5.EncodeHintType, *>): K5.BitMatrix {
        require(format == 15) { "Can only encode UPC-A, but got " + A.e_2.s(format) }
        val writer = target as O5.f_2?
        val upcaContents = "0$contents"

        return writer!!.encode(upcaContents, 8, hints)
    }
}
