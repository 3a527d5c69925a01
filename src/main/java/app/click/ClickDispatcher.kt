/*
 * Routes every click handled by one listener class to one of thirty behaviours, chosen by an
 * integer code fixed when the listener is built. The two stored objects are cast to whatever that
 * code's branch needs, so the code and the pair must always be created together. Branches fall
 * into a few shapes: toggling local view state, opening an anchored popup dialog with a result
 * callback, navigating to a fragment or web route, and sending a signed HTTP request whose
 * observable is bound to a lifecycle owner before it is subscribed. Shared state lives outside the
 * class, in GiftManager, UserSession, VapUtils and PreferenceStore.
 */
package app.click

import app.dispatch2.DalvoTecItemBinding
import app.binding.GiftLoadingBinding
import app.binding.ExchangeBinding
import app.binding.GiftRankBinding
import app.binding.GiftLevelBinding
import app.binding.WebShareBinding
import app.binding.RankItemBinding
import app.binding.FamilyHeaderBinding
import app.binding.ApplyUpMicListBinding
import app.binding.DialogRoomEmojiInputBinding
import app.binding.DebugBinding
import app.binding.DialogRoomShareBinding
import app.binding.FamilyDetailBinding
import app.binding.FamilyEditIntroduceBinding
import app.binding.FamilyEditNameBinding
import app.binding.ValnoToDialogBinding
import app.binding.LuckyWheelDialogBinding
import app.binding.SignDialogBinding
import app.binding.MallMineBinding
import app.util.ToastUtils
import app.util.ResourceUtils
import app.common.Logger2
import app.util2.AppUtils
import app.result.ResultHelper
import app.dispatch.SwitchAction
import app.dispatch.GiftPanelPresenter
import app.dispatch.GiftListCallback
import app.holder.PanelBindingHolder
import app.animation.GiftManager
import app.gift.GiftLevelHandler
import app.gift.GiftLevelPanel
import app.ui.dialog.CpGiftSelectDialog
import app.ui.dialog.RelationGiftSelectDialog
import app.room.UnJoinAndUnfollowDialog
import app.room.level.RoomLevelTabAdapter
import app.room.background2.EventHandlerFunction
import app.medal.ResultHandler
import callback.ResultCallback
import app.medal.ActionDispatcher
import app.chat.LambdaDispatcher
import app.message.MessageUIEntityHolder
import app.dialog.preview.ViewClickDispatcher
import app.factory.UserProfileApi
import app.factory.UserProfileFragment
import app.ranking.ui.RankAreaSelectDialog
import app.ranking.ui.RankHistoryDialog
import app.profile.tabs.ProfileTabDelegate
import app.dialog.UserCardDialog
import app.event.dispatch.PopupHelper
import app.ui.popup.PopupAnchor
import app.country.ActionHolder
import dialog.mic.ApplyUpMicListDialog
import app.chat.dialog.RoomInputDialog
import app.overlay.OverlayView
import debug.DebugFragment
import app.entry.RoomShareDialog
import app.share.WebShareDialog
import app.tracking.ViewUtils
import app.taltenor.ValnoToResultHandler
import app.taltenor.ValnoToCountDownDialog
import app.family.ui.FamilyDetailFragment
import app.family.ui.FamilyEditIntroduceFragment
import app.family.ui.FamilyEditNameFragment
import app.net.FamilyApi
import app.net.ActionCallback
import app.lamp.ErrorCallback
import app.network.HttpManager
import app.params.HashCombiner
import app.sign.SignUtils
import net.rentarex.HttpRequestFactory
import app.lifecycle.LifecycleBinder
import params.ParamMap
import prefs.PreferenceStore
import app.luckywheel.LuckyWheelDialog
import app.anniversary2.SignDialog
import app.mall.mine.MallMineFragment
import app.vap.VapUtils
import app.report.ErrorReporter
import app.core.TaggedHandler
import net.ResultConsumer
import app.util.pair.Tuple2
import app.ui.base.BaseFragment
import app.ui.tabs.ExchangeFragment
import app.session.UserSession

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.just.agentweb.WebParentLayout
import com.noober.background.view.BLConstraintLayout
import com.noober.background.view.BLTextView
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.family.entity.FamilyEntity
import com.nw.nawa.voice.business.gift.content.entity.GiftPagePayloadEntity
import com.nw.nawa.voice.business.gift.entity.GiftEntity
import com.nw.nawa.voice.business.home.sign.SignEntity
import com.nw.nawa.voice.business.profile.entity.CpRelationTypeEntity
import com.nw.nawa.voice.business.room.lucky_bag.entity.ValnoToResult
import com.nw.nawa.voice.business.room.lucky_wheel.entity.LuckyWheelMemberEntity
import com.nw.nawa.voice.global.EventOpenNewWeb
import com.nw.nawa.voice.weight.lucky_wheel.LuckyWheelView
import com.yalantis.ucrop.UCropGalleryAdapter
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * One listener class stands in for many small click lambdas: type picks the branch, and first and
 * second carry that branch's captured objects. No branch checks types before casting, so a
 * mismatched pair, or a null second, fails only when the view is clicked, with a cast or null
 * exception.
 */
