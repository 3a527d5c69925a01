/*
 * Holds the state of the room the user is currently in, as one shared object whose fields callers
 * read and write directly. Most queries read roomInfo and fall back to a default (0, false or
 * theme 1) when no room info is stored. Seats live in members, which is searched in order by uid
 * or position. Chat history is capped by addChatItem. buildMemberOptions combines the viewer's
 * role from roomInfo, the target seat's states and the target uid to build the list of option ids
 * and labels for a seat or member menu.
 */
package app.room.callback

import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.room.entity.HideLevelEntity
import com.nw.nawa.voice.business.room.entity.OptionEntity
import com.nw.nawa.voice.business.room.entity.RoomChatItemUIEntity
import com.nw.nawa.voice.business.room.entity.RoomInfoEntity
import com.nw.nawa.voice.business.room.room_setting.entity.setting.RoomSettingConfigEntity
import app.util.ResourceUtils.getString
import seat.ui.SeatUIEntity
import app.session.UserSession
import util.CollectionUtils

object RoomStateManager {

    @JvmField var defaultMode = 2
    @JvmField var micEnabled = false
    /** The room's online count, as the last room entry reported it. */
    @JvmField var onlineNum = 0
    /** The room's state (its take-mic mode) as resolved again when a reload stores roomInfo. */
    @JvmField var roomState = 0
    @JvmField var roomSettingConfig: RoomSettingConfigEntity? = null
    @JvmField var roomInfo: RoomInfoEntity? = null
    @JvmField var loaded: Boolean = false
    @JvmField var chatVisible: Boolean = false
    /** The centres on screen of the gift panel's title and of the top-three title, once laid out. */
    @JvmField var giftAnchor: IntArray? = null
    @JvmField var topThreeAnchor: IntArray? = null
    var kickEnabled: Boolean = false
    var muted: Boolean = false
    var selectedMember: SeatUIEntity? = null
    var currentTab: Int = 0
    var pendingRequest: Boolean = false
    var hideLevel: HideLevelEntity? = null
    @JvmField
    val members = ArrayList<SeatUIEntity>()  //麦位
    @JvmField
    var lastPosition = intArrayOf(0, 0)
    @JvmField
    var lastOffset = intArrayOf(0, 0)
    @JvmField
    val chatHistory = ArrayList<RoomChatItemUIEntity>()//房间聊天消息
    @JvmField
    val micQueue = ArrayList<com.nw.nawa.voice.manager.socketio.entity.TargetUserEntity>()

    /** True while entering the room from a gathering invitation; sent once with the join. */
    @JvmField var enterFromGather: Boolean = false

    /** How the current room was entered: 1 from a gathering invitation, 0 otherwise. */
    @JvmStatic fun getRoomEntryType(): Int = if (enterFromGather) 1 else 0

    /** When the user entered the current room, in milliseconds. */
    @JvmField var enterTime: Long = 0L

    /** Combo gifts waiting to be sent, whether one is being sent, and the combo now shown. */
    @JvmField val comboQueue = ArrayList<Any>()
    @JvmField var isComboSending: Boolean = false
    @JvmField var currentCombo: Any? = null

    /**
     * Returns comboQueue itself, not a copy, so later additions to the queue show through the
     * returned list.
     */
    @JvmStatic fun comboGifts(): List<Any> = comboQueue

    @JvmStatic fun currentTime(): Long = System.currentTimeMillis()

    /** True when the room is locked with a password. */
    @JvmStatic fun isPrivateRoom(): Boolean = roomInfo?.lockStatus == true

    //缓存200条消息
    @JvmStatic fun addChatItem(item: RoomChatItemUIEntity) {
        // Once the 201st item is added, the item at index 0 is dropped, so the list holds the
        // newest 200 in arrival order.
        chatHistory.add(item)
        if (chatHistory.size > 200) {
            chatHistory.removeAt(0)
        }
    }

    /**
     * Builds a new list, so callers can change it without touching members; unoccupied seats (uid
     * 0 or below) are left out.
     */
    @JvmStatic fun getMicMembers(): ArrayList<SeatUIEntity> {
        val mics = ArrayList<SeatUIEntity>()
        for (member in members) {
            if (member.uid > 0) {
                mics.add(member)
            }
        }
        return mics
    }

