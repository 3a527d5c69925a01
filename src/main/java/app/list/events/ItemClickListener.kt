/*
 * Routes a child click from one of many list screens to the action that screen needs. The integer
 * kind is fixed at construction and picks the branch. Each branch casts target to the fragment,
 * adapter, controller or dialog it expects. Most branches read the clicked row from that target,
 * then stop early when the position is out of range or the row is null. Otherwise they post a
 * LiveEventBus event, open a preview or option dialog, or send a request. The casts are unchecked
 * against kind, so a kind paired with the wrong target type throws ClassCastException.
 */
package app.list.events

import android.view.View
import app.animation.GiftLoadCallback
import app.animation.GiftUpdateLambda
import callback.ResultCallback
import app.chat2.ChatFragment
import groupchat.GroupChatFragment
import app.chat2.MemberOptionHandler
import app.click.DispatchWrapper
import app.common.dialog.ConfirmDialog
import app.dialog.UserCardDialog
import app.dialog.preview.BubblePreviewDialog
import app.dialog.preview.CpPreviewDialog
import app.dialog.preview.EnterEffectPreviewDialog
import app.dialog.preview.FloatScreenPreviewDialog
import app.dialog.preview.FullScreenPreviewDialog
import app.dialog.preview.HeadWearPreviewDialog
import app.dialog.preview.MedalPreviewDialog
import app.dialog.preview.MicWavePreviewDialog
import app.dispatch.SwitchAction
import app.event.dispatch.PopupHelper
import app.family.FamilyRankAdapter
import app.family.ui.FamilyJoinStatusCallback
import app.family.ui.FamilyListFragment
import app.family.ui.FamilyManagerListFragment
import app.family.ui.FamilyMuteListFragment
import app.family2.FamilyOptMemberTipsDialog
import app.gift2.ConfigState
import app.heartbeat.ErrorCallback
import app.instrument.InstrumentHelper
import app.like.ui.LikeFragment
import app.like.ui.LikeRankFragment
import app.login.GoogleLoginHelper
import app.taltenor.ValnoToResultDialog
import app.luckywheel.ActionTask
import app.mall.mine.MallMineCpFragment
import app.mall.mine.MallMineFragment
import app.mall.mine.MallSecondFragment
import app.music.scan.MusicListFragment
import app.network.HttpManager
import app.profile.edit.EditUserInfoFragment
import app.room.ModifyManagerDialog
import app.room.adapter.UserInfoAdapter
import app.room.callback.RoomStateManager
import app.room.socket.NamedTask
import app.task.RequestSigner
import app.tracking.ViewUtils
import app.util.AppUtils
import app.util4.LinearBarcodeWriter
import app.voice.seat.RoomSeatController
import bubble.BubblePreviewHelper
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.chat.entity.ChatUIEntity
import com.nw.nawa.voice.business.family.entity.FamilyEntity
import com.nw.nawa.voice.business.family.entity.FamilyMemberEntity
import com.nw.nawa.voice.business.like.entity.LikeRankEntity
import com.nw.nawa.voice.business.like.entity.LikeRankRewardEntity
import com.nw.nawa.voice.business.mall.entity.ShopEntity
import com.nw.nawa.voice.business.profile.entity.AlbumEntity
import com.nw.nawa.voice.business.profile.entity.UserInfoEntity
import com.nw.nawa.voice.business.room.entity.OptionEntity
import com.nw.nawa.voice.business.visitor.entity.VisitorEntity
import com.nw.nawa.voice.database.entity.MusicDBEntity
import com.nw.nawa.voice.global.EventOpenUserProfile
import com.nw.nawa.voice.global.EventShowWebDialog
import com.nw.nawa.voice.manager.socketio.entity.CpCarEnterRoom
import app.dialog.DialogUtils
import app.factory.DispatchCallback
import kotlin.reflect.typeOf
import net.rentarex.HttpRequestFactory
import app.chat.dialog.OptionDialog
import app.collection.MapUtils
import params.ParamMap
import app.tasks.AudioPlayerHolder
import app.adapter.BaseBindingAdapter
import recycler.ItemChildClickListener
import app.rank.ui2.LikeRankRewardAdapter
import screen.ListScreen
import seat.ui.SeatUIEntity
import app.session.UserSession
import url.UrlHelper
import app.common.Logger2
import app.util.ResourceUtils
import app.util.ToastUtils
import voice.room.adapter.VipRankAdapter

