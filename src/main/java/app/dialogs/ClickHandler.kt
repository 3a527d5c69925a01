/*
 * Routes clicks from many screens through a single listener class, picking the behaviour from an
 * integer action fixed at construction and the object it acts on. Most actions cast the target to
 * one dialog or page type and close it. The rest open popups on the top activity, post navigation
 * events on LiveEventBus, or change views in a binding. Each action index must be paired with a
 * target of the matching type, or the cast in onClick throws.
 */
package app.dialogs

import app.session.UserSession
import app.ui.popup.PopupAnchor
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.ImageView
import app.async.task.DeferredTask
import app.async.task.ResultToastCallback
import app.binding.FragmentVisitorBinding
import app.chat.LambdaDispatcher
import app.country.ActionHolder
import app.dialog.preview.AgencyGiftPreviewDialog
import app.dialog.preview.BubblePreviewDialog
import app.dialog.preview.CpPreviewDialog
import app.dialog.preview.CustomGiftPreviewDialog
import app.event.dispatch.PopupHelper
import app.gift.GiftLevelPanel
import app.home.delegate.WalletTabBinder
import app.home.delegate.WalletTabDelegate
import app.list.events.VisitorFragment
import app.medal.IndexedSupplier
import app.medal2.MedalRuleDialog
import app.medal2.MedalSpaceDialog
import app.medal2.MedalUpgradeDialog
import app.medal2.MedalUpgradeListDialog
import app.parcelable.FlashOverlayController
import app.parcelable.PasswordField
import app.parcelable.SearchInputHolder
import app.popup2.FriendSendDialog
import app.room.JoinRoomDialog
import app.room.ManagerRuleDialog
import app.room.RoomLevelDialog
import app.room.RoomMemberRuleDialog
import app.room.RoomRecordDialog
import app.room.callback.RoomStateManager
import app.room.callback.VoiceRoomManager
import app.room.event.VoiceRoomFragment
import app.room.ui.SelectionPanel
import app.task.RoomViewBinding
import app.topup.ResultDispatcher
import app.ui.tabs.ExchangeFragment
import app.util.pair.Tuple2
import app.collection.MapUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.noober.background.view.BLLinearLayout
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.room.room_level.entity.RoomTaskTabEntity
import com.nw.nawa.voice.global.EventOpenNewWeb
import com.nw.nawa.voice.global.EventShowWebDialog
import app.util.ResourceUtils
import dialog.mic.ApplyUpMicListDialog
import notice.chat.NoticeChatFragment
import popup.swipeguide.SwipeGuideDialog
import room.DalvoTecPreviewDialog
import app.dialog.DialogUtils
import ui.room.RoomSendSelectDialog

