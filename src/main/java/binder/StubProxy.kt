package binder

import android.os.IBinder

/** Client side of a binder interface: the remote binder and the interface descriptor written before each call. */
open class StubProxy(@JvmField val remote: IBinder, @JvmField val descriptor: String)
