package N3

import android.os.IBinder

/** Stand-in for the identity credentials service proxy: [d] is the service's binder. */
@Suppress("ClassName")
class a_2(@JvmField val d: IBinder)
