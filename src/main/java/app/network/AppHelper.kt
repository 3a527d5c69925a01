package app.network

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import util.ActivityStack
import app.banner.BannerItemBinding
import app.image.loadImage
import app.lifecycle.LifecycleBinder
import app.vap.LoginStore
import app.session.UserSession
import com.nw.nawa.voice.R
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nw.nawa.voice.weight.headwear.HeadWearView
import seat.ui.SeatUIEntity
import kotlin.reflect.KType
import kotlin.reflect.KTypeProjection

/** Helpers the screens share: lifecycles, the activity on top, type projections, seat badges. */
object AppHelper {
    /** The key of the event that asks the list on show to go back to its top. */
    const val SCROLL_TO_TOP_EVENT = "scroll_to_top"

    /** The log sink of the animation player; null while logging is off. */
    @JvmField var logger: Any? = null

    /** The player of the room's background music; null while none plays. */
    @JvmField var audioPlayer: Any? = null





    /**
     * Takes the user [uid] off the signed-in user's blacklist (POST /user/blacklist/remove); a
     * done request runs [onRemoved], a failed one shows its message. [activity] is the screen that
     * asked.
     */
    @JvmStatic
    @JvmOverloads
    fun removeBlacklistUser(activity: Activity, uid: Int, onRemoved: Runnable? = null) {
        HttpManager.request(true, "/user/blacklist/remove", mapOf("tgUid" to uid), null) { code, _, msg ->
            if (code == 200) onRemoved?.run() else if (msg.isNotEmpty()) app.util.ToastUtils.show(msg)
        }
    }

    /** Runs [block] each time a list is asked to go back to its top, while [owner] is active. */
    @JvmStatic
    fun observe(owner: LifecycleOwner, sticky: Boolean, block: () -> Unit) {
        val bus = LiveEventBus.get<Any>(SCROLL_TO_TOP_EVENT)
        if (sticky) bus.observeSticky(owner) { block() } else bus.observe(owner) { block() }
    }

    /** Shows a seat user's avatar, head wear and VIP badge (the badge shows for a VIP level above 0). */
    @JvmStatic
    fun bindUserBadge(data: SeatUIEntity, root: View, avatarView: View?, headwearView: View?, badgeView: View?) {
        when (headwearView) {
            is HeadWearView -> headwearView.updateHeadWear(0f, data.avatar, data.headwearUrl, data.headwearVggUrl)
            is ImageView -> headwearView.loadImage(data.headwearUrl)
        }
        if (headwearView !is HeadWearView) (avatarView as? ImageView)?.loadImage(data.avatar, data.vipLevel)
        headwearView?.visibility = if (headwearView is HeadWearView || !data.headwearUrl.isNullOrEmpty()) View.VISIBLE else View.GONE
        val level = data.vipLevel
        badgeView?.visibility = if (level > 0) View.VISIBLE else View.GONE
        (badgeView as? TextView)?.text = if (level > 0) "V$level" else ""
        root.contentDescription = data.name
        bindSeatButtons(data, root)
    }

    /**
     * The mic control row's two buttons, tagged as MicControlDialog reads them. The left one: an
     * empty seat's invite (1), else mute (4) or, on a muted mic, unmute (5). The right one: an
     * empty seat's lock (3) or, on a locked seat, unlock (2), else leave or kick off the seat (6).
     */
    private fun bindSeatButtons(data: SeatUIEntity, root: View) {
        val left = root.findViewById<TextView>(R.id.reply_comment_del_button) ?: return
        val right = root.findViewById<TextView>(R.id.right_menu) ?: return
        val leftTag = if (data.uid == 0) 1 else if (data.micState == 1) 5 else 4
        val rightTag = if (data.uid != 0) 6 else if (data.posState == 1) 2 else 3
        left.tag = leftTag
        right.tag = rightTag
        left.setText(when (leftTag) {
            1 -> R.string.room_posdown
            5 -> R.string.title_remove_mic
            else -> R.string.room_option_add_me
        })
        right.setText(when (rightTag) {
            2 -> R.string.title_unlock_mic
            3 -> R.string.title_lock_mic
            else -> if (UserSession.isSelf(data.uid)) R.string.room_option_down_seat else R.string.room_posup
        })
    }
}