    /**
     * Same as getMicMembers, but a seat must also have isSelect set.
     */
    @JvmStatic fun getActiveMicMembers(): ArrayList<SeatUIEntity> {
        val speaking = ArrayList<SeatUIEntity>()
        for (member in members) {
            if (member.uid > 0 && member.isSelect) {
                speaking.add(member)
            }
        }
        return speaking
    }

    /**
     * Returns false when the user has no seat; otherwise it depends only on that seat's micState
     * being 1.
     */
    @JvmStatic fun isSelfAdmin(): Boolean {
        val self = findMemberByUid(UserSession.getUid())
        return self != null && self.micState == 1
    }

    /**
     * Returns the first seat with that position, or null if none matches.
     */
    @JvmStatic fun findMemberByPosition(position: Int): SeatUIEntity? {
        for (member in members) {
            if (member.position == position) {
                return member
            }
        }
        return null
    }

    /**
     * Returns the first seat holding that uid, or null. A uid of 0 can match an empty seat.
     */
    @JvmStatic fun findMemberByUid(uid: Int): SeatUIEntity? {
        for (member in members) {
            if (member.uid == uid) {
                return member
            }
        }
        return null
    }

    /**
     * Returns 0 when no room info is stored; isMicModeLocked treats 3 as locked.
     */
    @JvmStatic fun getTakeMicType(): Int {
        return roomInfo?.takeMic ?: 0
    }

    /**
     * Returns the first seat whose uid UserSession.isSelf accepts, or null.
     */
    @JvmStatic fun findFirstVisibleMember(): SeatUIEntity? {
        for (member in members) {
            val uid = member.uid
            if (UserSession.isSelf(uid)) {
                return member
            }
        }
        return null
    }

    @JvmStatic fun getRoomRoleType(): Int {
        return roomInfo?.roleType ?: 0
    }

    /**
     * A position of 0 or more with uid 0 means the menu is for a seat, not a user. Only managers
     * get the four seat options: 1, 3, 4 or 5 by micState, and 6 or 7 by posState. That path
     * returns before id 8 is added. Any other viewer gets an empty list.
     */
    @JvmStatic fun buildMemberOptions(position: Int, uid: Int, actionType: Int): ArrayList<OptionEntity> {
        val options = ArrayList<OptionEntity>()
        if (position >= 0 && uid == 0) {
            if (isSelfManager()) {
                val member = findMemberByPosition(position)
                val micLocked = member?.micState == 1
                val locked = member?.posState == 1
                options.add(OptionEntity(1, getString(R.string.room_option_ban_seat, null)))
                options.add(OptionEntity(3, getString(R.string.room_posdown, null)))
                options.add(
                    OptionEntity(
                        if (micLocked) 5 else 4,
                        if (micLocked) getString(R.string.title_remove_mic, null)
                        else getString(R.string.room_option_add_me, null)
                    )
                )
                options.add(
                    OptionEntity(
                        if (locked) 7 else 6,
                        if (locked) getString(R.string.title_unlock_mic, null)
                        else getString(R.string.title_lock_mic, null)
                    )
                )
            }
            return options
        }
        // For a user, the target's seat is found by uid; a user with no seat gets no
        // seat-dependent options.
        val member = findMemberByUid(uid)
        val hasMember = member != null
        val micLocked = member?.micState == 1
        // For the viewer's own entry, 9 is offered only if kickEnabled, and 2 only if the viewer
        // holds a seat.
        if (UserSession.isSelf(uid)) {
            if (kickEnabled) {
                options.add(OptionEntity(9, getString(R.string.room_option_kick_room, null)))
            }
            if (hasMember) {
                options.add(OptionEntity(2, getString(R.string.room_option_down_seat, null)))
            }
        } else if (getRoomRoleType() == 1 || (isSelfManager() && actionType != 1 && actionType != 2 && actionType != 4)) {
            options.add(OptionEntity(9, getString(R.string.room_option_kick_room, null)))
            if (hasMember) {
                options.add(OptionEntity(14, getString(R.string.room_posup, null)))
                options.add(
                    OptionEntity(
                        if (micLocked) 5 else 4,
                        if (micLocked) getString(R.string.title_remove_mic, null)
                        else getString(R.string.room_option_add_me, null)
                    )
                )
            }
            // Only role 1 gets these options: 12 for actionType 2 or 4, and 11 for actionType 3.
            if (getRoomRoleType() == 1) {
                when (actionType) {
                    2, 4 -> options.add(
                        OptionEntity(
                            12,
                            getString(R.string.room_option_down_manager, null)
                        )
                    )

                    3 -> options.add(
                        OptionEntity(
                            11,
                            getString(R.string.room_option_up_manager, null)
                        )
                    )
                }
            }
            // Role 4 viewers get neither 10 nor 13.
            if (getRoomRoleType() != 4) {
                options.add(OptionEntity(10, getString(R.string.room_option_add_social, null)))
                options.add(OptionEntity(13, getString(R.string.room_report, null)))
            }
        }
        // Added on every user path, so a viewer without manager rights looking at another user
        // gets only [8].
        options.add(OptionEntity(8, getString(R.string.room_option_lock_me, null)))
        return options
    }

