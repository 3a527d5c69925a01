/*
 * Pairs a kind number with a target and casts target as each method needs. The one-argument accept
 * routes network results by kind: success kinds hand the value to their handler with code 200 and
 * an empty message, and error kinds pass a Throwable and an endpoint path to
 * HttpManager.handleRequestError. The two-argument accept writes target as a request into a Parcel
 * and sends it over a binder obtained from the client argument. The plane getters and n read
 * target as an image plane or an ImageProxy instead, so each instance suits only the methods whose
 * cast its target satisfies.
 */
package app.dispatch5

import androidx.camera.core.impl.Quirks
import android.media.Image
import android.os.Parcel
import androidx.camera.camera2.internal.compat.quirk.CaptureSessionOnClosedNotCalledQuirk
import androidx.camera.camera2.internal.compat.quirk.DeviceQuirks
import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk
import androidx.camera.camera2.internal.compat.quirk.SmallDisplaySizeQuirk
import app.chat.ResultHandler
import app.factory.ResultCallback as FactoryResultCallback
import app.medal.BadgeWearCallback
import app.medal.MedalLoadCallback
import app.quanofen.PageLoadCallback
import app.room.callback.ResponseDispatcher
import app.callback.BusinessCallback
import app.vip.BannerSwitchCallback
import b4.h_2
import java.nio.ByteBuffer
import app.network.HttpManager
import v3.d_2
import v3.f_2
import androidx.camera.core.ImageProxy

class ResultCallback : Qc.b_2<Any?>, y3.j, D.c_2<Any?> {

    /**
     * Chooses the branch in the one-argument accept; no other method reads it.
     */
    val kind: Int

    var target: Any? = null

    constructor(kind: Int, target: Any?) {
        this.kind = kind
        this.target = target
    }

    constructor(kind: Int) {
        this.kind = kind
        // Kind 11 and the default fetch a device quirk, which is null when the device has none;
        // kind 13 leaves target null.
        target = when (kind) {
            11   -> DeviceQuirks.get(ExtraCroppingQuirk::class.java) as ExtraCroppingQuirk?
            13   -> null
            else -> DeviceQuirks.get(SmallDisplaySizeQuirk::class.java) as SmallDisplaySizeQuirk?
        }
    }

    constructor(z: Quirks) {
        // Always kind 10; the quirk is null when the given Quirks lacks it.
        kind = 10
        target = z.get(CaptureSessionOnClosedNotCalledQuirk::class.java) as CaptureSessionOnClosedNotCalledQuirk?
    }

    fun getBuffer2(): ByteBuffer {
        // Each of the three plane getters requires an Image.Plane target.
        val plane = target as Image.Plane
        return plane.buffer
    }

    fun getPixelStride2(): Int {
        val plane = target as Image.Plane
        return plane.pixelStride
    }

    fun getRowStride2(): Int {
        val plane = target as Image.Plane
        return plane.rowStride
    }

    override fun accept(t: Any?, u: Any?) {
        val request = target as u3.c_2
        val client = t as f_2
        val completionSource = u as h_2

        val callback = d_2(completionSource)
        val service = client.t() as v3.a_2

        // The data parcel is written in a fixed order: the interface token, then 1 ahead of the
        // request, which in the usual AIDL layout marks a present parcelable, then the callback
        // binder built from u.
        val data = Parcel.obtain()
        data.writeInterfaceToken("com.google.android.gms.auth.blockstore.restorecredential.internal.IRestoreCredentialService")
        data.writeInt(1)
        request.writeToParcel(data, 0)
        data.writeStrongBinder(callback)
        val reply = Parcel.obtain()

        try {
            // Transaction code 2 with flags 0 makes a blocking call, and readException rethrows
            // any exception the remote side wrote into the reply.
            service.d.transact(2, data, reply, 0)
            reply.readException()
        } finally {
            // Both parcels are recycled even when transact or readException throws.
            data.recycle()
            reply.recycle()
        }
    }

    override fun accept(t: Any?) {
        // Error kinds 0, 2, 4, 6, 8, 18, 22 and 25 cast t to Throwable; the other listed kinds
        // forward t unchanged with code 200.
        when (kind) {
            0 -> {
                val error = t as Throwable
                HttpManager.handleRequestError("/fans/like", error, target as FactoryResultCallback)
            }

            1 -> {
                (target as ResponseDispatcher).invoke(200, t, "")
            }

            2 -> {
                val error = t as Throwable
                HttpManager.handleRequestError("/fans/following", error, target as PageLoadCallback)
            }

            3 -> {
                (target as ResponseDispatcher).invoke(200, t, "")
            }

            4 -> {
                val error = t as Throwable
                HttpManager.handleRequestError("/user/svip/exchangePrize", error, target as ResponseDispatcher)
            }

            5 -> {
                (target as ResponseDispatcher).invoke(200, t, "")
            }

            6 -> {
                val error = t as Throwable
                HttpManager.handleRequestError("/user/svip/getSvipSid", error, target as BusinessCallback)
            }

            7 -> {
                (target as ResponseDispatcher).invoke(200, t, "")
            }

            8 -> {
                val error = t as Throwable
                // Here target is passed to handleRequestError without a cast, so it goes along
                // with whatever type it has.
                HttpManager.handleRequestError("/user/svip/exchangeList", error, target)
            }

            // Kinds 14 and 24 report through onResult on a ResultHandler rather than through
            // invoke.
            14 -> {
                (target as ResultHandler).onResult(200, t, "")
            }

            18 -> {
                val error = t as Throwable
                HttpManager.handleRequestError("/medal/getOne", error, target as MedalLoadCallback)
            }

            19 -> {
                (target as ResponseDispatcher).invoke(200, t, "")
            }

            20 -> {
                (target as ResponseDispatcher).invoke(200, t, "")
            }

            21 -> {
                (target as ResponseDispatcher).invoke(200, t, "")
            }

            22 -> {
                val error = t as Throwable
                HttpManager.handleRequestError("/medal/use", error, target as BadgeWearCallback)
            }

            23 -> {
                (target as ResponseDispatcher).invoke(200, t, "")
            }

            24 -> {
                (target as ResultHandler).onResult(200, t, "")
            }

            25 -> {
                val error = t as Throwable
                HttpManager.handleRequestError("/user/banner/switch/changeSwitch", error, target as BannerSwitchCallback)
            }

            else -> {
                (target as PageLoadCallback).invoke(200, t as List<*>?, "")
            }
        }
    }

    /**
     * Whatever the throwable, the image held in target is closed.
     */
    override fun n(e: Throwable) {
        (target as ImageProxy).close()
    }

    override fun onSuccess(result: Any?) {
        // The result is only checked to be null or a Void; nothing else is done with it.
        result as Void?
    }

}
