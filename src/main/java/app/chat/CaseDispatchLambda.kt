/*
 * Packs twelve unrelated callback bodies into one ResultCallback: the constructor stores three
 * captured values and a case number, and invoke casts those captures and its one argument to the
 * types that case expects before running it. Every branch returns Unit, so callers get only side
 * effects. The branches build the recent-chat list, fill gift-level and ranking views, count down
 * share sends, start preview and banner animations with bitmaps delivered by the caller, set a
 * country code, and apply a family join result. A capture or argument of the wrong type for its
 * case fails with a ClassCastException at the cast.
 */
package app.chat

import activity.honor.AppRankItemDelegate
import activity.honor.NewUserTabDelegate
import android.graphics.Bitmap
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.W_2
import androidx.lifecycle.LifecycleOwner
import anim2.AnimPlayerHelper
import app.binding.TabListBinding
import app.binding.CpPreviewBinding
import app.binding.CustomGiftBinding
import app.binding.DatePickerBinding
import app.binding.RankTopThreeBinding
import app.binding.apply.RoomGiftOverlay
import app.chat2.ChatMessageHelper
import app.config.ConfigHolder
import app.dialog.preview.CarTextReplacer
import app.dialog.preview.CpPreviewDialog
import app.dialog.preview.CustomGiftPreviewDialog
import app.dialog.preview.DismissCallback
import app.dialog.preview.EnterEffectPreviewDialog
import app.dialog.preview.GiftTextReplacer
import app.dialog.preview.VapCallback
import app.family.ui.FamilyDetailFragment
import app.family.ui.FamilyListFragment
import app.function.BinaryOperation
import callback.ResultCallback
import app.gift.GiftLevelPanel
import app.image.ImageLoader
import app.login2.AddInformationFragment
import app.session.UserSession
import levelview.LevelItemBinding
import app.rank.ui2.TopThreeRankAdapter
import app.task.RoomViewBinding
import app.share.ActionInvoker
import app.share.WebShareFragment
import app.svga2.SvgaDrawable
import app.svga2.ResourceCache
import app.svga2.SvgaResult
import app.task.ActionRunnable
import app.tracking.ViewUtils
import app.util.MainThreadPoster
import app.util.ResourceUtils
import app.collections.ListUtils
import app.util.pair.SafeLazy
import app.report.ErrorReporter
import app.vap.VapUtils
import app.vip.VipLevelUpAction
import com.google.android.gms.internal.measurement.I1_2
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.nw.nawa.voice.business.apprank.entity.AppRankEntity
import com.nw.nawa.voice.business.apprank.entity.AppRankHistoryEntity
import com.nw.nawa.voice.business.family.entity.FamilyEntity
import com.nw.nawa.voice.business.gift.entity.GiftEntity
import com.nw.nawa.voice.business.gift.entity.GiftLevelEntity
import com.nw.nawa.voice.business.message.entity.MessageUIEntity
import com.nw.nawa.voice.business.room.room_share.entity.ShareUserEntity
import com.nw.nawa.voice.database.entity.CountryDBEntity
import com.nw.nawa.voice.manager.socketio.entity.VipLevelUpEntity
import com.opensource.svgaplayer.SVGAImageView
import com.tencent.qgame.animplayer.AnimView
import im.nim.QueryCallback
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.Ref
import com.nw.nawa.voice.R

/**
 * The three captured slots have no fixed type; what each holds depends on caseIndex, and any
 * caseIndex outside 0 through 10 falls through to the family-join branch.
 */
class CaseDispatchLambda(val captured1: Any?, val captured2: Any?, val captured3: Any?, val caseIndex: Int) : ResultCallback {

