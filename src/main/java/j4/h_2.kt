package j4

import android.view.View
import android.view.Window
import androidx.core.view.WindowInsetsCompat

/** The edge-to-edge callback of a bottom sheet [a], made from the [b] insets it was given. */
@Suppress("ClassName")
class h_2(@JvmField val a: View?, @JvmField val b: WindowInsetsCompat) {
    @JvmField
    var window: Window? = null

    /** Sets the window whose bars follow the sheet. */
    fun e(window: Window?) {
        this.window = window
    }
}
