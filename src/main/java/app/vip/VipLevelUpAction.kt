package app.vip

import android.view.View
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nw.nawa.voice.global.EventOpenUserProfile
import com.nw.nawa.voice.manager.socketio.entity.VipLevelUpEntity

/**
 * Clicks on a VIP announcement, by kind:
 * 7: the level-up banner opens the profile of the user who levelled up (null: nothing).
 */
class VipLevelUpAction(private val kind: Int, private val entity: VipLevelUpEntity?) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            7 -> entity?.let { LiveEventBus.get(EventOpenUserProfile::class.java).post(EventOpenUserProfile(it.uid)) }
        }
    }
}
