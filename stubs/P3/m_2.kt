package P3

import android.os.IBinder
import android.os.Parcel

/**
 * Stand-in for a Play services service proxy under its compiled name: [e] starts a call parcel
 * with the service's interface token, [g] sends it one way with a transaction code; the answer comes
 * back through the binder the call wrote.
 */
@Suppress("ClassName")
open class m_2(@JvmField val d: IBinder, @JvmField val descriptor: String) {
    fun e(): Parcel {
        val data = Parcel.obtain()
        data.writeInterfaceToken(descriptor)
        return data
    }

    fun g(data: Parcel, code: Int) {
        try {
            d.transact(code, data, null, IBinder.FLAG_ONEWAY)
        } finally {
            data.recycle()
        }
    }
}
