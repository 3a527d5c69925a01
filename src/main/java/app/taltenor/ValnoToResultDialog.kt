/*
 * Shows the outcome of a lucky bag grab in a centered popup from the ValnoToResult set on result
 * before setup. setupDialog sets up the receiver list first, then picks between the empty state
 * and the reward state. The reward state shows either a coin amount or a gift picture with a
 * count, and fills the receiver list when it has entries. getViewBinding builds the binding by
 * looking up each required view in turn. onReceiverClick and the list's item handler both open a
 * UserCardDialog for a receiver's uid.
 */
package app.taltenor

import app.binding.ValnoToResultDialogBinding
import app.dialog.UserCardDialog
import app.event.dispatch.PopupHelper
import app.image.ImageLoader
import app.request.setRetryHandler
import app.text.CommonUtils
import app.ui.base.BaseCenterPopup
import app.valnoto.ui.ReceiverItemDelegate
import app.util.ResourceUtils
import host.HostActivity
import app.view.ViewFinder
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.room.lucky_bag.entity.ValnoToReceiverEntity
import com.nw.nawa.voice.business.room.lucky_bag.entity.ValnoToResult
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * The caller sets result before the popup runs setupDialog; when result is null, only the list
 * setup and the close button are applied.
 */
class ValnoToResultDialog(
    hostActivity: HostActivity,
) : BaseCenterPopup<ValnoToResultDialogBinding>(hostActivity) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_lucky_bag_result
    }

    override fun getLogTag(): String = "RoomValnoToResultDialog"
    /**
     * Read only in setupDialog, so a change made after setup is not shown.
     */
    var result: ValnoToResult? = null

    /**
     * Lazy, so it is created when setupDialog first assigns it to the RecyclerView.
     */
    private val receiverAdapter by lazy { ReceiverItemDelegate() }

    /**
     * Runs once the binding exists; the list setup happens before any result check, so it is in
     * place even on the early return.
     */
    override fun setupDialog() {
        super.setupDialog()
        mViewBinding?.let { ui ->
            val icon: ImageView = ui.ivReward
            val description: TextView = ui.tvDescription
            val recycleView: RecyclerView = ui.rvReceiver
            // groupContent holds flEmpty and viewLine holds groupReward; they are always switched
            // together, so exactly one of them shows in each case below.
            val groupContent: View = ui.flEmpty
            val viewLine: View = ui.groupReward
            val content: TextView = ui.tvReward

            ui.tvClose.setOnClickListener { dismiss() }

            // Initialize RecyclerView
            recycleView.layoutManager = LinearLayoutManager(recycleView.context)
            recycleView.adapter = receiverAdapter
            // With no item animator and a fixed size, list updates are drawn straight away and do
            // not re-measure the RecyclerView.
            recycleView.itemAnimator = null
            recycleView.setHasFixedSize(true)
            // Configures receiverAdapter through its own t and u calls before the item handler is
            // set.
            receiverAdapter.t(true)
            receiverAdapter.u(
                recycleView.context,
                R.layout.net_error_result_off_screen_pre_draw
            )
            // Opens the user card of the tapped receiver
            receiverAdapter.setRetryHandler(
                R.id.tv_reload,
                onEvent = { adapter, view, position ->
                    val item = receiverAdapter.getItem(position) as ValnoToReceiverEntity?
                        ?: return@setRetryHandler
                    val uid = item.uid
                    val activity = ResourceUtils.getTopActivity()!!
                    val dialog = UserCardDialog(activity)
                    dialog.nickname = ""
                    dialog.avatarUrl = ""
                    dialog.userId = uid
                    PopupHelper.showPopupDefault(activity, dialog, 12)
                }
            )

            // Result code 23004 gets the empty state with the tips_grab_all text. The return
            // leaves setupDialog itself, since let is inline, so the avatar, nick and receiver
            // list are not filled.
            if (result?.code == 23004) {
                viewLine.isGone = true
                groupContent.isVisible = true
                description.text = ResourceUtils.getString(R.string.tips_grab_all, null)
                return
            }
            // General bag logic
            result?.let {
                // Set user info
                ImageLoader.loadPlaceholderImage(it.avatar, ui.ivAvatar)
                ui.tvNick.text = it.nick.toString()

                // A positive gold or giftNum counts as a reward; with both at zero, the else
                // branch shows the empty state with the tips_grab_all_but text, but the receiver
                // list below is still filled.
                if (it.gold > 0 || it.giftNum > 0) {
                    // Received coins or a gift
                    viewLine.isVisible = true
                    groupContent.isGone = true
                    content.textSize = 15f
                    content.setTextColor(ResourceUtils.getColor(R.color.black))
                    // type 1 shows the coin icon and gold; for example gold 50 shows "50". Any
                    // other type shows the gift picture and giftNum.
                    if (result?.type == 1) {
                        // Gold coins
                        icon.setImageResource(R.drawable.ic_wallet_coin)
                        content.text = result?.gold.toString()
                    } else {
                        // Gift bag
                        ImageLoader.loadScaledImage(result?.giftUrl, icon)
                        // A null giftNum falls back to 0 before it is formatted with the "x" mark.
                        CommonUtils.setTextWithNumber(result?.giftNum ?: 0, content, "x")
                    }
                } else {
                    viewLine.isGone = true
                    groupContent.isVisible = true
                    description.text = ResourceUtils.getString(R.string.tips_grab_all_but, null)
                }
                // The list is hidden when receiveList is null or empty, and it is submitted only
                // when it has entries, so an empty result never replaces adapter data.
                recycleView.isGone = result?.receiveList.isNullOrEmpty()
                if (!result?.receiveList.isNullOrEmpty()) {
                    receiverAdapter.submitList(result?.receiveList)
                }
            }

        }
    }

    /**
     * Same lookup pattern as ValnoToDialog.getViewBinding. The exception names the first required
     * view that is not found.
     */
    override fun getViewBinding(): ValnoToResultDialogBinding {
        val popupImplView = getPopupImplView()
        // Each id set before a lookup is what the final getResourceName call reports.
        var id = 2131362178
        val layout = ViewFinder.findChildViewById(R.id.fl_content, popupImplView) as FrameLayout?
        if (layout != null) {
            id = 2131362222
            val group = ViewFinder.findChildViewById(R.id.group_content, popupImplView) as Group?
            if (group != null) {
                id = 2131362308
                val view = ViewFinder.findChildViewById(R.id.iv_avatar, popupImplView) as ImageView?
                if (view != null) {
                    id = 2131362315
                    // lucky_bag_result_20b, iv_bg and lucky_bag_result_43b must be found for the
                    // binding to be built, but none of them is passed into it.
                    if ((ViewFinder.findChildViewById(R.id.lucky_bag_result_20b, popupImplView) as ImageView?) != null) {
                        id = 2131362337
                        if ((ViewFinder.findChildViewById(R.id.iv_bg, popupImplView) as ImageView?) != null) {
                            id = 2131362497
                            val view1 = ViewFinder.findChildViewById(R.id.iv_gift, popupImplView) as ImageView?
                            if (view1 != null) {
                                id = 2131362875
                                if ((ViewFinder.findChildViewById(R.id.lucky_bag_result_43b, popupImplView) as LinearLayout?) != null) {
                                    id = 2131363230
                                    val view2 = ViewFinder.findChildViewById(R.id.rv_list, popupImplView) as RecyclerView?
                                    if (view2 != null) {
                                        id = 2131363499
                                        val view3 = ViewFinder.findChildViewById(R.id.tv_amount, popupImplView) as TextView?
                                        if (view3 != null) {
                                            id = 2131363573
                                            val view4 = ViewFinder.findChildViewById(R.id.lucky_bag_result_description, popupImplView) as TextView?
                                            if (view4 != null) {
                                                id = 2131363650
                                                val view5 = ViewFinder.findChildViewById(R.id.tv_nickname_2, popupImplView) as TextView?
                                                if (view5 != null) {
                                                    id = 2131363780
                                                    val view6 = ViewFinder.findChildViewById(R.id.lucky_bag_result_reward, popupImplView) as TextView?
                                                    if (view6 != null) {
                                                        // The root view is cast to ConstraintLayout, so a
                                                        // layout whose root has another type throws
                                                        // ClassCastException here.
                                                        return ValnoToResultDialogBinding(
                                                            popupImplView as ConstraintLayout, layout, group,
                                                            view, view1, view2, view3, view4, view5, view6
                                                        )
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = popupImplView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        /** A tap on the receiver row [position] of [adapter]: opens that user's card. */
        @JvmStatic
        fun onReceiverClick(dialog: ValnoToResultDialog, adapter: app.adapter.BaseBindingAdapter?, view: View, position: Int) {
            // A null adapter, a position with no item, or an item that is not a
            // ValnoToReceiverEntity returns without opening anything.
            val item = adapter?.getItem(position) as ValnoToReceiverEntity? ?: return
            // The card opens over the current top activity, not the dialog's host; the non-null
            // assertion throws if there is none. Nickname and avatar are left empty and only
            // userId is set.
            val activity = ResourceUtils.getTopActivity()!!
            val card = UserCardDialog(activity)
            card.nickname = ""
            card.avatarUrl = ""
            card.userId = item.uid
            PopupHelper.showPopupDefault(activity, card, 12)
        }
    }
}
