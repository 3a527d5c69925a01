package P3

import android.os.Binder
import b4.h_2

/**
 * Stand-in for the binder a Play services call hands the service, under its compiled name: the
 * service's answer completes [source]; [kind] tells which call it answers.
 */
@Suppress("ClassName")
class b_2(@JvmField val source: h_2, @JvmField val kind: Int) : Binder()
