package j4

import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatDialog

/**
 * A bottom-sheet dialog: [i] is the sheet, [f] its behaviour with the callbacks in W, [m] the
 * edge-to-edge callback now registered.
 */
@Suppress("ClassName")
open class i_2(context: Context) : AppCompatDialog(context) {
    @JvmField
    var i: View? = null

    @JvmField
    val f = Behavior()

    @JvmField
    var m: h_2? = null

    /** The sheet's behaviour: [W] holds its callbacks. */
    class Behavior {
        @JvmField
        val W = ArrayList<h_2>()
    }
}
