package api.callback

import android.view.View
import androidx.fragment.app.Fragment

/**
 * The avatar view of one room content tab: the tab delegates bind it here, and
 * VoiceRoomFragment.onDestroy clears it.
 */
class ImageCallback(@JvmField val owner: Fragment) {
    @JvmField
    var avatarView: View? = null
}