// Shared click listener: the action index selects what is done with the target object.
class ClickHandler(@JvmField val action: Int, @JvmField val target: Any) : View.OnClickListener {
    /**
     * Any action outside 0 to 28, negative ones included, falls to the else branch, which casts
     * the target to CustomGiftPreviewDialog.
     */
    override fun onClick(view: View) {
        when (action) {
            0 -> (target as VipSendDialog).let { dialog ->
                val callback = ResultDispatcher(1, dialog)
                // The !! throws if there is no top activity when the button is clicked.
                val activity = ResourceUtils.getTopActivity()!!
                val popup = FriendSendDialog(activity)
                popup.callback = callback
                PopupHelper.showPopupDefault(activity, popup, 12)
                // The dialog keeps a reference to the friend popup it opened, in its itemDialog
                // field.
                dialog.itemDialog = popup
            }
            1 -> (target as VipSendRuleDialog).close()
            2 -> (target as MedalRuleDialog).close()
            3 -> (target as MedalSpaceDialog).close()
            4 -> (target as MedalUpgradeDialog).close()
            5 -> (target as MedalUpgradeListDialog).close()
            // Room managers get the list of mic applications. Other users cancel a pending
            // application, or are asked to confirm a new one.
            6 -> (target as RoomViewBinding).let { roomBinding ->
                if (RoomStateManager.isSelfManager()) {
                    val activity = ResourceUtils.getTopActivity()!!
                    val popup = ApplyUpMicListDialog(activity).apply {
                        micListApi = DeferredTask(roomBinding, 0)
                    }
                    PopupHelper.showPopupDefault(activity, popup, 12)
                    // The shown popup is stored in the binding's flag field.
                    roomBinding.flag = popup
                } else {
                    val roomInfo = RoomStateManager.roomInfo
                    // A null roomInfo counts as no pending application, so it leads to the
                    // confirmation dialog.
                    if (roomInfo?.hasApplyMic == true) {
                        // This is only reached when hasApplyMic is true. The "cancel" request runs
                        // on the room fragment held in the binding's queue.
                        VoiceRoomManager.applyMic(
                            roomBinding.queue as VoiceRoomFragment,
                            "cancel",
                            ResultToastCallback(0, roomBinding),
                        )
                    } else {
                        DialogUtils.showConfirm(
                            ResourceUtils.getString(R.string.warm_tip, null),
                            onConfirm = DeferredTask(roomBinding, 1),
                        )
                    }
                }
            }
            // Nothing happens when the holder has no EditText. Otherwise the text is cleared, then
            // updateState runs so the holder reflects the empty input.
            7 -> (target as SearchInputHolder).let { searchHolder ->
                searchHolder.getEditText()?.let { editText ->
                    editText.text?.clear()
                    searchHolder.updateState()
                }
            }
            8 -> (target as FlashOverlayController).hide()
            9 -> (target as PasswordField).let { passwordField ->
                passwordField.getInput()?.let { tv ->
                    val selEnd = tv.selectionEnd
                    // Toggle between masked and plain text, keeping the cursor position.
                    if (tv.getTransformationMethod() is PasswordTransformationMethod) {
                        tv.setTransformationMethod(null)
                    } else {
                        tv.setTransformationMethod(PasswordTransformationMethod.getInstance())
                    }
                    // selectionEnd is -1 when the field has no selection, and restoring a negative
                    // position is skipped.
                    if (selEnd >= 0) {
                        tv.setSelection(selEnd)
                    }
                    // Runs after the transformation change, so the field's state matches the new
                    // masked or plain mode.
                    passwordField.updateState()
                }
            }
            10 -> (target as VisitorFragment).closePage()
            // Scrolls the visitor list back to its first item and sets the slide-to-top button's
            // visibility.
            11 -> (target as FragmentVisitorBinding).let { binding ->
                binding.recyclerView.scrollToPosition(0)
                binding.ivSlideTop.visibility = 8
            }
            12 -> (target as DalvoTecPreviewDialog).close()
            13 -> (target as ExchangeFragment).closePage()
            // Opens the "#/relationship" web route with the current user's uid as queryUid and the
            // panel's relationId as tab.
            14 -> (target as GiftLevelPanel).let { level ->
                LiveEventBus
                    .get(EventOpenNewWeb::class.java)
                    .post(
                        EventOpenNewWeb(
                            "#/relationship",
                            MapUtils.paramsOf(
                                Tuple2("queryUid", UserSession.getUid()),
                                Tuple2("tab", level.relationId),
                            ),
                        ),
                    )
            }
            // Opens the "#/coin" web page, tied to the delegate's lifecycle owner.
            15 -> (target as WalletTabDelegate).let {
                ActionHolder.showWebPage(it.lifecycleOwner, "#/coin", null)
            }
            // A new ExchangeFragment is created on each click and started through the binder's
            // owner.
            16 -> (target as WalletTabBinder).let { binder ->
                binder.owner.start(ExchangeFragment())
            }
            17 -> (target as NoticeChatFragment).closePage()
            18 -> (target as SwipeGuideDialog).close()
            // The listener runs before the dialog closes. A null listener only closes it.
            19 -> (target as JoinRoomDialog).let { dialog ->
                dialog.listener?.invoke()
                dialog.close()
            }
            20 -> (target as ManagerRuleDialog).close()
            21 -> (target as RoomLevelDialog).close()
            22 -> (target as RoomMemberRuleDialog).close()
            23 -> (target as RoomRecordDialog).close()
            // Turns the arrow image 180 degrees, then shows the send-select popup under the layout
            // held in the binding's flag.
            24 -> (target as SelectionPanel).let { panel ->
                val panelBinding = panel.binding
                (panelBinding.queue as ImageView).setRotation(180f)
                val anchor = panelBinding.flag as BLLinearLayout
                // The selection callback holds both the binding and the panel. The dismiss
                // callback holds only the binding.
                val selectionCallback = LambdaDispatcher(4, panelBinding, panel)
                val dismissCallback = IndexedSupplier(6, panelBinding)
                val activity = ResourceUtils.getTopActivity()!!
                val popup = RoomSendSelectDialog(activity).apply {
                    this.selectionCallback = selectionCallback
                    this.dismissCallback = dismissCallback
                }
                // The popup is placed at the bottom of the anchor, with a horizontal offset of 0
                // and a vertical offset of 10dp.
                PopupHelper.showPopupAtView(
                    activity,
                    popup,
                    anchor,
                    PopupAnchor.Bottom,
                    0,
                    ResourceUtils.dp2px(10f),
                    true,
                )
            }
            // A tabId of 0 opens the "#/roomLevel" web dialog at full screen height. Any other
            // tabId shows the member rule dialog.
            25 -> (target as RoomTaskTabEntity).let { room ->
                if (room.tabId == 0) {
                    LiveEventBus
                        .get(EventShowWebDialog::class.java)
                        .post(
                            EventShowWebDialog(
                                "#/roomLevel",
                                null,
                                ResourceUtils.getScreenHeight(),
                            ),
                        )
                } else {
                    val activity = ResourceUtils.getTopActivity()!!
                    PopupHelper.showPopupDefault(
                        activity,
                        RoomMemberRuleDialog(activity),
                        12,
                    )
                }
            }
            26 -> (target as AgencyGiftPreviewDialog).let { dialog ->
                dialog.close()
            }
            27 -> (target as BubblePreviewDialog).let { dialog ->
                dialog.close()
            }
            28 -> (target as CpPreviewDialog).let { dialog ->
                dialog.close()
            }
            else -> (target as CustomGiftPreviewDialog).let { dialog ->
                dialog.close()
            }
        }
    }
}
