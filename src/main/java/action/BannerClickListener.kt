package action

import android.view.View
import app.dialog.UserCardDialog
import app.event.dispatch.PopupHelper
import app.util.ResourceUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nw.nawa.voice.business.gift.level.entity.UpgradeLevelEntity
import com.nw.nawa.voice.business.room.game.egg.entity.EggBannerEntity
import com.nw.nawa.voice.business.room.game.expand_bean.entity.BeanBannerEntity
import com.nw.nawa.voice.business.room.lucky_bag.entity.ValnoToInfo
import com.nw.nawa.voice.global.EventClickEnterRoom
import com.nw.nawa.voice.manager.socketio.entity.ReceiveGiftEntity
import com.nw.nawa.voice.manager.socketio.entity.SVipLevelUpEntity

/**
 * A click on a room banner (app.luckywheel.ui.BannerController). Kinds 15 to 19 (gift, expand
 * bean, egg, lucky bag, unlock gift) go to the room the banner tells of; kind 20 (SVIP level-up),
 * which names no room, opens the user's card.
 */
class BannerClickListener(
    private val kind: Int,
    private val data: Any,
) : View.OnClickListener {

    override fun onClick(v: View) {
        val roomUid = when (kind) {
            15 -> (data as ReceiveGiftEntity).roomUid
            16 -> ((data as BeanBannerEntity).roomUid ?: 0L).toInt()
            17 -> ((data as EggBannerEntity).roomUid ?: 0L).toInt()
            18 -> (data as ValnoToInfo).roomUid
            19 -> (data as UpgradeLevelEntity).roomUid
            else -> {
                val act = ResourceUtils.getTopActivity() ?: return
                val card = UserCardDialog(act).apply {
                    nickname = (data as SVipLevelUpEntity).nick ?: ""
                    avatarUrl = data.avatar ?: ""
                    userId = data.uid
                }
                PopupHelper.showPopupDefault(act, card, 12)
                return
            }
        }
        if (roomUid > 0) {
            LiveEventBus.get(EventClickEnterRoom::class.java).post(EventClickEnterRoom(roomUid))
        }
    }
}
