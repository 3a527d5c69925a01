package m

import android.os.Handler
import android.os.Looper

/** A cascading menu popup: [f] posts the delayed sub-menu opens, [h] the menus now showing, in order. */
@Suppress("ClassName")
class g_2 {
    @JvmField
    val f = Handler(Looper.getMainLooper())

    @JvmField
    val h = ArrayList<f_2>()
}
