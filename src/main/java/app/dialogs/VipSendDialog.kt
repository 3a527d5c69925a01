/*
 * Draggable popup that lists VIP shop items in a two-column grid and lets the user pick one to
 * send to a friend. Setup binds the list, starts a forced item request, and wires the close and
 * send buttons. Clicking send goes through ClickHandler action 0, which opens a friend picker and
 * stores it in itemDialog. The send button starts dimmed and unclickable.
 */
package app.dialogs

import app.binding.VipSendBinding
import app.medal.ActionDispatcher
import app.popup2.FriendSendDialog
import app.task.ContactListDialog
import app.tracking.ViewUtils
import app.ui.base.BaseDragPopup
import app.vip.ShopItemBinder
import com.chad.library.adapter4.layoutmanager.QuickGridLayoutManager
import com.nw.nawa.voice.R
import host.HostActivity
import vip.VipApi

class VipSendDialog(
    activity: HostActivity,
) : BaseDragPopup<VipSendBinding>(activity) {
    /**
     * Holds the friend-send popup opened from the send button. It is null until the first send
     * click.
     */
    @JvmField
    var itemDialog: FriendSendDialog? = null

    @JvmField
    val mAdapter = ShopItemBinder()

    /**
     * Starts at -1, which is not a valid adapter position.
     */
    @JvmField
    var selectPos: Int = -1

    override fun getImplLayoutId(): Int = R.layout.dialog_vip_send

    override fun getViewBinding(): VipSendBinding =
        VipSendBinding.bind(getPopupImplView())

    override fun getLogTag(): String = "VipSendDialog"

    override fun setupDialog() {
        super.setupDialog()
        mViewBinding?.run {
            val binding = this
            val btnSend = this.sendButton

            recyclerView.run {
                layoutManager = QuickGridLayoutManager(context, 2)
                adapter = mAdapter
                itemAnimator = null
                setHasFixedSize(true)
            }
            mAdapter.run {
                setEmptyViewEnable(true)
                setEmptyViewLayout(this@VipSendDialog.context, R.layout.layout_empty)
                // The item click handler gets this dialog, the adapter and the binding, so item
                // clicks can reach all three.
                itemClickListener = ContactListDialog(this@VipSendDialog, mAdapter, binding, 1)
            }

            // The request starts before the buttons are wired. Results go to the callback set in
            // loadData.
            loadData()

            ViewUtils.setClickListener(
                this.closeView,
                listener = NavClickListener(0),
            )
            ViewUtils.setClickListener(
                btnSend,
                listener = ClickHandler(0, this@VipSendDialog),
            )

            // Send stays disabled until an item is selected.
            btnSend.run {
                alpha = 0.5f
                isClickable = false
            }
        }
    }

    /**
     * Requests VIP props with forceRefresh, so a fresh request is made each time setup runs. The
     * request is tied to this popup's lifecycle, and results go to an ActionDispatcher built with
     * index 1 and this dialog.
     */
    private fun loadData() {
        VipApi.requestPropList(
            lifecycleOwner = this,
            propType = "vip",
            forceRefresh = true,
            callback = ActionDispatcher(1, this),
        )
    }
}
