package app.listener

import app.dialog.UserCardDialog
import app.event.dispatch.PopupHelper
import app.util.ResourceUtils
import com.nw.nawa.voice.business.room.lucky_wheel.entity.LuckyWheelMemberEntity
import wheel.LuckyWheelListener

/**
 * The lucky wheel's member taps, by kind (R8 merged these listeners into one class). Kind 8: the
 * wheel of LuckyWheelDialog ([binding] is its binding, [dialog] the popup, both read by the wheel's
 * spin listener); a tapped avatar opens that member's user card.
 */
class MemberClickListener(
    @JvmField val kind: Int,
    @JvmField val binding: Any?,
    @JvmField val dialog: Any?,
) : LuckyWheelListener {
    override fun onMemberClick(member: LuckyWheelMemberEntity) {
        when (kind) {
            8 -> {
                val activity = ResourceUtils.getTopActivity() ?: return
                val card = UserCardDialog(activity).apply {
                    nickname = ""
                    avatarUrl = ""
                    userId = member.uid
                }
                PopupHelper.showPopupDefault(activity, card, 12)
            }
            else -> throw IllegalStateException("MemberClickListener: unknown kind $kind")
        }
    }
}
