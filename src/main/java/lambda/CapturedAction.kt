package lambda

import app.net.FamilyApi
import app.util.ToastUtils
import callback.Callback
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.nw.nawa.voice.business.family.entity.FamilyMemberEntity
import groupchat.GroupChatFragment

/**
 * Work of the group chat, by kind:
 * 16: clears the unread count of a session (first: the session id, second: its SessionTypeEnum);
 *     run off the main thread.
 * 19: removes a member from the family (first: the group chat, second: the member), once
 *     confirmed.
 */
class CapturedAction(private val kind: Int, private val first: Any?, private val second: Any?) : Runnable, Callback {
    override fun run() {
        invoke()
    }

    override fun invoke(): Any? {
        when (kind) {
            16 -> NIMClient.getService(MsgService::class.java)
                .clearUnreadCount(first as String, second as SessionTypeEnum)
            19 -> {
                val fragment = first as GroupChatFragment
                val member = second as FamilyMemberEntity
                fragment.showLoading(true)
                FamilyApi.kickOutFamily(fragment.viewLifecycleOwner, fragment.familyId, arrayListOf<Int?>(member.uid)) { code ->
                    fragment.dismissLoading()
                    if (code == 200) ToastUtils.show(com.nw.nawa.voice.R.string.operate_success)
                }
            }
        }
        return Unit
    }
}
