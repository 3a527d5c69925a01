package v3

import android.os.Binder
import b4.h_2

/** Stand-in for the binder the restore-credential service answers on; it completes [source]. */
@Suppress("ClassName")
class d_2(@JvmField val source: h_2) : Binder()
