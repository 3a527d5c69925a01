/*
 * Dispatches one-argument callbacks by actionId, and the meaning of the three constructor fields
 * changes per action. Action 0 finishes a gift version check: on a changed version it saves the
 * version, refreshes GiftManager.giftPanelCache and reports the list. Action 1 loads a
 * circle-cropped avatar for the CP preview dialog, and actions 2 and 3 handle copy and delete
 * options for private and group chat messages. Any other id applies a new role to a user row.
 * Outside action 0 the giftType field holds an adapter position or, in action 1, an image size.
 */
package app.animation

import android.content.Context
import android.graphics.Bitmap
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BindingFragment
import app.chat2.ChatFragment
import groupchat.GroupChatFragment
import com.bumptech.glide.Glide
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.chat.entity.ChatUIEntity
import com.nw.nawa.voice.business.gift.entity.GiftResEntity
import com.nw.nawa.voice.business.profile.entity.UserInfoEntity
import com.nw.nawa.voice.business.room.entity.OptionEntity
import com.nw.nawa.voice.database.entity.GiftVersionDBEntity
import app.gift2.GiftVersionSaver
import app.binding.CpPreviewBinding
import app.dialog.preview.CpPreviewDialog
import app.room.adapter.UserInfoAdapter
import app.image.ImageLoadListener
import app.image.GlideRequestBuilder
import app.image.GlideRequestManager
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import app.medal.ResultHandler
import preview.PreviewBitmapCallback
import app.util.ResourceUtils
import app.common.Logger2
import app.util.ToastUtils

/**
 * 礼物请求结果、图片加载、聊天选项等回调处理
 */
class GiftUpdateLambda(
    private val giftType: Int,
    private val actionId: Int,
    private val loadCallBackIP: Any?,
    private val yes: Any?
) : (Any?) -> Any {

    /**
     * Stores position in the giftType field, the chat entity as loadCallBackIP and the fragment as
     * yes.
     */
    constructor(
        entity: ChatUIEntity,
        view: RecyclerView,
        fragment: BindingFragment<*>,
        position: Int,
        actionId: Int
    ) : this(position, actionId, entity, fragment)

    /**
     * Always selects action 0.
     */
    constructor(giftResult: GiftResEntity, giftType: Int, callBack: ResultHandler) :
        this(giftType, 0, giftResult, callBack)

    override fun invoke(p1: Any?): Any {
        when (actionId) {
            0 -> {
                val giftResult = loadCallBackIP as GiftResEntity
                val callBack = yes as ResultHandler
                // A missing row, an empty stored version or a different fetched version count as a
                // change. An unchanged version means callBack is never invoked for this type.
                val giftList = p1 as List<*>?
                val entity = giftList?.firstOrNull {
                    (it as GiftVersionDBEntity).giftType == giftType.toString()
                } as GiftVersionDBEntity?
                if (entity == null || entity.giftVersion.isEmpty()
                    || entity.giftVersion != giftResult.giftVersion
                ) {
                    Logger2.log(4,
                        "GiftDataManager",
                        "giftType=$giftType ," +
                                "旧=${entity?.giftVersion}, 新=${giftResult.giftVersion}")

                    GiftVersionSaver.lazyInstance.value.saveVersion(giftType.toString(),
                        giftResult.giftVersion.orEmpty())

                    // A null panel list is cached and reported as empty rather than skipped.
                    GiftManager.giftPanelCache[giftType] = giftResult.giftPanelList ?: mutableListOf()

                    callBack.invoke(200,
                        giftType,
                        giftResult.giftPanelList.orEmpty())
                }
                return Unit
            }

            1 -> {
                val binding = loadCallBackIP as CpPreviewBinding
                val dialog = yes as CpPreviewDialog
                val resource = p1 as Bitmap?
                val context: Context? = binding.root.context
                val isUrl = dialog.subtitle
                // PreviewBitmapCallback with id 3 receives the loaded bitmap through
                // ImageLoadListener, or null directly. giftType is passed as both submit
                // arguments.
                val resId = PreviewBitmapCallback(binding, dialog, resource, 3)
                // With no context or an empty subtitle (the second avatar's url) the callback gets null straight away
                // instead of waiting for a load.
                if (context != null && isUrl.isNullOrEmpty().not()) {
                    ((Glide.with(context) as GlideRequestManager).asBitmap().transform(CircleCrop()).load(isUrl) as GlideRequestBuilder<Bitmap>)
                        .applyDefaultOptions().applyIconOptions().addListener(ImageLoadListener(resId, 1)).submit(giftType, giftType)
                } else {
                    resId.invoke(null)
                }

                return Unit
            }
            2 -> {

                val data = loadCallBackIP as ChatUIEntity
                val fragment = yes as ChatFragment
                val optionEntity = p1 as OptionEntity
                // Option 1 copies the message text, option 2 deletes the stored message and then
                // its row at position giftType, and any other optionId does nothing.
                when (optionEntity.optionId) {
                    1 -> {
                        ResourceUtils.copyText(data.sendText)//复制
                        ToastUtils.show(R.string.ui_text_copy_success)
                    }

                    2 -> {
                        // An exception from the delete skips the row removal and the toast, so the
                        // list only changes when the delete call returned.
                        try {
                            NIMClient
                                .getService(MsgService::class.java)
                                .deleteChattingHistory(data.originMsg)
                            fragment.chatAdapter.removeAt(giftType)
                            ToastUtils.show(R.string.ui_text_delete_success)
                        } catch (t: Throwable) {
                            Logger2.error(t)
                        }
                    }
                }
                return Unit
            }

            3 -> {
                val data = loadCallBackIP as ChatUIEntity
                val fragment = yes as GroupChatFragment
                val optionEntity = p1 as OptionEntity
                // Same handling as action 2, for a group chat fragment.
                when (optionEntity.optionId) {
                    1 -> {
                        ResourceUtils.copyText(data.sendText)//复制
                        ToastUtils.show(R.string.ui_text_copy_success)
                    }

                    2 -> {
                        try {
                            NIMClient.getService(MsgService::class.java).deleteChattingHistory(data.originMsg)
                            fragment.chatAdapter.removeAt(giftType)
                            ToastUtils.show(R.string.ui_text_delete_success)
                        } catch (t: Throwable) {
                            Logger2.error(t)
                        }
                    }
                }
                return Unit
            }

            else -> {val userInfo = loadCallBackIP as UserInfoEntity
                val adapter: RecyclerView.Adapter<*> = yes as UserInfoAdapter
                // The new role type arrives as the argument. The row at position giftType is
                // redrawn after roleType is set, so it shows the new role.
                val roletype = p1 as Int

                ToastUtils.show(R.string.group_role_gift_set_success)
                userInfo.roleType = roletype
                adapter.notifyItemChanged(giftType)
                return Unit
            }
        }
    }
}
