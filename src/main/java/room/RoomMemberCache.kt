package room

import androidx.lifecycle.LifecycleOwner
import app.common.Logger2
import app.lifecycle.LifecycleBinder
import app.network.HttpManager
import app.room.callback.RoomStateManager
import app.task.RequestSigner
import com.nw.nawa.voice.business.profile.entity.UserInfoEntity
import com.nw.nawa.voice.business.room.entity.RoomMemberEntity
import net.rentarex.HttpRequestFactory
import params.ParamMap

/** The online members of the room the user is in, as the room page last loaded them. */
object RoomMemberCache {

    @JvmField
    val members = ArrayList<UserInfoEntity>()

    /** Loads the room's online members (POST /room/stream/queryRoomOnlineMembers) while [owner] lives. */
    @JvmStatic
    fun load(owner: LifecycleOwner) {
        val requestBody = ParamMap.of("roomUid" to RoomStateManager.getRoomOwnerUid())
        HttpManager.prepare(false)
        RequestSigner.sign(requestBody, HttpManager.commonParams, requestBody, "sn")
        Logger2.log(4, "HttpManager", "请求POST=/room/stream/queryRoomOnlineMembers")
        val request = HttpRequestFactory.post("/room/stream/queryRoomOnlineMembers")
        request.prepare()
        request.addAll(HttpManager.encodeParams(requestBody))
        LifecycleBinder.bind(request.toObservable(RoomMemberEntity::class.java), owner).subscribe({ result: Any? ->
            val memberList = (result as RoomMemberEntity?)?.memberList
            if (memberList != null) {
                members.clear()
                members.addAll(memberList)
            }
        }, { error: Throwable -> Logger2.error(error) })
    }
}
