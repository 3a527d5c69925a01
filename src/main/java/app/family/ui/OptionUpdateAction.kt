/*
 * Handles one family setting change in one of three ways, chosen by mode. Mode 0 and the default
 * branch each post the chosen option's id to a family update endpoint. Their parameters come from
 * fragment.selectedIndex and OptionEntity.optionId, and the results go through a
 * CallbackDispatcher that wraps an OptionTextUpdater for the card binding. Mode 1 instead takes a
 * returned status code for the message notify switch. On success it copies the switch state into
 * two cached family entities and posts a conversation update event.
 */
package app.family.ui

import app.binding.FamilyCardBinding
import app.collection.MapUtils
import app.util.Logger
import app.util.ToastUtils
import app.function.Invokable
import app.net.CurrentFamily
import app.net.FamilyApi
import app.network.HttpManager
import app.task.RequestSigner
import app.util.pair.Tuple2
import app.util.pair.UnitValue
import api.callback.CallbackDispatcher
import api.callback.SwitchCallback
import net.rentarex.HttpRequestFactory
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nw.nawa.voice.business.family.entity.FamilyEntity
import com.nw.nawa.voice.business.room.entity.OptionEntity
import com.nw.nawa.voice.global.EventUpdateMyConversation
import com.nw.nawa.voice.R

// mode 0: update the mute type, 1: message notify switch result, otherwise: update the join type
class OptionUpdateAction(
    val fragment: FamilySettingFragment,
    val binding: FamilyCardBinding,
    val mode: Int
) : Invokable {

    /**
     * Every branch returns UnitValue.INSTANCE. arg must have the type its branch casts to, since
     * the casts throw on null or on any other type.
     */
    override fun invoke(arg: Any?): Any {
        return when (mode) {
            0 -> {
                val entity = arg as OptionEntity
                val viewLifecycleOwner = fragment.viewLifecycleOwner
                val familyId = fragment.selectedIndex
                val optionId = entity.optionId
                // OptionTextUpdater gets flag 0 here and 1 in the join-type branch, and the
                // dispatcher wrapping it goes to both subscribe handlers.
                val callback = OptionTextUpdater(binding, entity, 0)
                val params = MapUtils.paramsOf(
                    Tuple2("familyId", familyId),
                    Tuple2("muteType", optionId)
                )
                val dispatcher = CallbackDispatcher(17, callback)
                HttpManager.prepare(false)
                // Signing runs after prepare and before the post is built. params is passed both
                // as input and as target, together with the common parameters and the key sn.
                RequestSigner.sign(params, HttpManager.commonParams, params, "sn")
                Logger.log(4, "HttpManager", "\u8bf7\u6c42POST=/family/muteType/update")
                // The request uses Any::class.java as its response type and is bound to the
                // fragment's view lifecycle owner rather than the fragment itself.
                app.text.CommonUtils.subscribeWithLifecycle(net.rentarex.HttpRequestFactory.post(HttpManager.resolveUrl("/family/muteType/update")), params, Any::class.java, false, viewLifecycleOwner)
                    .subscribe(com.netease.yunxin.artemis.ArtemisTask.b_2(29, dispatcher), SwitchCallback(22, dispatcher))

                UnitValue.INSTANCE
            }

            1 -> {
                val status = arg as Int
                fragment.dismissLoading()
                // Only status 200 changes state. Any other status just dismisses the loading
                // indicator, with no toast.
                if (status == 200) {
                    // Example: a selected switch stores 1 and an unselected one stores 2. The same
                    // value goes to both cached entities below.
                    val msgNotifyStatus = if (binding.msgNotifySwitch.isSelected) 1 else 2
                    val globalFamily = CurrentFamily.family
                    if (globalFamily != null) {
                        globalFamily.msgNotifyStatus = msgNotifyStatus
                    }
                    // If the fragment's family is null, imTid is null and the map lookup uses a
                    // null key.
                    val imTid = fragment.family?.imTid
                    val hostFamily = FamilyApi.pageNoFirst[imTid] as FamilyEntity?
                    if (hostFamily != null) {
                        hostFamily.msgNotifyStatus = msgNotifyStatus
                    }
                    // Posted only after both cached entities carry the new status.
                    LiveEventBus.get(EventUpdateMyConversation::class.java)
                        .post(EventUpdateMyConversation())
                    ToastUtils.show(R.string.room_activity_subscribed)
                }
                UnitValue.INSTANCE
            }

            else -> {
                val entity = arg as OptionEntity
                val viewLifecycleOwner = fragment.viewLifecycleOwner
                val familyId = fragment.selectedIndex
                val optionId = entity.optionId
                // Same flow as mode 0, but it sends joinType to a different endpoint with
                // different dispatcher and handler numbers.
                val callback = OptionTextUpdater(binding, entity, 1)
                val params = MapUtils.paramsOf(
                    Tuple2("familyId", familyId),
                    Tuple2("joinType", optionId)
                )
                val dispatcher = CallbackDispatcher(20, callback)
                HttpManager.prepare(false)
                RequestSigner.sign(params, HttpManager.commonParams, params, "sn")
                Logger.log(4, "HttpManager", "\u8bf7\u6c42POST=/family/updateJoinType")
                app.text.CommonUtils.subscribeWithLifecycle(net.rentarex.HttpRequestFactory.post(HttpManager.resolveUrl("/family/updateJoinType")), params, Any::class.java, false, viewLifecycleOwner)
                    .subscribe(com.netease.yunxin.artemis.ArtemisTask.b_2(27, dispatcher), SwitchCallback(20, dispatcher))

                UnitValue.INSTANCE
            }
        }
    }
}
