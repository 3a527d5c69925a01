/*
 * Routes gift-panel events to the owning GiftPanelPresenter, with the constructor's type choosing
 * which event class onChanged expects and which list it updates. Type 0 edits the gift adapter
 * directly: it changes a gift's count or removes the gift, and moves the shared
 * GiftManager.defaultGift selection. Every other type finds a tab in owner.tabs by tabId and posts
 * a GiftPagePayloadEntity partial update to owner.panel at that position. Types 5, 6 and the
 * fallback branch match level updates against GiftManager.defaultGift as the current selection.
 */
package app.dispatch

import androidx.lifecycle.Observer
import app.animation.GiftManager
import app.util.AppUtils
import com.nw.nawa.voice.business.gift.content.entity.GiftPagePayloadEntity
import com.nw.nawa.voice.business.gift.content.entity.GiftPayloadEntity
import com.nw.nawa.voice.business.gift.event.EventHideKeyboard
import com.nw.nawa.voice.business.gift.event.EventOnSendSelectDismiss
import com.nw.nawa.voice.business.gift.event.EventUpdateAgencyData
import com.nw.nawa.voice.business.gift.event.EventUpdateCustomLevel
import com.nw.nawa.voice.business.gift.event.EventUpdateFunPic
import com.nw.nawa.voice.business.room.event.EventUpdateGiftPackage
import com.nw.nawa.voice.manager.socketio.EventDownLevelChange
import com.nw.nawa.voice.manager.socketio.EventUpgradeGiftChange

/**
 * One instance handles one event kind; registering it for a different kind makes the unchecked
 * cast in onChanged throw ClassCastException.
 */
class GiftEventObserver(
    val owner: GiftPanelPresenter,
    val type: Int,
): Observer<Any?> {

    override fun onChanged(it: Any?) {
        // Any type outside 0 to 6 falls to the else branch and is treated as EventDownLevelChange.
        when(this.type) {
            0 -> {
                val event = it as EventUpdateGiftPackage
                // Finds the changed gift and its position in one pass; null means the gift is not
                // listed, and the event is then ignored.
                val indexedGiftEntity = AppUtils.findIndexedOrNull(owner.adapter.a) { data ->
                    event.giftId == data.giftId
                }
                if (indexedGiftEntity != null) {
                    val (index, giftEntity) = indexedGiftEntity
                    if (event.giftId == giftEntity.giftId) {
                        // A positive remaining count only rebinds that row with a payload, e.g.
                        // giftPurseAmount 3 posts leftCount 3; zero or less removes the row.
                        if (event.giftPurseAmount > 0) {
                            owner.adapter.notifyItemChanged(index, GiftPayloadEntity(2, leftCount = event.giftPurseAmount))
                        } else {
                            owner.adapter.removeAt(index)
                            // After a removal the first remaining gift becomes the selection, so
                            // defaultGift does not keep the removed gift; an empty list clears it
                            // to null.
                            if (owner.adapter.items.isEmpty()) {
                                GiftManager.defaultGift = null
                            } else {
                                val defaultGift = owner.adapter.a.firstOrNull()
                                defaultGift?.isSelect = true
                                GiftManager.defaultGift = defaultGift
                                // Position 0 is rebound so the newly selected first item redraws
                                // its selected state.
                                owner.adapter.notifyItemChanged(0)
                            }
                            // Host views are refreshed after any removal, whether or not gifts
                            // remain.
                            owner.host.refreshViews()
                        }
                    }
                }
            }
            1 -> {
                it as EventHideKeyboard
                val index = owner.tabs.indexOfFirst {
                    it.tabId == 23
                }
                // indexOfFirst gives -1 when no tab has that tabId, and then nothing is posted;
                // the same check guards each tab branch below.
                if (index > -1) {
                    owner.panel.notifyItemChanged(index, GiftPagePayloadEntity(4))
                }
            }
            2 -> {
                it as EventOnSendSelectDismiss
                val index = owner.tabs.indexOfFirst {
                    it.tabId == 23
                }
                if (index > -1) {
                    owner.panel.notifyItemChanged(index, GiftPagePayloadEntity(5))
                }
            }
            3 -> {
                val event = it as EventUpdateCustomLevel
                val index = owner.tabs.indexOfFirst {
                    it.tabId == 23
                }
                if (index > -1) {
                    owner.panel.notifyItemChanged(index, GiftPagePayloadEntity(6, event.giftId, customLevel = event.customLevel))
                }
            }
            4 -> {
                val event = it as EventUpdateAgencyData
                val index = owner.tabs.indexOfFirst {
                    it.tabId == 32
                }
                if (index > -1) {
                    owner.panel.notifyItemChanged(index, GiftPagePayloadEntity(7, leaderInfo = event.data.leaderInfo))
                }
            }
            5 -> {
                val event = it as EventUpdateFunPic
                val selectedGift = GiftManager.defaultGift
                // Level data is forwarded only when it belongs to the currently selected gift;
                // events for other gifts are dropped.
                if (selectedGift != null && event.data.giftId == selectedGift.giftId) {
                    val index = owner.tabs.indexOfFirst {
                        it.tabId == 28
                    }
                    if (index > -1) {
                        owner.panel.notifyItemChanged(index, GiftPagePayloadEntity(8, levelGift = event.data))
                    }
                }
            }
            6 -> {
                val event = it as EventUpgradeGiftChange
                val selectedGift = GiftManager.defaultGift
                if (selectedGift != null && event.data.giftId == selectedGift.giftId) {
                    val index = owner.tabs.indexOfFirst {
                        it.tabId == 28
                    }
                    if (index > -1) {
                        owner.panel.notifyItemChanged(index, GiftPagePayloadEntity(8, levelGift = event.data))
                    }
                }
            }
            else -> {
                val event = it as EventDownLevelChange
                // GiftManager.defaultGift is read for each list entry. If none matches,
                // levelGift is null and the update is still posted.
                val data = event.list.firstOrNull {
                    val selectedGift = GiftManager.defaultGift
                    selectedGift != null && it.giftId == selectedGift.giftId
                }
                val index = owner.tabs.indexOfFirst {
                    it.tabId == 28
                }
                if (index > -1) {
                    owner.panel.notifyItemChanged(index, GiftPagePayloadEntity(8, levelGift = data))
                }
            }
        }
    }
}
