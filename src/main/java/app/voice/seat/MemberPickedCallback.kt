package app.voice.seat

import app.collection.MapUtils
import app.common.Logger2
import app.function.BinaryOperation
import app.network.HttpManager
import app.room.callback.CallbackDispatcher
import app.room.callback.RoomStateManager
import app.session.UserSession
import app.task.RequestSigner
import app.util.AppUtils
import net.rentarex.HttpRequestFactory
import types.TypeHelper

/**
 * The seat menu's "invite up mic" (RoomSeatController.onOptionSelected, option 3): the member picked
 * from the room's online list (uid, roleType) is invited to the seat at [position]. The result shows
 * through RoomCharmCallback type 1 (loading dismissed, success or error toast).
 */
class MemberPickedCallback(@JvmField val controller: RoomSeatController, @JvmField val position: Int) : BinaryOperation {

    override fun invoke(uid: Any?, roleType: Any?): Any? {
        val owner = controller.lifecycleOwner
        owner.showLoading(true)
        val callback = RoomCharmCallback(controller, 1)
        val params = MapUtils.paramsOf(
            "micUid" to uid,
            "operator" to UserSession.getUid(),
            "position" to position,
            "roomUid" to RoomStateManager.getRoomOwnerUid()
        )
        HttpManager.prepare(false)
        RequestSigner.sign(params, HttpManager.commonParams, params, "sn")
        Logger2.log(4, "HttpManager", "请求POST=/room/stream/mic/invitemic")
        val request = HttpRequestFactory.post("/room/stream/mic/invitemic")
        request.prepare()
        request.addAll(HttpManager.encodeParams(params))
        AppUtils.bindToDestroy(request.toObservable(TypeHelper.typeOf(Any::class, false)), owner)
            .subscribe(CallbackDispatcher(0, callback), app.mall.mine.CallbackDispatcher(8, callback))
        return Unit
    }
}
