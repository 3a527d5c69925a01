package service

import android.os.IBinder

/** Client side of a remote service: its binder and the interface descriptor written before each call. */
open class ServiceProxy(@JvmField val binder: IBinder, @JvmField val descriptor: String)
