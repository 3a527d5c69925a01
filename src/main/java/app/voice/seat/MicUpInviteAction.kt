/*
 * Sends the request for the local user to take a seat after an invitation. It shows loading and
 * builds a parameter map with the user, the inviter, the seat and the room owner; in the default
 * theme it also adds the occupied neighbour seats on either side. The map is then signed, encoded
 * into a POST to /room/stream/mic/upMic and bound to the owner. It is subscribed with success and
 * error handlers that are both given a RoomCharmCallback of type 2.
 */
package app.voice.seat

import callback.ResultCallback
import app.common.Logger2
import app.mall.mine.ErrorDispatcher
import app.collection.MapUtils
import app.network.HttpManager
import app.room.callback.CallbackDispatcher
import app.room.callback.RoomStateManager
import app.task.RequestSigner
import app.session.UserSession
import app.util.AppUtils
import types.TypeHelper
import net.rentarex.HttpRequestFactory

/**
 * 上麦请求
 */
class MicUpInviteAction(val controller: RoomSeatController, val position: Int, val inviteUid: Int) : ResultCallback {
    override fun invoke(p0: Any?) : Any{
        val ctrl = controller
        val seatPos = position
        val fromControl = inviteUid
        val owner = ctrl.lifecycleOwner
        // RoomCharmCallback of type 2 falls into its default branch, which is where this loading
        // is dismissed.
        owner.showLoading(true)
        val selfId = UserSession.selfUid
        val param = RoomCharmCallback(ctrl, 2)
        val map = MapUtils.paramsOf(
            "micUid" to selfId,
            "operator" to selfId,
            "inviteOperUid" to fromControl,
            "position" to seatPos,
            "roomUid" to RoomStateManager.getRoomOwnerUid()
        )
        if (RoomStateManager.isDefaultTheme()) {
            // 左侧相邻麦位：同一行且不是自己时记录 "uid_位置"
            var leftPos: String? = null
            // Neighbour checks run only when the chosen seat already has a member; an empty seat
            // sends no neighbour keys.
            val selfUserResult = RoomStateManager.findMemberByPosition(seatPos)
            selfUserResult?.let { selfUser ->
                val leftUidInt = (seatPos - 1)
                val leftEntityResult = RoomStateManager.findMemberByPosition(leftUidInt)
                leftEntityResult?.let { leftEntityPtr ->
                    if (!UserSession.isSelf(leftEntityPtr.uid)) {
                        val leftUidNum = leftEntityPtr.uid
                        // A neighbour counts only if it has a non-zero uid and index 1 of its
                        // volumes equals the chosen seat's. For example, seat 3 with uid 1001 at
                        // seat 2 gives "1001_2".
                        if (leftUidNum != 0 && selfUser.volumes[1] == leftEntityPtr.volumes[1]) {
                            leftPos = "${leftUidNum}_${leftUidInt}"
                        }
                    }
                }
            }
            // 右侧相邻麦位
            var rightPos: String? = null
            // The right-hand check looks up the same chosen seat as the left one and then compares
            // it with seat + 1.
            val rightUser = RoomStateManager.findMemberByPosition(seatPos)
            rightUser?.let { selfUser ->
                val rightUidInt = (seatPos + 1)
                val rightEntityResult = RoomStateManager.findMemberByPosition(rightUidInt)
                rightEntityResult?.let { rightEntityPtr ->
                    if (!UserSession.isSelf(rightEntityPtr.uid)) {
                        val rightUidNum = rightEntityPtr.uid
                        if (rightUidNum != 0 && selfUser.volumes[1] == rightEntityPtr.volumes[1]) {
                            rightPos = "${rightUidNum}_${rightUidInt}"
                        }
                    }
                }
            }
            // Keys are added only for neighbours that were found, so the request may carry neither
            // key, one of them or both.
            val leftCond = leftPos != null
            if (leftCond) {
                map["leftUidPos"] = leftPos!!
            }
            val rightCond = rightPos != null
            if (rightCond) {
                map["rightUidPos"] = rightPos!!
            }
        }
        HttpManager.prepare(false)
        // Signing runs after every key, the neighbour ones included, is already in the map.
        RequestSigner.sign(map, HttpManager.commonParams, map, "sn")
        Logger2.i(4, "HttpManager", "请求POST=/room/stream/mic/upMic")
        val httpUrl = HttpRequestFactory.post("/room/stream/mic/upMic")
        val reqBuilder = httpUrl
        reqBuilder.prepare()
        val encoded = HttpManager.encodeParams(map)
        reqBuilder.addAll(encoded)
        val rawType = TypeHelper.typeOf(Any::class, false)
        val httpGen = reqBuilder.toObservable(rawType)
        val lifecycleSource = owner
        val dest = AppUtils.bindToDestroy(httpGen, lifecycleSource)
        val methodRef1 = CallbackDispatcher(17, param)
        val methodRef2 = ErrorDispatcher(26, param)
        dest.subscribe(methodRef1, methodRef2)
        return Unit
    }
}
