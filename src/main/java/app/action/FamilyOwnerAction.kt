package app.action

import com.jeremyliao.liveeventbus.LiveEventBus
import com.nw.nawa.voice.global.EventOpenUserProfile

/**
 * What a family page does for its owner ([ownerUid]), by kind: 2 opens the owner's profile.
 */
class FamilyOwnerAction(@JvmField val ownerUid: Int, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            2 -> LiveEventBus.get(EventOpenUserProfile::class.java).post(EventOpenUserProfile(ownerUid))
        }
    }
}