class ClickDispatcher(
    val type: Int,
    val first: Any,
    val second: Any?
) : View.OnClickListener {
    /**
     * The opt-in is needed because typeOf(...).javaType is used below to build
     * java.lang.reflect.Type values that keep generic arguments, such as MutableList<GiftEntity>,
     * for the response parsers.
     */
    @OptIn(ExperimentalStdlibApi::class)
    override fun onClick(view: View) {
        // Any type outside 0 to 28 falls through to the else branch at the end, not to a no-op.
        when (type) {
            0 -> {
                val controller = this.first as HomePageController
                val listener = this.second as View.OnClickListener
                // The wrapped listener runs first, and the controller is told to dismiss only
                // after it returns.
                listener.onClick(view)
                controller.dispatchDismiss(1)
            }
            1 -> {
                val imgSort = this.first as ImageView
                val giftPanelPresenter = this.second as GiftPanelPresenter
                // Sorting is only offered for gift type 2; for any other type the click is ignored
                // and the icon stays as it is.
                if (GiftManager.currentGiftType == 2) {
                    // Cycle through the three sort modes
                    val sortIcon = when (++GiftManager.sortMode % 3) {
                        // sortMode is incremented before the modulo, so from 0 the first click
                        // gives 1 and this icon, the next gives 2, and the third gives 3 % 3 = 0
                        // and the else icon.
                        1 -> 2131231568
                        2 -> 2131231569
                        else -> 2131231567
                    }
                    imgSort.setImageResource(sortIcon)
                    // Only item 0 is refreshed, with a payload entity built from 3, so the adapter
                    // can do a partial bind instead of rebinding the whole list.
                    giftPanelPresenter.getAdapter().notifyItemChanged(0, GiftPagePayloadEntity(3))
                }
            }
            2 -> {
                val panelHolder = this.first as PanelBindingHolder
                val giftPanelPresenter = this.second as GiftPanelPresenter
                (panelHolder.binding as GiftLoadingBinding).loadingView.visibility = View.VISIBLE
                val owner = giftPanelPresenter.host
                val listCallback = GiftListCallback(0, giftPanelPresenter, panelHolder)
                val resultHandler = ResultHandler(16, listCallback)
                // putSign runs before encodeParams, so whatever it puts into params under the key
                // "sn" is part of the encoded payload sent as the "data" parameter.
                val params = HashCombiner.create(0, false)
                SignUtils.putSign(params, HttpManager.commonParams, params, "sn")
                Logger2.log(4, "HttpManager", "\u8bf7\u6c42GET=room/gift/userBackpack")
                val request = HttpRequestFactory.get("room/gift/userBackpack")
                request.prepare()
                val data = HttpManager.encodeParams(params)
                request.param.add(data, "data")
                // The observable is tied to the presenter's host through LifecycleBinder, and both
                // the success consumer and the error handler wrap the same ResultHandler, so one
                // object receives every outcome.
                LifecycleBinder.bind(
                    request.toObservable(typeOf<MutableList<GiftEntity>>().javaType),
                    owner
                ).subscribe(ResultConsumer(20, resultHandler), TaggedHandler(25, resultHandler))
            }
            3 -> {
                val tipHolder = this.first as FamilyTipHolder
                val messageUIEntityHolder = this.second as MessageUIEntityHolder
                (tipHolder.tipView as BLTextView).visibility = View.GONE
                // Only the first item flagged isTeam is used; if the list has none, the click just
                // hides the tip and opens nothing.
                val teamEntity = messageUIEntityHolder.getMessageAdapter().items.firstOrNull {
                    it.isTeam
                }

                if (teamEntity != null) {
                    messageUIEntityHolder.listener.onFamilyClick(teamEntity.familyId)
                }
            }
            4 -> {
                val exchangeBinding = this.first as ExchangeBinding
                val exchangeFragment = this.second as ExchangeFragment
                val etExchange = exchangeBinding.etAmount
                // Focus is cleared and the keyboard hidden before validation, so it closes even
                // when a check below rejects the amount.
                etExchange.clearFocus()
                ResourceUtils.hideKeyboard(etExchange)

                try {
                    // A missing wallet or diamond count is treated as "0", so any positive amount
                    // then fails the first check.
                    var currentDiamondNum = UserSession.getWallet()?.diamondNum
                    if (currentDiamondNum == null) {
                        currentDiamondNum = "0"
                    }
                    // Both sides are parsed as doubles for the balance check; for example an
                    // amount of "50" against a balance of "40" stops here.
                    if (exchangeFragment.amount.toDouble() > currentDiamondNum.toDouble()) {
                        ToastUtils.show(R.string.tip_recharge_success)
                        return
                    }
                    // Amounts must be multiples of 10: "30" passes, "25" gives 25 % 10 = 5 and is
                    // rejected. A value such as "30.5" makes toInt throw, which lands in the catch
                    // block.
                    if (exchangeFragment.amount.toInt() % 10 != 0) {
                        ToastUtils.show(R.string.tip_exchange_no_supported)
                        return
                    }
                    exchangeFragment.showLoading(true)
                    AppUtils.changeGold(
                        exchangeFragment,
                        exchangeFragment.amount.toInt(),
                        ResultHandler(3, exchangeFragment)
                    )
                } catch (th2: Throwable) {
                    exchangeFragment.dismissLoading()
                    ResultHelper.createFailure(th2)
                }
            }
            5 -> {
                val giftRankBinding = this.first as app.binding.BadgeBinding2
                val giftLevelPanel = this.second as GiftLevelPanel
                // With no relation id above zero the click does nothing; otherwise a selection
                // popup opens 10 dp below the layout, and each choice is forwarded to
                // GiftLevelHandler built with mode 1.
                if (GiftManager.relationId > 0) {
                    val anchorView = giftRankBinding.blconstraintLayout1998 as BLConstraintLayout
                    val giftLevelHandler = GiftLevelHandler(giftLevelPanel, 1)
                    val activity = ResourceUtils.getTopActivity() as Activity
                    val selectDialog = CpGiftSelectDialog(activity)
                    selectDialog.onSelectListener = { giftLevelHandler(it) }
                    val offsetY = ResourceUtils.dp2px(10.0f)
                    PopupHelper.showPopupAtView(
                        activity, selectDialog, anchorView, PopupAnchor.Bottom, 0, offsetY,
                        true
                    )
                }
            }
            // Unlike case 5, this branch has no relation-id guard and hands choices to a
            // GiftLevelHandler built with mode 3; the popup sits 10 dp below cardLayout.
            6 -> {
                val giftLevelBinding = this.first as databinding.SpecialRelationBinding
                val giftLevelPanel = this.second as GiftLevelPanel
                val anchorView = giftLevelBinding.cardLayout as BLConstraintLayout
                val giftLevelHandler = GiftLevelHandler(giftLevelPanel, 3)
                val activity = ResourceUtils.getTopActivity() as Activity
                val relationGiftSelectDialog = RelationGiftSelectDialog(activity)
                relationGiftSelectDialog.onSelected = giftLevelHandler
                val offsetY = ResourceUtils.dp2px(10.0f)
                PopupHelper.showPopupAtView(
                    activity, relationGiftSelectDialog, anchorView, PopupAnchor.Bottom, 0,
                    offsetY, true
                )
            }
            // Confirmation logic lives in WebShareDialog; this branch only forwards the binding
            // and dialog.
            7 -> WebShareDialog.onShareConfirmed(this.first as WebShareBinding, this.second as WebShareDialog)
            // The confirmation popup opens above the level text rather than below it, and its
            // confirm callback is an EventHandlerFunction that wraps the adapter.
            8 -> {
                val rankItemBinding = this.first as RankItemBinding
                val roomLevelTabAdapter = this.second as RoomLevelTabAdapter
                val anchorView = rankItemBinding.tvLevel as BLTextView
                val eventHandler = EventHandlerFunction(roomLevelTabAdapter)
                val activity = ResourceUtils.getTopActivity() as Activity
                val unJoinDialog = UnJoinAndUnfollowDialog(activity)
                unJoinDialog.confirmCallback = eventHandler
                val offsetY = ResourceUtils.dp2px(10.0f)
                PopupHelper.showPopupAtView(
                    activity,
                    unJoinDialog,
                    anchorView,
                    PopupAnchor.Top,
                    0,
                    offsetY,
                    false
                )
            }
            // The region picker opens 5 dp below llSelect. Its result goes through ResultCallback
            // into a LambdaDispatcher that holds both the history dialog and the header binding,
            // so the chosen region can update each of them.
            9 -> {
                val familyHeaderBinding = this.first as FamilyHeaderBinding
                val rankHistoryDialog = this.second as RankHistoryDialog
                val anchorView = familyHeaderBinding.llSelect
                val lambdaDispatcher = LambdaDispatcher(9, rankHistoryDialog, familyHeaderBinding)
                val activity = ResourceUtils.getTopActivity() as Activity
                val rankAreaSelectDialog = RankAreaSelectDialog(activity)
                rankAreaSelectDialog.regionCallback = ResultCallback(lambdaDispatcher)
                val offsetY = ResourceUtils.dp2px(5.0f)
                PopupHelper.showPopupAtView(
                    activity,
                    rankAreaSelectDialog,
                    anchorView,
                    PopupAnchor.Bottom,
                    0,
                    offsetY,
                    false
                )
            }
            10 -> {
                val profileTabDelegate = this.first as ProfileTabDelegate
                val familyEntity = this.second as FamilyEntity
                (profileTabDelegate.fragment as BaseFragment).start(
                    FamilyDetailFragment().apply {
                        this.familyEntity = familyEntity
                    }
                )
            }
            11 -> {
                val profileTabDelegate = this.first as ProfileTabDelegate
                val cpRelationTypeEntity = this.second as CpRelationTypeEntity
                val profileFragment = profileTabDelegate.fragment as UserProfileFragment
                // Opens the "#/cp/space" web route with the relation id and the viewed profile's
                // userId as targetUid.
                ActionHolder.openWeb(
                    profileFragment, "#/cp/space", ParamMap.of(
                        Tuple2(
                            "relationId",
                            cpRelationTypeEntity.relationId
                        ), Tuple2("targetUid", profileFragment.userId)
                    )
                )
            }
            // This branch opens the same route as case 11 but has no fragment to call openWeb on,
            // so it posts an EventOpenNewWeb on LiveEventBus and leaves opening to whatever
            // observes that event.
            12 -> {
                val cpRelationTypeEntity = this.first as CpRelationTypeEntity
                val userCardDialog = this.second as UserCardDialog
                val webParams = ParamMap.of(
                    Tuple2(
                        "relationId",
                        cpRelationTypeEntity.relationId
                    ), Tuple2("targetUid", userCardDialog.userId)
                )
                LiveEventBus.get(EventOpenNewWeb::class.java)
                    .post(EventOpenNewWeb("#/cp/space", webParams))
            }
            13 -> {
                val applyUpMicListDialog = this.first as ApplyUpMicListDialog
                val applyUpMicListBinding = this.second as ApplyUpMicListBinding
                // The tip comes from a ViewStub, which Android lets you inflate only once, so
                // inflation and close-button wiring happen only while tipView is still null; later
                // clicks just show the cached view again.
                if (applyUpMicListDialog.tipView == null) {
                    val inflatedView = applyUpMicListBinding.vsTip.inflate()
                    applyUpMicListDialog.tipView = inflatedView
                    if (inflatedView != null) {
                        val closeView = inflatedView.findViewById<View>(
                            R.id.ivClose
                        )
                        if (closeView != null) {
                            // The close button gets a ViewClickDispatcher built with code 19 and
                            // the dialog, so closing the tip is handled by that class rather than
                            // here.
                            ViewUtils.setClickListener(
                                closeView, null, ViewClickDispatcher(
                                    19,
                                    applyUpMicListDialog
                                ), 3
                            )
                        }
                    }
                }
                val tipView = applyUpMicListDialog.tipView
                if (tipView != null) {
                    tipView.visibility = View.VISIBLE
                }
            }
            14 -> {
                val roomInputDialog = this.first as RoomInputDialog
                val roomInputBinding = this.second as DialogRoomEmojiInputBinding
                val emojiTask = roomInputDialog.emojiTask
                val delayHandler = roomInputDialog.keyboardObserver
                val ivEmoji = roomInputBinding.ivSend
                val etChatContent = roomInputBinding.etInput
                // The send button's tag records which drawable it currently shows; the emoji icon
                // means the keyboard is up and the emoji panel is hidden, anything else means the
                // reverse.
                if (ivEmoji.tag == R.drawable.icon_room_input_emoji) {
                    val currentViewBinding = roomInputDialog.mViewBinding as DialogRoomEmojiInputBinding?
                    currentViewBinding?.let { currentBinding ->
                        currentBinding.ivSend.setImageResource(R.drawable.icon_room_input_close)
                        currentBinding.ivSend.tag = R.drawable.icon_room_input_close
                    }

                    etChatContent.clearFocus()
                    ResourceUtils.hideKeyboard(etChatContent)
                    // The icon swap and keyboard hide happen at once, while emojiTask is posted
                    // 200 ms later; cancel is called on it first so taps in quick succession do
                    // not leave two postings pending.
                    delayHandler.cancel(emojiTask)
                    delayHandler.postDelayed(emojiTask, 200L)
                } else {
                    // Going back to text input restores the emoji icon, focuses the field, shows
                    // the keyboard and hides the emoji list at once, without delay.
                    roomInputDialog.resetEmojiIcon()
                    etChatContent.requestFocus()
                    ResourceUtils.showKeyboard(etChatContent)
                    roomInputBinding.rvEmoji.visibility = View.GONE
                }
            }
            15 -> {
                val overlayView = this.first as OverlayView
                (this.second as View)
                // The retry listener is optional; if none is set the click is dropped.
                overlayView.getOnRetryClickListener()?.onClick(this.second as View)
            }
            // The trimmed URL from the debug field is opened as typed, with no parameters.
            16 -> ActionHolder.openWeb(
                this.first as DebugFragment,
                (this.second as DebugBinding).etApiUrl.text.toString().trim(), null
            )
            17 -> RoomShareDialog.onItemClick(
                this.first as DialogRoomShareBinding,
                this.second as RoomShareDialog
            )
            // Cases 18 to 20 forward both stored objects and the clicked view, in that order, to
            // static handlers of the library classes named in each call.
            18 -> WebParentLayout.b(
                this.first as WebParentLayout,
                this.second as View,
                view
            )
            19 -> WebParentLayout.a(
                this.first as WebParentLayout,
                this.second as FrameLayout,
                view
            )
            20 -> UCropGalleryAdapter.a(
                this.first as UCropGalleryAdapter,
                this.second as UCropGalleryAdapter.ViewHolder,
                view
            )
            21 -> {
                val luckyWheelView = this.first as LuckyWheelView
                val item = this.second as LuckyWheelMemberEntity
                // Taps are ignored while the wheel is spinning and for entries whose uid is 0 or
                // less.
                if (!luckyWheelView.spinning && item.uid > 0) {
                    val uid = item.uid
                    val activity = ResourceUtils.getTopActivity() as Activity
                    val userCardDialog = UserCardDialog(activity)
                    // Only the uid is known here, so nickname and avatar are set to blank and the
                    // card is shown with just userId.
                    userCardDialog.nickname = ""
                    userCardDialog.avatarUrl = ""
                    userCardDialog.userId = uid
                    PopupHelper.showPopupDefault(activity, userCardDialog, 12)
                }
            }
            22 -> {
                val familyDetailFragment = this.first as FamilyDetailFragment
                val familyDetailBinding = this.second as FamilyDetailBinding
                // The family is fetched for the signed-in user's uid under the fragment's view
                // lifecycle owner. The result goes to ActionDispatcher.invoke, which holds both
                // the fragment and its binding.
                FamilyApi.fetchFamily(
                    familyDetailFragment.getViewLifecycleOwner(),
                    UserSession.getUid(),
                    ActionDispatcher(
                        familyDetailFragment,
                        familyDetailBinding
                    )::invoke
                )
            }
            23 -> {
                val introduceFragment = this.first as FamilyEditIntroduceFragment
                val binding = this.second as FamilyEditIntroduceBinding
                val etIntroduce = binding.etIntroduce
                introduceFragment.hideSoftInput(etIntroduce)
                // The keyboard is hidden for the field before pop so that it is not left open over
                // the screen underneath. Case 24 does the same for the name field.
                introduceFragment.pop()
            }
            24 -> {
                val nameFragment = this.first as FamilyEditNameFragment
                val binding = this.second as FamilyEditNameBinding
                val etName = binding.etName
                nameFragment.hideSoftInput(etName)
                nameFragment.pop()
            }
            25 -> {
                val valnoToBinding = this.first as ValnoToDialogBinding
                val countDownDialog = this.second as ValnoToCountDownDialog
                // The open button is disabled before anything else, so repeated taps cannot send a
                // second receive request. Nothing here turns it back on, and if the dialog's
                // binding is null the click ends with the button disabled.
                valnoToBinding.tvOpen.isEnabled = false
                val mViewBinding = countDownDialog.mViewBinding as ValnoToDialogBinding?
                if (mViewBinding != null) {
                    val valnoToInfo = countDownDialog.valnoToInfo
                    // Without red-packet info there is nothing to claim, so the dialog is simply
                    // dismissed.
                    if (valnoToInfo != null) {
                        val resultHandler = ValnoToResultHandler(countDownDialog, 1)
                        val params = ParamMap.of(
                            Tuple2("roomUid", valnoToInfo.roomUid),
                            Tuple2("redPacketId", valnoToInfo.redPacketId)
                        )
                        val receiveCallback = app.chat.ResultHandler(16, valnoToInfo, resultHandler)
                        // The request is a signed JSON POST carrying roomUid and redPacketId. Its
                        // observable is bound to the dialog, and success and failure both go to
                        // the same receive callback.
                        HttpManager.prepare(false)
                        SignUtils.putSign(params, HttpManager.commonParams, params, "sn")
                        Logger2.log(4, "HttpManager", "\u8bf7\u6c42POST=/redpacket/receive")
                        val request = HttpRequestFactory.postJson("/redpacket/receive")
                        request.prepare()
                        request.addAll(HttpManager.encodeParams(params))
                        LifecycleBinder.bind(
                            request.toObservable(typeOf<ValnoToResult>().javaType),
                            countDownDialog
                        ).subscribe(ResultConsumer(13, receiveCallback), ActionCallback(22, receiveCallback))
                    } else {
                        countDownDialog.dismissDialog()
                    }
                }
            }
            26 -> {
                val taggedHandler = this.first as TaggedHandler
                val dalvoTecItemBinding = this.second as DalvoTecItemBinding
                val rootView = taggedHandler.root as FrameLayout
                rootView.visibility = View.GONE
                val clContent = dalvoTecItemBinding.clContent
                // Hides the root FrameLayout and reveals clContent in its place; clContent may be
                // null, in which case only the hide takes effect.
                clContent?.visibility = View.VISIBLE
            }
            27 -> {
                val signDialog = this.first as SignDialog
                val signBinding = this.second as SignDialogBinding
                // When VapUtils.showingSign is false, no draw request is sent: the dialog closes
                // and signEndBadge runs if it is set. If there is no current activity, nothing happens
                // and the dialog stays open.
                if (VapUtils.showingSign) {
                    // The draw request is bound to the current top activity rather than to the
                    // dialog itself.
                    val activity = ErrorReporter.getTopActivity()
                    if (activity != null) {
                        val drawCallback = app.chat.ResultHandler(20, signDialog, signBinding)
                        // The draw is requested with strategyNum 1, signed under "sn" like the
                        // other requests here; success and errors both reach a ResultHandler that
                        // holds the dialog and its binding.
                        val params = ParamMap.of(Tuple2("strategyNum", 1))
                        HttpManager.prepare(false)
                        SignUtils.putSign(params, HttpManager.commonParams, params, "sn")
                        Logger2.log(4, "HttpManager", "\u8bf7\u6c42POST=/hd/aladdin-lamp/draw")
                        val request = HttpRequestFactory.postJson("/hd/aladdin-lamp/draw")
                        request.prepare()
                        request.addAll(HttpManager.encodeParams(params))
                        LifecycleBinder.bind(
                            request.toObservable(typeOf<SignEntity?>().javaType),
                            activity
                        ).subscribe(ResultConsumer(20, drawCallback), ErrorCallback(0, drawCallback))
                    }
                } else {
                    signDialog.dismissDialog()
                    signDialog.signEndBadge?.invoke()
                }
            }
            28 -> {
                val luckyWheelBinding = this.first as LuckyWheelDialogBinding
                val luckyWheelDialog = this.second as LuckyWheelDialog
                // ivMusic's selected state decides the action: selected starts background music,
                // unselected stops it. The same flag is written under LUCKY_MUSIC_IS_PLAYING, so
                // the stored preference follows the last click.
                if (luckyWheelBinding.ivMusic.isSelected) {
                    luckyWheelDialog.playBgMusic()
                    PreferenceStore.put(true, "LUCKY_MUSIC_IS_PLAYING")
                } else {
                    luckyWheelDialog.stopMusic()
                    PreferenceStore.put(false, "LUCKY_MUSIC_IS_PLAYING")
                }
            }
            else -> {
                // Reached for type 29 and any other code not listed above.
                val mallBinding = this.first as MallMineBinding
                val mallMineFragment = this.second as MallMineFragment
                // Users above level 3 may toggle the switch; at level 3 or below the switch is
                // left unchanged and only the level tip is shown.
                if (UserSession.getUserLevel() > 3) {
                    val ivSwitch = mallBinding.spaceCarSwitch
                    // The switch is flipped before the request, so the call sends the new state,
                    // read back from spaceCarSwitch.isSelected. This branch does not revert it if
                    // the update fails.
                    ivSwitch.isSelected = !ivSwitch.isSelected
                    // Every profile field except this switch is passed as null or 0, and the
                    // result is handled by SwitchAction built with 9.
                    UserProfileApi.updateUserInfo(
                        mallMineFragment,
                        null,
                        null,
                        null,
                        null,
                        null,
                        0,
                        mallBinding.spaceCarSwitch.isSelected,
                        SwitchAction(9),
                        null,
                    )
                } else {
                    MallMineFragment.showLevelTip()
                }
            }
        }
    }
}
