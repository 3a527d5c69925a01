package click

import android.view.View
import app.popup.BasePopup

/**
 * A close button's click, by kind (R8 merged these listeners into one class; each kind's owner
 * adds its branch). Kind 24: the red packet history popup closes.
 */
class ClosePopupHelper(@JvmField val kind: Int, @JvmField val target: Any?) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            24 -> (target as BasePopup).dismiss()
            else -> throw IllegalStateException("ClosePopupHelper: unknown kind $kind")
        }
    }
}
