package app.dalvotec

import android.app.Activity
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.popup.PopupView
import app.util.ResourceUtils
import com.nw.nawa.voice.R
import fragments.FragmentFinder

/**
 * The room background choice opened from the room settings menu (RoomActionHandler, item 100):
 * a centred popup whose button hands the tap to [listener] and then closes. GUESS: only the
 * title and one choice, as nothing else in the app reads from it.
 */
class DalvoTecSelectDialog(activity: Activity) : PopupView(activity) {
    @JvmField
    var listener: View.OnClickListener? = null

    override fun getImplLayoutId(): Int = R.layout.dialog_dalvo_tec_select

    override fun setupDialog() {
        super.setupDialog()
        popupImplView?.findViewById<View>(R.id.dalvoTecSelectButton)?.setOnClickListener { v ->
            listener?.onClick(v)
            dismiss()
        }
    }

    companion object {
        /**
         * The choice's work (BackgroundSelectClickListener kind 11): the room background page
         * (DalvoTecFragment, as room settings item 20 opens it) over the top page. GUESS.
         */
        @JvmStatic
        fun openBackgroundPage() {
            val activity = ResourceUtils.getTopActivity() as? FragmentActivity ?: return
            FragmentFinder.getTopFragment(activity.supportFragmentManager, 0)?.start(DalvoTecFragment())
        }
    }
}
