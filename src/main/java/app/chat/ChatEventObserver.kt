/*
 * Reacts to LiveData events for the message screen, with kind selecting the handler and the cast
 * of the incoming value. Kinds 0 to 2 only schedule a refresh. Kinds 3 and 4 handle the user
 * leaving a family team: they mark the team id in CurrentFamily.removedIds, refresh when an open
 * group chat or family detail shows that team, toast, delete the team's recent contact and chat
 * history through MsgService, and clear CurrentFamily.family. Kind 5 handles a family mute notice,
 * and any other kind flags adapter item 1 as having an apply.
 */
package app.chat

import android.widget.Toast
import androidx.lifecycle.Observer
import groupchat.GroupChatFragment
import app.family.ui.FamilyDetailFragment
import app.net.CurrentFamily
import app.util.ResourceUtils
import app.util.ToastUtils
import app.session.UserSession
import com.pridera.other.nimkit.EventYXMemberRemove
import com.pridera.other.nimkit.EventYXTeamRemove
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.message.entity.PayloadCheckHasApply
import com.nw.nawa.voice.manager.socketio.EventFamilySystemMute

/**
 * value is cast per kind, so an observer must only be attached to LiveData that emits the matching
 * event type.
 */
class ChatEventObserver(
    @JvmField val host: MessageFragment,
    @JvmField val kind: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                host.scheduleUpdate()
            }
            1 -> {
                host.scheduleUpdate()
            }
            2 -> {
                host.scheduleUpdate()
            }
            3 -> {
                val event = value as EventYXTeamRemove
                // removedIds makes team removal happen only once per team id: the id is recorded
                // at the end of this branch, so a repeated event for the same team does nothing.
                if (!CurrentFamily.removedIds.contains(event.data.id)) {

                    // The family detail screen is checked only when no group chat for this team is
                    // open. A refresh is scheduled only if one of the two shows the removed team.
                    val get =
                        host.mainFragment.findFragment(GroupChatFragment::class.java) as GroupChatFragment?
                    val get1 =
                        host.mainFragment.findFragment(FamilyDetailFragment::class.java) as FamilyDetailFragment?
                    if (get != null && get.teamId == event.data.id) {
                        host.scheduleUpdate()
                    } else if (get1 != null) {
                        if (get1.familyEntity?.imTid == event.data.id) {
                            host.scheduleUpdate()
                        }
                    }
                    // A toast appears only when the main activity exists, its banner is hidden and
                    // the family title is non-empty. A null activity compares as not equal to
                    // false, so no toast is shown.
                    if (host.mainActivity()?.isBannerVisible() == false) {
                        if (CurrentFamily.family?.familyTitle.isNullOrEmpty()) {
                        } else {
                            ToastUtils.show(
                                Toast.LENGTH_LONG,
                                ResourceUtils.getString(
                                    R.string.banner_exited_family_room,
                                    CurrentFamily.family?.familyTitle.toString()
                                )
                            )
                        }
                    }
                    CurrentFamily.removedIds.add(event.data.id)
                    NIMClient.getService(MsgService::class.java)
                        .deleteRecentContact2(event.data.id, SessionTypeEnum.Team)
                    NIMClient.getService(MsgService::class.java)
                        .clearChattingHistory(event.data.id, SessionTypeEnum.Team)
                    // The family is cleared last because the toast above reads its title.
                    CurrentFamily.family = null
                }
            }
            4 -> {
                val event = value as EventYXMemberRemove
                // Only a removal of the current user counts, matched by comparing the account with
                // the uid as a string.
                if (event.data.account == UserSession.getUid().toString()) {
                    CurrentFamily.removedIds.add(event.data.tid)
                    // pendingLeave marks a leave started by the user. It is consumed here once and
                    // picks the success toast instead of the removed-from-family toast.
                    if (CurrentFamily.pendingLeave) {
                        CurrentFamily.pendingLeave = false
                        if (host.mainActivity()?.isBannerVisible() == false) {
                            ToastUtils.show(R.string.exit_family_room_success)
                        }
                    } else {
                        if (host.mainActivity()?.isBannerVisible() == false) {
                            if (CurrentFamily.family?.familyTitle.isNullOrEmpty()) {
                            } else {
                                ToastUtils.show(
                                    Toast.LENGTH_LONG,
                                    ResourceUtils.getString(
                                        R.string.banner_delete_family_room,
                                        CurrentFamily.family?.familyTitle.toString()
                                    )
                                )
                            }
                        }
                    }
                    val get =
                        host.mainFragment.findFragment(GroupChatFragment::class.java) as GroupChatFragment?
                    val get1 =
                        host.mainFragment.findFragment(FamilyDetailFragment::class.java) as FamilyDetailFragment?
                    if (get != null && get.teamId == event.data.tid) {
                        host.scheduleUpdate()
                    } else if (get1 != null) {
                        if (get1.familyEntity?.imTid == event.data.tid) {
                            host.scheduleUpdate()
                        }
                    }
                    // Unlike kind 3, this branch has no removedIds guard, so a repeated event runs
                    // the cleanup again.
                    NIMClient.getService(MsgService::class.java)
                        .deleteRecentContact2(event.data.tid, SessionTypeEnum.Team)
                    NIMClient.getService(MsgService::class.java)
                        .clearChattingHistory(event.data.tid, SessionTypeEnum.Team)
                    CurrentFamily.family = null
                }
            }

            5 -> {
                val emitData = value as EventFamilySystemMute
                // Events without hasBlock are ignored. A blocked event always shows its message,
                // and it schedules a refresh whenever any group chat fragment is open, whatever
                // its team.
                if (emitData.data.hasBlock) {
                    ToastUtils.show(emitData.data.blockMsg)
                    val get =
                        host.mainFragment.findFragment(GroupChatFragment::class.java) as GroupChatFragment?
                    if (get != null) {
                        host.scheduleUpdate()
                    }
                }
            }

            else -> {
                // Kinds 6 and above ignore the value and always mark item 1 as having an apply.
                host.adapter.notifyItemChanged(1, PayloadCheckHasApply(true))
            }
        }
    }
}
