/*
 * Receives the mic-config response as a code, a list and a message. On code 200 with a non-empty
 * list, it picks one MicRuleEntity, binds it through RoomModeAdapter.bindMicSelection, fills
 * micAdapter, and scrolls to the end when the custom rule was chosen. Any other result shows the
 * message as a toast, but only if the message is non-empty.
 */
package app.room.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import app.room.callback.RoomStateManager
import app.util.ToastUtils
import banner.BannerBinding
import com.nw.nawa.voice.business.room.entity.MicRuleEntity

class MicRuleResultCallback(
    binding: BannerBinding,
    val micAdapter: MicRuleAdapter,
    val layoutManager: LinearLayoutManager,
    val themeId: Int,
    val owner: RoomModeAdapter,
    val callerBinding: BannerBinding
) : (Any?, Any?, Any?) -> Unit {

    override fun invoke(resultCode: Any?, resultData: Any?, resultMessage: Any?) {
        val code = resultCode as Int
        val entities = resultData as List<MicRuleEntity>?
        val message = resultMessage as String
        if (code == 200 && !entities.isNullOrEmpty()) {

            // canCustom becomes the first entity that allows custom mics. selectLevel becomes the
            // first entity whose micNum equals the current member count, and only when this page's
            // themeId is the room's current theme.
            var canCustom:MicRuleEntity? = null
            var selectLevel:MicRuleEntity? = null
            for (e in entities){
                if (e.canCustom){
                    canCustom = e
                    break
                }
            }
            for (s in entities){
                if (s.micNum == RoomStateManager.members.size && themeId == RoomStateManager.getRoomThemeId()){
                    selectLevel = s
                    break
                }
            }

            var selectListEnd = 0

            // For example, with 8 members and a matching theme, the rule with micNum 8 is chosen.
            // If the room has customMicNum 1 and a custom rule exists, that custom rule wins
            // instead and selectListEnd is set to 1. With no match at all, the first entity is
            // used; the list is non-empty at this point.
            if (selectLevel != null){
                if (RoomStateManager.roomInfo != null && RoomStateManager.roomInfo!!.customMicNum == 1 && canCustom != null) {
                    selectListEnd = 1

                    owner.bindMicSelection(callerBinding, canCustom,themeId)
                } else {

                    owner.bindMicSelection(callerBinding, selectLevel,themeId)
                }
            } else {
                owner.bindMicSelection(callerBinding, entities.firstOrNull()!!,themeId)
            }

            // The list is submitted after bindMicSelection, so the entities already carry the
            // isSelect flag when they are first drawn.
            micAdapter.submitList(entities)

            if (selectListEnd == 1) {
                // The guard skips scrolling when the layout manager still reports no items.
                val lastPosition = layoutManager.itemCount - 1
                if (lastPosition >= 0) {
                    layoutManager.scrollToPosition(lastPosition)
                }
            }
        } else if (message.isNotEmpty()) {
            ToastUtils.show(message)
        }
    }

}
