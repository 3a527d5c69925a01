/*
 * Receives the results of the two family creation calls for FamilyCreateFragment. Action 0 handles
 * the create response, and any other value handles the logo upload. Both branches dismiss loading
 * first. When the code is not 200 or the data is null, they show the server message as a toast,
 * but only if the message is non-empty.
 */
package app.family.ui

import app.callback.CallbackInterface
import app.chat2.ChatMessageHelper
import app.image.ImageLoader
import app.imcallbacks.ImResultCallback
import app.main.MainFragment
import app.net.CurrentFamily
import app.room.event.VoiceRoomFragment
import app.util.ToastUtils
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.nw.nawa.voice.business.family.entity.FamilyEntity
import com.nw.nawa.voice.business.profile.entity.FileResultEntity
import com.nw.nawa.voice.R

/**
 * 家族创建相关接口结果回调。
 * @param fragment 当前创建页面。
 * @param action 回调动作，0 为创建家族结果，其余为封面上传结果。
 */
class FamilyResultCallback(
    private val fragment: FamilyCreateFragment,
    private val action: Int
) : CallbackInterface {

    /**
     * 执行家族创建相关接口结果回调。
     * @param a1 接口 code。
     * @param a2 接口返回数据。
     * @param a3 接口返回提示信息。
     * @return Unit。
     * @作用 创建成功后保存当前家族并进入家族主页；上传成功后保存并展示封面地址。
     */
    override fun invoke(a1: Any?, a2: Any?, a3: Any?): Any? {
        val fragment = fragment
        // a1 must be an Int and a3 a non-null String; otherwise these casts throw.
        val code = a1 as Int
        when (action) {
            0 -> {
                val familyEntity = a2 as FamilyEntity?
                val message = a3 as String
                fragment.dismissLoading()
                if (code == 200 && familyEntity != null) {
                    // On success, the new family becomes CurrentFamily and an empty text is sent
                    // to its team session, with an empty id if imTid is null. The detail page then
                    // opens with that entity.
                    CurrentFamily.familyEntity = familyEntity
                    ChatMessageHelper.sendTextMessage(familyEntity.imTid ?: "", SessionTypeEnum.Team, "", ImResultCallback(19))
                    val page = FamilyDetailFragment()
                    page.familyEntity = familyEntity
                    // 语音房在页面栈中时回到语音房，否则回到主页
                    fragment.startWithPopTo(page, VoiceRoomFragment::class.java.takeIf { _ -> fragment.findFragment(VoiceRoomFragment::class.java) != null } ?: MainFragment::class.java)
                } else if (message.isNotEmpty()) ToastUtils.show(message)
            }
            else -> {
                val fileResultEntity = a2 as FileResultEntity?
                val message = a3 as String
                fragment.dismissLoading()
                if (code == 200 && fileResultEntity != null) {
                    // A null url is stored as an empty string, which keeps submit disabled.
                    fragment.logoUrl = fileResultEntity.url ?: ""
                    fragment.binding?.let { ImageLoader.loadCornerImage(fragment.logoUrl, it.ivLogo, 5.0F, defaultImg = R.drawable.ic_image_placeholder) }
                } else if (message.isNotEmpty()) ToastUtils.show(message)
                // This runs on failure too, so the submit button always reflects the current
                // logoUrl.
                fragment.updateSubmitState()
            }
        }
        return Unit
    }
}
