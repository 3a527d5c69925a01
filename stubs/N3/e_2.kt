package N3

import android.os.Binder
import b4.h_2

/** Stand-in for the binder the identity credentials service answers on; it completes [source]. */
@Suppress("ClassName")
class e_2(@JvmField val source: h_2) : Binder()
