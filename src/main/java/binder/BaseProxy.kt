package binder

import android.os.IBinder
import android.os.Parcel

/** Client side of a binder interface: parcels start with the interface token; calls wait for the reply. */
open class BaseProxy(@JvmField val remote: IBinder, @JvmField val descriptor: String) {
    fun obtainData(): Parcel = Parcel.obtain().apply { writeInterfaceToken(descriptor) }

    /** Sends [data] as call [code] and returns the reply (the caller recycles it); [data] is recycled. */
    fun transact(data: Parcel, code: Int): Parcel {
        val reply = Parcel.obtain()
        try {
            remote.transact(code, data, reply, 0)
            reply.readException()
        } catch (e: Throwable) {
            reply.recycle()
            throw e
        } finally {
            data.recycle()
        }
        return reply
    }
}
