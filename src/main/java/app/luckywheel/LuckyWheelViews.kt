package app.luckywheel

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment

/**
 * The lucky-wheel entry of one room content tab: the tab delegates bind its root and title here,
 * and VoiceRoomFragment.onDestroy clears them. [owner] is the room page.
 */
class LuckyWheelViews(@JvmField val owner: Fragment) {
    @JvmField
    var rootLayout: View? = null

    @JvmField
    var titleView: TextView? = null
}