    /**
     * Returns a fixed list of ids 1 to 5 in this order; labels are looked up on each call.
     */
    @JvmStatic fun buildDefaultOptions(): ArrayList<OptionEntity> {
        return CollectionUtils.toList(
            OptionEntity(1, getString(R.string.room_options_title, null)),
            OptionEntity(2, getString(R.string.title_create_room, null)),
            OptionEntity(3, getString(R.string.room_bg, null)),
            OptionEntity(4, getString(R.string.title_report, null)),
            OptionEntity(5, getString(R.string.room_members_title, null))
        )
    }

    /**
     * Returns 1 when room info or its themeId is missing. isDefaultTheme returns false with no
     * room info, so the two can disagree.
     */
    @JvmStatic fun getRoomThemeId(): Int {
        val id = roomInfo?.themeId
        return id ?: 1
    }

    /**
     * Returns 0 without room info; isSelfUid and isCurrentRoom both rely on this value.
     */
    @JvmStatic fun getRoomOwnerUid(): Int {
        return roomInfo?.uid ?: 0
    }

    /** The room's id, its owner's uid (getRoomOwnerUid), as the request code names it. */
    @JvmStatic val roomUid: Int get() = getRoomOwnerUid()
    @JvmStatic fun roomUid(): Int = getRoomOwnerUid()

    /** True when [roomUid] is the room the user is in. */
    @JvmStatic fun isCurrentRoom(roomUid: Int): Boolean {
        // The roomInfo check comes first, so with no room info even a roomUid of 0 gives false.
        return roomInfo != null && roomUid == getRoomOwnerUid()
    }

    @JvmStatic fun isPublicChatEnabled(): Boolean {
        // Any value other than 1, or missing room info, counts as disabled.
        return roomInfo?.publicChatSwitch == 1
    }

    @JvmStatic fun isDefaultTheme(): Boolean {
        return roomInfo?.themeId == 1
    }

    /**
     * Compares uid with the room owner's uid. With no room info the owner is 0, so a uid of 0
     * returns true.
     */
    @JvmStatic fun isSelfUid(uid: Int): Boolean {
        val ownerUid = getRoomOwnerUid()
        return ownerUid == uid
    }

    @JvmStatic fun isAttentionRoom(): Boolean {
        return roomInfo?.attentionRoomFlag ?: false
    }

    @JvmStatic fun hasRoomInfo(): Boolean {
        return roomInfo != null
    }

    @JvmStatic fun isJoinRoomMember(): Boolean {
        return roomInfo?.joinRoomMemberFlag ?: false
    }

    @JvmStatic fun hasLudo(): Boolean {
        return roomInfo?.hasLudo == true
    }

    @JvmStatic fun isSelfInMembers(): Boolean {
        val uid = UserSession.getUid()
        return findMemberByUid(uid) != null
    }

    /**
     * Roles 1, 2 and 4 count as manager. Role 0, which is also the value when no room info is
     * stored, does not.
     */
    @JvmStatic fun isSelfManager(): Boolean {
        val roleType = getRoomRoleType()
        when (roleType) {
            1, 2, 4 -> return true
        }
        return false
    }

    @JvmStatic fun isMicModeLocked(): Boolean {
        return getTakeMicType() == 3
    }


    /**
     * True when UserSession.isSelf accepts the owner uid from roomInfo.
     */
    @JvmStatic fun isRoomOwnerMember(): Boolean {
        val user = UserSession.currentUser
        val ownerUid = getRoomOwnerUid()
        return UserSession.isSelf(ownerUid)
    }

    /**
     * Does nothing when no room info is stored, so the flag is not kept for a later roomInfo.
     */
    @JvmStatic fun setApplyMicFlag(value: Boolean) {
        roomInfo?.hasApplyMic = value
    }

}
