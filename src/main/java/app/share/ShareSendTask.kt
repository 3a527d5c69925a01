/*
 * Runs one deferred action when invoked, picked by lambdaType, and casts the four untyped slots to
 * whatever that case expects. Cases 0 and 2 and the fallback each send one custom chat message,
 * with its own type code and a JSON body, to a share target's uid. They report completion to the
 * owning fragment together with a shared AtomicInteger. Case 1 instead asks VoiceRoomManager to
 * update a user's room-manager state. Slot meaning differs per case, so a mismatched lambdaType or
 * slot type only surfaces as ClassCastException when invoke runs.
 */
package app.share

import app.binding.RoomManagerListBinding
import app.chat2.ChatMessageHelper
import app.config.ConfigHolder
import app.family.ui.FamilyShareFragment
import app.json.JsonUtils
import app.room.adapter.UserInfoAdapter
import app.room.callback.VoiceRoomManager
import app.room.share.ShareFragment
import app.room.ui3.RoomManagerListFragment
import com.nw.nawa.voice.business.chat.entity.ShareAnniversaryMsgEntity
import com.nw.nawa.voice.business.chat.entity.ShareRoomMsgEntity
import com.nw.nawa.voice.business.family.entity.FamilyEntity
import com.nw.nawa.voice.business.profile.entity.UserInfoEntity
import com.nw.nawa.voice.business.room.entity.RoomInfoEntity
import com.nw.nawa.voice.business.room.room_share.entity.ShareUserEntity
import java.util.concurrent.atomic.AtomicInteger

/**
 * Share and room-admin tasks, dispatched by lambdaType
 */
class ShareSendTask(val first: Any?, val second: Any?, val third: Any?, val fourth: Any?, val lambdaType: Int) : () -> Unit {

    /**
     * Reorders the arguments into the slot layout the fallback reads: user, counter, family,
     * fragment. lambdaType 3 reaches the else branch, as would any value other than 0, 1 and 2.
     */
    constructor(user: ShareUserEntity, family: FamilyEntity, pending: AtomicInteger, fragment: FamilyShareFragment) : this(user,pending,family,fragment,3)

    /**
     * Uses the same slot layout, with the room in the third slot and lambdaType 2.
     */
    constructor(user: ShareUserEntity, room: RoomInfoEntity, fragment: ShareFragment, pending: AtomicInteger) : this(user,pending,room,fragment,2)

    override fun invoke() {
        when (lambdaType) {
            // Cover and title are read from ConfigHolder when the task runs, not when it is built.
            0 -> {
                val userEntity = first as ShareUserEntity
                val pendingCount = second as AtomicInteger
                val fragment = third as WebShareFragment
                val alreadyShareUserId = fourth as ArrayList<Int>
                ChatMessageHelper.sendCustomMessage(
                    userEntity.uid, 3,
                    JsonUtils.toJson2(ShareAnniversaryMsgEntity(ConfigHolder.shareCover, ConfigHolder.shareTitle))
                ) { aBoolean -> fragment.sendShareMessageFinished(pendingCount, aBoolean) }
            }
            2 -> {
                val userEntity = first as ShareUserEntity
                val roomInfoEntity = third as RoomInfoEntity
                val fragment = fourth as ShareFragment
                val pendingCount = second as AtomicInteger
                // The description is the fragment's search text at run time, and falls back to
                // roomDesc only when that text is empty.
                ChatMessageHelper.sendCustomMessage(
                    userEntity.uid, 1,
                    JsonUtils.toJson2(ShareRoomMsgEntity(
                        roomInfoEntity.roomId, roomInfoEntity.uid, roomInfoEntity.frontCover, roomInfoEntity.title,
                        fragment.searchText.ifEmpty { roomInfoEntity.roomDesc },
                        roomInfoEntity.appNoStr.toString(), roomInfoEntity.nawaId))
                ) { aBoolean -> fragment.sendShareMessageFinished(pendingCount, aBoolean) }
            }
            // In this case the fragment sits in the first slot and no pending counter is used.
            1 -> {
                val fragment = first as RoomManagerListFragment
                val userEntity = second as UserInfoEntity
                val binding = third as RoomManagerListBinding
                val adapter = fourth as UserInfoAdapter
                VoiceRoomManager.updateRoomManager(
                    fragment.viewLifecycleOwner, userEntity.uid, 3
                , app.room.ui3.RoomGameLaunchCallback(fragment, binding, adapter, userEntity, 0))
            }
            else -> {
                val userEntity = first as ShareUserEntity
                val familyEntity = third as FamilyEntity
                val pendingCount = second as AtomicInteger
                val fragment = fourth as FamilyShareFragment
                // Success is ignored, and only the pending counter is passed on.
                ChatMessageHelper.sendCustomMessage(
                    userEntity.uid, 4,
                    JsonUtils.toJson2(familyEntity)
                ) { _ -> fragment.sendShareMessageFinished(pendingCount) }
            }
        }
    }
}