// Shared item click handler; kind selects which list target belongs to.
class ItemClickListener(
    val kind: Int,
    val target: Any?,
) : ItemChildClickListener {

    @Suppress("UNCHECKED_CAST")
    override fun onItemClick(adapter: BaseBindingAdapter?, view: View, position: Int) {
        // Kinds 0 to 17 each have their own branch; every other value, negatives included, falls
        // to the music list branch at the end.
        when (kind) {
            0 -> {
                val fragment = target as VisitorFragment
                // Only users at VIP level 3 or higher can open visitors past the first ten rows;
                // e.g. position 12 with level 2 returns without doing anything.
                if (position > 9 && UserSession.getVipLevel() < 3) return
                // A null row for this position ends the click here.
                val item = fragment.getAdapter().getItem(position) as VisitorEntity? ?: return
                val uid = item.visitorUid
                // This class only posts the clicked visitor's uid; opening the profile is left to
                // whoever observes EventOpenUserProfile.
                LiveEventBus.get(EventOpenUserProfile::class.java).post(EventOpenUserProfile(uid))
            }
            1 -> {
                val adapter = target as LikeRankRewardAdapter
                // Guards the index, since items[position] would throw for a position at or past
                // the size.
                if (adapter.items.size <= position) return
                val entity = adapter.items[position] as LikeRankRewardEntity
                // Only the three prize types below open a preview; any other prizeType string does
                // nothing.
                when (entity.prizeType) {
                    "headwear" -> {
                        val defaultIndex = HeadWearPreviewDialog.DEFAULT_INDEX
                        // Headwear passes the prize image together with its svga URL.
                        ErrorCallback.showHeadWearPreview(
                            entity.prizeImgUrl,
                            entity.svgaUrl
                        )
                    }
                    "car" -> {
                        val defaultIndex = FullScreenPreviewDialog.DEFAULT_INDEX
                        // Cars use the full-screen preview with type 4, passing both the svga and
                        // mp4 URLs.
                        ErrorCallback.showFullScreenPreview(
                            type = 4,
                            gifUrl = entity.svgaUrl,
                            mp4Url = entity.mp4Url
                        )
                    }
                    "medal" -> {
                        val pagUrl = entity.pagUrl
                        // The preview is chosen by which asset exists, in the order pag, then
                        // svga, then the plain image. E.g. an empty pagUrl with a set svgaUrl
                        // takes type 6, and both empty takes type 5.
                        if (pagUrl.isNullOrEmpty()) {
                            if (entity.svgaUrl.isNullOrEmpty()) {
                                val defaultIndex = MedalPreviewDialog.DEFAULT_INDEX
                                // Type 5 shows only the prize image, with no animation URL.
                                ErrorCallback.showMedalPreview(
                                    type = 5,
                                    gifUrl = null,
                                    pictureUrl = entity.prizeImgUrl,
                                    pagUrl = null
                                )
                            } else {
                                val defaultIndex = MedalPreviewDialog.DEFAULT_INDEX
                                // Type 6 passes the svga URL in the gifUrl slot.
                                ErrorCallback.showMedalPreview(
                                    type = 6,
                                    gifUrl = entity.svgaUrl,
                                    pictureUrl = null,
                                    pagUrl = null
                                )
                            }
                        } else {
                            val defaultIndex = MedalPreviewDialog.DEFAULT_INDEX
                            // Type 3 uses the pag animation alone.
                            ErrorCallback.showMedalPreview(
                                type = 3,
                                gifUrl = null,
                                pictureUrl = null,
                                pagUrl = entity.pagUrl
                            )
                        }
                    }
                }
            }
            2 -> {
                val fragment = target as ChatFragment
                // Official accounts open no profile. For others the fragment's own userId is
                // posted, so the clicked position is not read.
                if (!fragment.isOfficialUser) {
                    val g = fragment.userId
                    LiveEventBus.get(EventOpenUserProfile::class.java).post(EventOpenUserProfile(g))
                }
            }
            3 -> {
                val fragment = target as GroupChatFragment

                val adapter = fragment.chatAdapter
                // A null chat row ends the click.
                val item = adapter.getItem(position) as ChatUIEntity? ?: return
                // Finds the message sender among pendingItems by uid. Every element is cast to
                // FamilyMemberEntity, so that list must hold only this type.
                val byUid = fragment.pendingItems.firstOrNull { (it as FamilyMemberEntity).uid == item.sendUserId } as FamilyMemberEntity?
                byUid ?: run {
                    // A sender not found in the member list gets a toast and no menu.
                    ToastUtils.show(R.string.common_user_invalid)
                    return
                }

                // unreadCount picks the menu, and that value minus one goes to
                // MemberOptionHandler: 1 gives mode 0, 2 gives mode 1, 3 gives mode 2. Any other
                // value shows nothing.
                when (fragment.unreadCount) {
                    1 -> {
                        val defaultIndex = OptionDialog.DEFAULT_FLAG
                        // The four-action menu's last entry reads as cancel-mute-all when the
                        // sender's memberType is 2, and as mute-all otherwise.
                        InstrumentHelper.showOptionDialog(
                            arrayListOf(
                                OptionEntity(1, ResourceUtils.getString(R.string.family_operate_user, null)),
                                OptionEntity(2, ResourceUtils.getString(R.string.family_del_message, null)),
                                OptionEntity(3, ResourceUtils.getString(R.string.family_mute_user_tv, null)),
                                OptionEntity(
                                    4,
                                    ResourceUtils.getString(
                                        if (byUid.memberType == 2)
                                            R.string.family_cancel_mute_all_tv
                                        else
                                            R.string.family_mute_all_tv, null
                                    )
                                )
                            ), MemberOptionHandler(fragment, item, byUid, 0)
                        )
                    }
                    2 -> {
                        val options = arrayListOf(
                            OptionEntity(1, ResourceUtils.getString(R.string.family_operate_user, null))
                        )
                        // Delete-message is added only when the sender's memberType is neither 1
                        // nor 2, so those members get a one-item menu.
                        if (byUid.memberType != 2 && byUid.memberType != 1) {
                            options.add(
                                OptionEntity(
                                    2,
                                    ResourceUtils.getString(R.string.family_del_message, null)
                                )
                            )
                        }
                        val defaultIndex = OptionDialog.DEFAULT_FLAG
                        InstrumentHelper.showOptionDialog(
                            options,
                            MemberOptionHandler(fragment, item, byUid, 1)
                        )
                    }
                    3 -> {
                        val defaultIndex = OptionDialog.DEFAULT_FLAG
                        // This menu offers only the operate-user action.
                        InstrumentHelper.showOptionDialog(
                            arrayListOf(
                                OptionEntity(1, ResourceUtils.getString(R.string.family_operate_user, null))
                            ), MemberOptionHandler(fragment, item, byUid, 2)
                        )
                    }
                }
            }
            4 -> {
                val userAdapter = target as UserInfoAdapter
                // A null user row ends the click.
                val item = userAdapter.getItem(position) as UserInfoEntity? ?: return
                val defaultIndex = ModifyManagerDialog.flag
                val uid = item.uid
                val roleType = item.roleType
                // The result callback is built from the position, the code 4, the row and the
                // adapter, then wrapped in ResultCallback for the dialog.
                val callback = GiftUpdateLambda(position, 4, item, userAdapter)
                // The dialog needs a top activity; the !! throws when there is none.
                val activity = ResourceUtils.getTopActivity()!!
                // The dialog starts from the user's uid and current roleType.
                val dialog = ModifyManagerDialog(activity, uid, roleType)
                dialog.callback = ResultCallback(callback)
                PopupHelper.showPopupWithOptions(activity, dialog, false, false, false, 60)
            }
            5 -> {
                val fragment = target as EditUserInfoFragment
                if (fragment.adapter.items.size <= position) return
                val entity = fragment.adapter.items[position] as AlbumEntity
                // The request below is bound to the fragment's view lifecycle owner rather than to
                // the fragment itself.
                val identifier = fragment.viewLifecycleOwner
                val pid: Int = entity.pid
                val callback = GiftLoadCallback(fragment, position)
                val paramMap: ParamMap<String, Any?> = HttpManager.commonParams
                // Only the photo id is sent; e.g. pid 42 gives a map holding the single pair pid
                // to 42 before signing.
                val v = MapUtils.paramsOf(Pair("pid", pid))
                HttpManager.prepare(false)
                // Signing runs before v is encoded into the request. It gets v twice, plus the
                // common params and the key name sn.
                RequestSigner.sign(v, HttpManager.commonParams, v, "sn")
                Logger2.log(4, "HttpManager", "请求POST=" + "/photo/delPhoto")
                // Builds the POST to the same /photo/delPhoto path that was just logged.
                val httpRequest = HttpRequestFactory.post("/photo/delPhoto")
                httpRequest.prepare()
                val string = HttpManager.encodeParams(v)
                httpRequest.addAll(string)
                // The response is read as Any, so it is not mapped to a specific entity type.
                val httpCall = httpRequest.toObservable(Any::class.java)
                val disposable = AppUtils.bindToDestroy(httpCall, identifier)
                val wrapper = DispatchWrapper(25, callback)
                val consumer = DispatchCallback(1, callback)
                // The first handler is a DispatchWrapper with code 25 and the second a
                // DispatchCallback with code 1. Both wrap the same GiftLoadCallback, which holds
                // the fragment and the clicked position.
                disposable.subscribe(wrapper, consumer)
            }
            6 -> {
                val fragment = target as LikeFragment
                // The same VIP rule as kind 0 applies: rows from position 10 on need level 3.
                if (position > 9 && UserSession.getVipLevel() < 3) return
                // The bounds check comes after the VIP check, so a locked row returns before the
                // list is read.
                if (fragment.adapter.items.size <= position) return
                // Likes reuse VisitorEntity rows but open the profile of likeUid rather than
                // visitorUid.
                val likeUid = (fragment.adapter.items[position] as VisitorEntity).likeUid
                LiveEventBus.get(EventOpenUserProfile::class.java).post(EventOpenUserProfile(likeUid))
            }
            7 -> {
                val fragment = target as LikeRankFragment
                val adapter = fragment.adapter
                // A null rank row ends the click.
                val item = adapter.getItem(position) as LikeRankEntity? ?: return
                val uid = item.uid
                LiveEventBus.get(EventOpenUserProfile::class.java).post(EventOpenUserProfile(uid))
            }
            8 -> {
                val controller = target as RoomSeatController
                // A null seat row ends the click.
                val item = controller.seatAdapter.getItem(position) as SeatUIEntity? ?: return
                // The web page gets the current room owner's uid and the tapped seat user's uid,
                // e.g. roomUid 100 and targetUid 205.
                val linkedHashMapOf = MapUtils.paramsOf(
                    Pair("roomUid", RoomStateManager.getRoomOwnerUid()),
                    Pair("targetUid", item.uid)
                )
                // Asks, through EventShowWebDialog, for a web dialog at the #/roomCharmRank route
                // with those parameters; its observer does the display.
                LiveEventBus.get(EventShowWebDialog::class.java)
                    .post(
                        EventShowWebDialog(
                            "#/roomCharmRank",
                            linkedHashMapOf
                        )
                    )
            }
            9 -> {
                val rankHolder = target as FamilyRankAdapter
                // The row comes from the adapter returned by rankAdapter(), not from target
                // itself; a null row ends the click.
                val item = rankHolder.rankAdapter().getItem(position) as FamilyMemberEntity? ?: return
                val uid = item.uid
                LiveEventBus.get(EventOpenUserProfile::class.java).post(EventOpenUserProfile(uid))
            }
            10 -> {
                val fragment = target as FamilyListFragment
                val adapter = fragment.adapter
                val item = adapter.getItem(position) as FamilyEntity? ?: return

                // Only statuses 0 and 2 react; any other joinFamilyStatus ignores the click.
                when (item.joinFamilyStatus) {
                    0 -> {
                        // This callback uses code 1, while the status 2 path below uses code 0.
                        // Both carry the fragment, the family and its position.
                        val callback = FamilyJoinStatusCallback(fragment, item, position, 1)
                        val familyEntity = fragment.joinedEntity
                        // A user whose joinedEntity has a non-zero familyId gets a confirm dialog
                        // first. The NamedTask with code 4 is passed as that dialog's action.
                        if (familyEntity != null && familyEntity.familyId != 0) {
                            val defaultIndex = ConfirmDialog.DEFAULT_GRAVITY
                            DialogUtils.showConfirm(
                                ResourceUtils.getString(R.string.family_join_tips, null),
                                ResourceUtils.getString(R.string.family_join_tips2, null),
                                null, null,
                                NamedTask(fragment, item, callback, 4),
                                60
                            )
                        } else {
                            // With no current family, loading is shown and applyJoin is called
                            // with true straight away.
                            fragment.showLoading(true)
                            fragment.applyJoin(item, true, callback)
                        }
                    }
                    // Status 2 calls applyJoin with false and shows no loading indicator.
                    2 -> fragment.applyJoin(item, false, FamilyJoinStatusCallback(fragment, item, position, 0))
                }
            }
            11 -> {
                val fragment = target as FamilyManagerListFragment
                val adapter = fragment.adapter
                // A null manager row ends the click.
                val item = adapter.getItem(position) as FamilyMemberEntity? ?: return
                val defaultAction = FamilyOptMemberTipsDialog.DEFAULT_VALUE
                // Asks about cancelling manage rights for this single member, with SwitchAction
                // code 24 passed as the action.
                GoogleLoginHelper.launchRequest(
                    ResourceUtils.getString(R.string.family_cancel_manage, null),
                    arrayListOf(item),
                    SwitchAction(24, fragment, item)
                )
            }
            12 -> {
                val fragment = target as FamilyMuteListFragment
                val adapter = fragment.adapter
                // A null muted-member row ends the click.
                val item = adapter.getItem(position) as FamilyMemberEntity? ?: return
                val defaultAction = FamilyOptMemberTipsDialog.DEFAULT_VALUE
                // The same prompt as kind 11, but with the cancel-mute text and SwitchAction code
                // 25.
                GoogleLoginHelper.launchRequest(
                    ResourceUtils.getString(R.string.family_cancel_mute, null),
                    arrayListOf(item),
                    SwitchAction(25, fragment, item)
                )
            }
            13 -> {
                val dialog = target as ValnoToResultDialog
                // All handling goes to the dialog's onReceiverClick with the original click
                // arguments; position is not checked here.
                ValnoToResultDialog.onReceiverClick(dialog, adapter, view, position)
            }
            14 -> {
                val vipAdapter = target as VipRankAdapter
                // A null VIP row ends the click.
                val item = vipAdapter.getItem(position) as SeatUIEntity? ?: return
                val uid = item.uid
                val activity = ResourceUtils.getTopActivity()!!
                // The card opens with an empty nickname and avatar and only the uid set.
                val dialog = UserCardDialog(activity)
                dialog.nickname = ""
                dialog.avatarUrl = ""
                dialog.userId = uid
                PopupHelper.showPopupDefault(activity, dialog, 12)
            }
            15 -> {
                val fragment = target as MallMineCpFragment
                // Guards the index into the CP items before the cast.
                if (fragment.adapter.items.size <= position) return
                val cpCarEnterRoom = fragment.adapter.items[position] as CpCarEnterRoom
                val defaultValue = CpPreviewDialog.DEFAULT_VALUE
                // The mp4 path is turned into a full URL. Avatars and nicknames are null when
                // leftUser or rightUser is missing.
                LinearBarcodeWriter.showMp4Preview(
                    mp4Url = UrlHelper.toFullUrl(cpCarEnterRoom.mp4Url),
                    first = cpCarEnterRoom.leftUser?.avatar,
                    second = cpCarEnterRoom.rightUser?.avatar,
                    third = cpCarEnterRoom.leftUser?.nick,
                    fourth = cpCarEnterRoom.rightUser?.nick
                )
            }
            16 -> {
                val fragment = target as MallMineFragment
                val adapter = fragment.adapter
                val item = adapter.getItem(position) as ShopEntity? ?: return
                // fatherPage picks the preview: 0 full-screen, 1 headwear, 2 bubble, 3 text
                // dialog, 5 float screen, 6 enter effect. Value 4 and any other value do nothing.
                when (fragment.fatherPage) {
                    0 -> {
                        val defaultIndex = FullScreenPreviewDialog.DEFAULT_INDEX
                        ErrorCallback.showFullScreenPreview(
                            type = 4,
                            gifUrl = item.vggUrl,
                            mp4Url = item.mp4Url
                        )
                    }
                    1 -> {
                        val defaultIndex = HeadWearPreviewDialog.DEFAULT_INDEX
                        ErrorCallback.showHeadWearPreview(
                            item.picUrl,
                            item.vggUrl
                        )
                    }
                    2 -> {
                        val defaultValue = BubblePreviewDialog.defaultValue
                        BubblePreviewHelper.showBubblePreview(item.picUrl)
                    }
                    3 -> {
                        val defaultValue = MicWavePreviewDialog.DEFAULT_VALUE
                        // The text dialog gets a full URL built from vggUrl, or null when vggUrl
                        // is null.
                        InstrumentHelper.showTextDialog(item.vggUrl?.let {
                            UrlHelper.toFullUrl(
                                it
                            )
                        })
                    }
                    5 -> {
                        val defaultCode = FloatScreenPreviewDialog.defaultCode
                        // The float-screen preview takes the whole shop entity rather than single
                        // URLs.
                        ListScreen.showFloatScreenPreview(item)
                    }
                    6 -> {
                        val defaultMode = EnterEffectPreviewDialog.defaultMode
                        ErrorCallback.showEnterEffectPreview(
                            enterEffectUrl = item.entranceEffectUrl,
                            vggUrl = item.vggUrl,
                            mp4Url = item.mp4Url,
                            headUrl = item.entranceEffectHead
                        )
                    }
                }
            }
            17 -> {
                val fragment = target as MallSecondFragment
                // The previews match kind 16, but the row is read by index after a bounds check
                // instead of through getItem.
                if (fragment.adapter.items.size <= position) return
                val entity = fragment.adapter.items[position] as ShopEntity
                when (fragment.fatherPage) {
                    0 -> {
                        val defaultIndex = FullScreenPreviewDialog.DEFAULT_INDEX
                        ErrorCallback.showFullScreenPreview(
                            type = 4,
                            gifUrl = entity.vggUrl,
                            mp4Url = entity.mp4Url
                        )
                    }
                    1 -> {
                        val defaultIndex = HeadWearPreviewDialog.DEFAULT_INDEX
                        ErrorCallback.showHeadWearPreview(
                            entity.picUrl,
                            entity.vggUrl
                        )
                    }
                    2 -> {
                        val defaultValue = BubblePreviewDialog.defaultValue
                        BubblePreviewHelper.showBubblePreview(entity.picUrl)
                    }
                    3 -> {
                        val defaultValue = MicWavePreviewDialog.DEFAULT_VALUE
                        InstrumentHelper.showTextDialog(entity.vggUrl?.let {
                            UrlHelper.toFullUrl(
                                it
                            )
                        })
                    }
                    5 -> {
                        val defaultCode = FloatScreenPreviewDialog.defaultCode
                        ListScreen.showFloatScreenPreview(entity)
                    }
                    6 -> {
                        val defaultMode = EnterEffectPreviewDialog.defaultMode
                        ErrorCallback.showEnterEffectPreview(
                            enterEffectUrl = entity.entranceEffectUrl,
                            vggUrl = entity.vggUrl,
                            mp4Url = entity.mp4Url,
                            headUrl = entity.entranceEffectHead
                        )
                    }
                }
            }
            else -> {
                // Every kind not matched above is treated as a music list.
                val fragment = target as MusicListFragment
                if (fragment.adapter.items.size <= position) return
                val mine = fragment.adapter.items[position] as MusicDBEntity
                // Takes the ConfigState instance from its Lazy holder; reading value creates it on
                // first use.
                val value = (ConfigState.instanceLazy as Lazy<*>).value as ConfigState
                // The tapped song is added as a one-element list, with an ActionTask of code 3
                // carrying the fragment and the song.
                value.addMusic(
                    mutableListOf(mine), ActionTask(
                        3, fragment, mine
                    )
                )
            }
        }
    }
}