    /**
     * p1 is the value delivered to this callback, and its expected type also changes per case: a
     * contact list for case 0, a Bitmap for most animation cases, an Int result for the family
     * branch.
     */
    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> {
val callback = captured1 as ResultCallback
// handlePair is optional; every call to it is skipped when it is null.
val handlePair = captured2 as BinaryOperation?
val lifecycleOwner = captured3 as LifecycleOwner
val entityList = p1 as List<RecentContact>

                if (entityList.isEmpty()) {
                    // Even with no contacts the caller is answered, here with an empty list,
                    // before the official-account unread count is cleared.
                    callback.invoke(ArrayList<MessageUIEntity>())
                    // No contacts: report the official account with notice type 0 (or uid 0) as having no unread messages
                    handlePair?.invoke(ConfigHolder.config?.sysMsgUserList?.firstOrNull { it.noticeType == 0 }?.uid ?: 0, 0)
                } else {
                    val userList = ArrayList<String>()
                    val idList = ArrayList<String>()
                    val items = ArrayList<MessageUIEntity>()
                    // Sessions are split by type, so contacts of any other session type never
                    // reach the list.
                    val p2pList = entityList.filter { it.sessionType == SessionTypeEnum.P2P }
                    val p2pList2 = entityList.filter { it.sessionType == SessionTypeEnum.Team }
                    p2pList.forEach { item ->
                        runCatching {
                            if (item.contactId.isNotEmpty()) {
                                val uid = item.contactId.toInt()
                                // Every numeric P2P contact, official or not, goes into userList,
                                // which is later passed to ChatActionLambda or fetchTeamInfo.
                                userList.add(item.contactId)
                                val officialUser = ConfigHolder.config?.sysMsgUserList?.firstOrNull { it.uid == uid }
                                // Contacts matching a configured system-message user are not
                                // listed as chats; only their unread count is forwarded. Example:
                                // uid 1000 in sysMsgUserList with 3 unread calls handlePair(1000,
                                // 3).
                                if (officialUser != null) {
                                    handlePair?.invoke(uid, item.unreadCount)
                                } else {
                                    // buildMessagePreview receives idList and may append to it;
                                    // whatever ids it collects decide which path completes the
                                    // list below.
                                    items.add(MessageUIEntity(VapUtils.buildMessagePreview(item, idList), recentContact = item))
                                }
                            }
                        }.exceptionOrNull()?.let {
                            it.printStackTrace()
                            ErrorReporter.report(it)
                        }
                    }
                    // Only the most recent team session is shown
                    val maxByOrNull = p2pList2.maxByOrNull { it.time }
                    if (maxByOrNull != null) {
                        // With team sessions at times 5 and 9, only the one at 9 is tagged 100L
                        // and added, after all P2P items.
                        maxByOrNull.tag = 100L
                        items.add(MessageUIEntity(VapUtils.buildMessagePreview(maxByOrNull, idList), recentContact = maxByOrNull))
                    }
                    // With ids collected, messages are fetched by uuid and ChatActionLambda
                    // finishes the list asynchronously; otherwise fetchTeamInfo completes it.
                    // Either way callback gets its result from those helpers, not from this
                    // branch.
                    if (idList.isNotEmpty()) {
                        NIMClient.getService(MsgService::class.java).queryMessageListByUuid(idList)
                            .setCallback(QueryCallback({ messages -> ChatActionLambda(items, userList, lifecycleOwner, { list: Any? -> callback.invoke(list) }, 0).invoke(messages) }, 2))
                    } else {
                        ChatEventSupport.fetchTeamInfo(callback, lifecycleOwner, userList, items)
                    }
                }
                return Unit
            }
            1 -> {
val real = captured1 as GiftEntity
val holder = captured2 as LevelItemBinding
val currentGiftLv = captured3 as GiftLevelPanel
val it = p1 as GiftLevelEntity

                // The image comes from the captured GiftEntity's URL, while the level and progress
                // values are copied from the delivered level entity into the panel.
                ImageLoader.loadImage(real.giftUrl, holder.ivGift as ImageView)
                currentGiftLv.updateCustomLevel(it.giftId, it.customLevel, it.targetNum, it.progressNum)
                return Unit
            }
            2 -> {
val shareAuthUserCount = captured1 as AtomicInteger
val share = captured2 as WebShareFragment
val shareAuthList = captured3 as ArrayList<ShareUserEntity>
val success = p1 as Boolean

                // The atomic counter tracks outstanding sends, and only the call that brings it
                // below 1 continues. Example: a counter of 3 receives three results, and the third
                // call sees 0 and proceeds.
                if (shareAuthUserCount.decrementAndGet() < 1) {
                    if (share.searchText.isNotEmpty()) {
                        // The counter is re-armed to the number of authorized users before the
                        // search text is sent to each; every send reports to SendResultLambda case
                        // 3 with the same counter, so a second countdown runs.
                        shareAuthUserCount.set(shareAuthList.size)
                        shareAuthList.forEach {
                            ChatMessageHelper.sendTextMessage(it.uid.toString(), SessionTypeEnum.P2P, share.searchText, SendResultLambda(3, shareAuthUserCount, share))
                        }
                    } else {
                        // With no text to send, the flow ends by posting ActionInvoker case 1 for
                        // the share fragment to the main thread.
                        MainThreadPoster.post(W_2(ActionInvoker(share, 1), 2))
                    }
                }
                return Unit
            }
            3 -> {
val binding = captured1 as CpPreviewBinding
val dialog = captured2 as CpPreviewDialog
val bitmap = captured3 as Bitmap?
val bitmap2 = p1 as Bitmap?

                binding.anim.apply {
                    // Both bitmaps, the captured one and the delivered one, go to the same
                    // replacer set as the animation's fetch resource.
                    val textReplacer = CarTextReplacer(bitmap, bitmap2, dialog, 0)
                    setFetchResource(textReplacer)
                    // The animation URL is read from the dialog's title, and the dialog is
                    // dismissed in the completion handler.
                    AnimPlayerHelper.play(view = this, url = dialog.title, loopCount = 0, onComplete = {
                        dialog.dismiss()
                    })
                }
                return Unit
            }
            4 -> {
val dialog = captured1 as CustomGiftPreviewDialog
val binding = captured2 as CustomGiftBinding
val bitmap = captured3 as String?
val bitmap2 = p1 as Bitmap?

                if (bitmap2 == null) {
                    // A null delivered bitmap closes the dialog without playing anything.
                    dialog.close()
                } else {
                    binding.animView.apply {
                        val textReplacer = GiftTextReplacer(bitmap2, dialog, 0)
                        setFetchResource(textReplacer)
                        // The captured string is passed on to VapCallback, which is registered as
                        // the listener before playback starts.
                        val callback = VapCallback(binding, dialog, bitmap, 1)
                        setAnimListener(callback)
                        // The dialog's value picks which custom gift animation is played
                        val giftVapUrl = when (dialog.retryCount) {
                            // retryCount 2 and 3 each select their own file; any other value,
                            // including 0 or 1, plays the fourth.
                            2 -> "https://cdn.voiceapp.example/assert/vap/custom_gift2.mp4"
                            3 -> "https://cdn.voiceapp.example/assert/vap/custom_gift3.mp4"
                            else -> "https://cdn.voiceapp.example/assert/vap/custom_gift4.mp4"
                        }
                        AnimPlayerHelper.play(view = this, url = giftVapUrl, loopCount = 1, onComplete = null)
                    }
                }
                return Unit
            }
            5 -> {
val it = captured1 as SvgaResult
val this_apply = captured2 as SVGAImageView
val dialog = captured3 as EnterEffectPreviewDialog
val bitmap = p1 as Bitmap?

                val dynamicEntity = ResourceCache()
                bitmap?.let {
                    dynamicEntity.valueCache.put("tx1", it)
                }
                val text = TextPaint().apply {
                    // Color -1 is opaque white in ARGB; text size is 28 px.
                    color = -1
                    textSize = 28F
                }
                // The nickname passes through ellipsize with 8 before it is placed in the welcome
                // string; a width of Int.MAX_VALUE keeps the layout on one line unless the text
                // itself holds line breaks.
                val staticLayout = StaticLayout(ResourceUtils.getString(R.string.welcome_format, ErrorReporter.ellipsize(8, UserSession.getNickname())), text, 2147483647, Layout.Alignment.ALIGN_CENTER, 1F, 0F, false)
                dynamicEntity.enabled = true
                dynamicEntity.boolCache.put("t1", staticLayout)
                // The drawable pairs the SVGA result with the cache, and DismissCallback case 0 is
                // attached to the dialog before the animation starts.
                this_apply.setImageDrawable(SvgaDrawable(it, dynamicEntity))
                this_apply.setCallback(DismissCallback(0, dialog))
                this_apply.startAnimation()
                return Unit
            }
            6 -> {
val rankAdapter = captured1 as TopThreeRankAdapter
val this_apply = captured2 as TabListBinding
val codeList = captured3 as SafeLazy<*>
val data = p1 as AppRankHistoryEntity

                // The adapter always receives three pages in day, week, month order; a missing
                // list becomes an empty one so each page keeps its position.
                val list = ArrayList<List<AppRankEntity>>()
                list.add(data.dayList ?: ArrayList())
                list.add(data.weekList ?: ArrayList())
                list.add(data.monthList ?: ArrayList())
                rankAdapter.submitList(list)

                // ActionRunnable case 23 with the lazy value is posted to run 500 ms after the
                // pages are submitted.
                this_apply.recyclerView.postDelayed(ActionRunnable(23, codeList), 500)
                return Unit
            }
            7 -> {
val this_apply = captured1 as RankTopThreeBinding
val delegate = captured2 as NewUserTabDelegate
val itemDelegate = captured3 as AppRankItemDelegate
val dayList = p1 as List<AppRankEntity>

                // Positions 0, 1 and 2 fill the three podium slots; only the second and third
                // slots pass a decoration view, the first passes null.
                delegate.bindTopUser(ListUtils.getOrNull(0, dayList), this_apply.ivAvatarTop1, this_apply.ivVipMedalTop1, this_apply.tvName1, this_apply.svgaVipName1, this_apply.ivSex1, this_apply.ivFlag1, this_apply.ivWealth1, this_apply.ivCharm1, this_apply.tvMedal1, null)
                delegate.bindTopUser(ListUtils.getOrNull(1, dayList), this_apply.ivAvatarTop2, this_apply.ivVipMedalTop2, this_apply.tvName2, this_apply.svgaVipName2, this_apply.ivSex2, this_apply.ivFlag2, this_apply.ivWealth2, this_apply.ivCharm2, this_apply.tvMedal2, this_apply.decorTop2)

                delegate.bindTopUser(ListUtils.getOrNull(2, dayList), this_apply.ivAvatarTop3, this_apply.ivVipMedalTop3, this_apply.tvName3, this_apply.svgaVipName3, this_apply.ivSex3, this_apply.ivFlag3, this_apply.ivWealth3, this_apply.ivCharm3, this_apply.tvMedal3, this_apply.decorTop3)

                // The entries after the top three go to the item list below the podium.
                itemDelegate.submitList(ListUtils.drop(dayList, 3))
                return Unit
            }
            8 -> {
val selectCode = captured1 as Ref.ObjectRef<String>
val addInformationFragment = captured2 as AddInformationFragment
val this_apply = captured3 as DatePickerBinding
val list = p1 as List<CountryDBEntity>?

                if (!list.isNullOrEmpty()) {
                    // Only the first country is used, and a null simpleCode falls back to SA. With
                    // a null or empty list, selectCode keeps its earlier value and countryId is
                    // left unchanged.
                    selectCode.element = list[0].simpleCode ?: "SA"
                    addInformationFragment.countryId = list[0].regionId
                }
                // The label is written in every case, even when no country was found.
                this_apply.tvCountryCode.text = selectCode.element
                return Unit
            }
            9 -> {
val this_apply = captured1 as cpgift.CpGiftBinding
val bitmap = captured2 as Bitmap?
val binding = captured3 as RoomViewBinding
val bitmap2 = p1 as Bitmap?

                this_apply.animView.setFetchResource(GiftTextReplacer(bitmap, bitmap2, 3))
                // When playback completes, the room binding's first and third views are both
                // hidden.
                AnimPlayerHelper.play(view = this_apply.animView, url = "https://cdn.voiceapp.example/assert/vap/cp_gift.mp4", loopCount = 0, onComplete = {
                    (binding.third as View).visibility = View.GONE
                    (binding.first as View).visibility = View.GONE
                })
                return Unit
            }
            10 -> {
val vipBanner = captured1 as I1_2
val it = captured2 as VipLevelUpEntity?
val binding = captured3 as RoomViewBinding
val bitmap = p1 as Bitmap?

                with(vipBanner) {
                    (c as AnimView).setFetchResource(GiftTextReplacer(bitmap, it, 4))
                    (b as ConstraintLayout).visibility = View.VISIBLE
                    // The click action receives the same level-up entity as the replacer, which
                    // may be null.
                    ViewUtils.setClickListener(c as AnimView, null, VipLevelUpAction(7, it))
                }
                // Completion hides the room binding's first and third views, as in case 9.
                AnimPlayerHelper.play(view = vipBanner.c as AnimView, url = "https://cdn.voiceapp.example/assert/vap/vip_level_up_banner_8.mp4", loopCount = 0, onComplete = {
                    with(binding) {
                        (third as View).visibility = View.GONE
                        (first as View).visibility = View.GONE
                    }
                })
                return Unit
            }
            else -> {
val this_apply = captured1 as FamilyEntity
val this_apply2 = captured2 as FamilyDetailFragment
val callback = captured3 as FamilyListFragment?
val result = p1 as Int?

                if (result == 2) {
                    // A result of 2 sets join status 1 on the entity and the button.
                    this_apply.joinFamilyStatus = 1
                    this_apply2.updateJoinButton(1)
                } else {
                    // Any other result, including null, sets status 2 on both.
                    this_apply.joinFamilyStatus = 2
                    this_apply2.updateJoinButton(2)
                }
                // The entity is updated before the list fragment, if one was captured, is handed
                // it through handleApplyResult.
                callback?.handleApplyResult(this_apply)
                return Unit
            }
        }
    }
}
