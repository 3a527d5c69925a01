package v3

import android.os.IBinder

/** Stand-in for the restore-credential service proxy: [d] is the service's binder. */
@Suppress("ClassName")
class a_2(@JvmField val d: IBinder)
