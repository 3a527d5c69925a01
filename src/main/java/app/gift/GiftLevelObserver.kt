/*
 * Pushes socket, gift-send and user-info events into a GiftLevelPanel, with kind fixing which
 * event type p1 is cast to. Custom progress and upgrade events (kinds 0 and 4, and the list
 * handled by the default branch) are applied only when their giftId matches
 * GiftManager.defaultGift. While no default gift is set, they are dropped. Relation exp events are
 * filtered through GiftManager.relationId, which GiftLevelHandler writes, so the handler's result
 * decides which pair's updates reach the bar. Kind 1 adds to the panel's running gold rather than
 * replacing it, and kind 2 only triggers a reload.
 */
package app.gift

import androidx.lifecycle.Observer
import app.animation.GiftManager
import com.nw.nawa.voice.business.gift.entity.GiftEntity
import com.nw.nawa.voice.business.gift.event.EventSendGiftSuccess
import com.nw.nawa.voice.business.gift.level.entity.UpgradeLevelEntity
import com.nw.nawa.voice.global.EventOnMyUserInfoChange
import com.nw.nawa.voice.manager.socketio.EventDownLevelChange
import com.nw.nawa.voice.manager.socketio.EventSocketCustomGiftProgressChange
import com.nw.nawa.voice.manager.socketio.EventUpdateCpExp
import com.nw.nawa.voice.manager.socketio.EventUpgradeGiftChange

// kind selects which event this observer handles
class GiftLevelObserver(
    private val panel: GiftLevelPanel,
    private val kind: Int
) : Observer<Any?> {


    /**
     * Every branch casts p1 unchecked, so null or a different event type throws instead of being
     * skipped.
     */
    override fun onChanged(p1: Any?) {
        when (kind) {
            0 -> {
                val change = p1 as EventSocketCustomGiftProgressChange
                // defaultGift is read once so that the null check and the giftId comparison use
                // the same value.
                val dl = GiftManager.defaultGift
                if (dl != null && dl.giftId == change.data.giftId) {
                    val giftId = change.data.giftId
                    val customLevel = change.data.customLevel
                    val targetNum = change.data.targetNum
                    val progressNum = change.data.progressNum
                    panel.updateCustomLevel(giftId, customLevel, targetNum, progressNum)
                }
            }

            1 -> {
                val success = p1 as EventSendGiftSuccess
                // Accumulates the amount. For example, goldCurrent 500 plus totalGoldNum 120 gives
                // 620. goldMax, level and myLevel are left unchanged.
                panel.goldCurrent += success.data.totalGoldNum.toLong()
                panel.updateProgressBar()
            }
            2 -> {
                val e = p1 as EventOnMyUserInfoChange
                // The event's contents are not read. Any change to the user's info triggers
                // loadExperience.
                panel.loadExperience()
            }

            3 -> {
                val event = p1 as EventUpdateCpExp
                // Only relation type 0 feeds the CP bar. With relationId 0 no pair is selected and
                // any such update is shown; otherwise only the selected relationId's.
                if(event.data.relationType == 0) {
                    if(GiftManager.relationId != 0) {
                        // An update for a different relationId is ignored, so the shown pair's bar
                        // is not overwritten.
                        if (GiftManager.relationId == event.data.relationId) {
                            panel.goldCurrent = event.data.curLevelValue
                            panel.goldMax = event.data.nextLevelNeedValue
                            panel.level = event.data.curRelationLevel
                            panel.myLevel = event.data.nextRelationLevel
                            // Avatars are refreshed along with the values, so the bar can switch
                            // to the pair carried in the event.
                            panel.setAvatars(event.data.leftUser?.avatar, event.data.rightUser?.avatar)
                            panel.updateProgressBar()
                        }
                    } else {
                        panel.goldCurrent = event.data.curLevelValue
                        panel.goldMax = event.data.nextLevelNeedValue
                        panel.level = event.data.curRelationLevel
                        panel.myLevel = event.data.nextRelationLevel
                        panel.setAvatars(event.data.leftUser?.avatar, event.data.rightUser?.avatar)
                        panel.updateProgressBar()
                    }
                }
            }
            4 -> {
                val event = p1 as EventUpgradeGiftChange
                val dl = GiftManager.defaultGift
                // Upgrades for any gift other than the current default gift are ignored.
                if (dl != null && event.data.giftId == dl.giftId) {
                    panel.onLevelUpgraded(event.data)
                }
            }

            else -> {
                val change = p1 as EventDownLevelChange
                // Each element is later cast to UpgradeLevelEntity, so an element of another type
                // throws mid-scan.
                val iterator = (change.list as Iterable<*>).iterator()
                var found: Any?
                var ug: UpgradeLevelEntity
                var dl: GiftEntity?
                // find the entry for the currently selected gift
                do {
                    if(!iterator.hasNext()) {
                        found = null
                        break
                    }
                    val next = iterator.next()
                    ug = next as UpgradeLevelEntity
                    // Re-read on every pass. If it is null, no element can match and the loop ends
                    // with found null.
                    dl = GiftManager.defaultGift
                    if(dl != null && ug.giftId == dl.giftId) {
                        found = next
                        // The first matching entry wins, and later entries for the same giftId are
                        // not looked at.
                        break
                    }
                } while(true)
                val c = found
                // An empty list or a list with no match leaves the panel untouched.
                if(c != null) {
                    panel.onLevelUpgraded(c)
                }
            }
         }
    }

}
