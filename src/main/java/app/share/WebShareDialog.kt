/*
 * Shows a draggable share popup where the user may type text and pick recent chat contacts from a
 * horizontal list. setupDialog wires up the list and the click handlers, then queries at most 200
 * recent contacts. The result goes through QueryCallback and CaseDispatchLambda into a mode-0
 * RecentUsersCallback, whose filter step carries a mode-1 callback that ends in updateRecentUsers.
 * Selection is held only as isSelect flags on the MessageUIEntity items of recentShareUserAdapter,
 * and both getSelectRecentList and updateConfirmButton read from it. The icon1, icon3 and share
 * exits report to the optional callback before dismissing, while a confirm with nothing selected
 * only dismisses.
 */
package app.share

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.session.UserSession
import app.binding.WebShareBinding
import app.chat.CaseDispatchLambda
import app.tracking.bindClick
import app.util.ResourceUtils
import app.config.ConfigHolder
import app.util.LogUtils
import app.main.ThemeAndVersionHandler
import app.share2.MessageListAdapter
import app.ui.base.BaseDragPopup
import com.jeremyliao.liveeventbus.LiveEventBus
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum
import com.noober.background.view.BLConstraintLayout
import com.noober.background.view.BLEditText
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.message.entity.MessageUIEntity
import com.nw.nawa.voice.business.web_share.WebShareData
import com.nw.nawa.voice.webview.web.EventWeb
import im.nim.NimManager
import im.nim.QueryCallback

/**
 * 页面分享弹窗
 */
class WebShareDialog(activity: Activity) : BaseDragPopup<WebShareBinding>(activity) {

    /**
     * Optional listener given an action code, the edit text and the selected contact ids. The
     * codes are 3 from icon1, 1 from a confirmed share and 2 from icon3. While it is null, exits
     * still post their events and dismiss.
     */
    var callback: ThemeAndVersionHandler? = null

    public override fun getImplLayoutId(): Int = R.layout.dialog_web_share

    override fun getLogTag(): String = "WebShareDialog"

    /**
     * Every use goes through a safe call, so UI work before the binding exists is silently
     * skipped.
     */
    private val currentBinding: WebShareBinding? get() = mViewBinding

    override fun getEditTextViewCloseKeyboard(): EditText? {
        return currentBinding?.input
    }

    /**
     * Created on first use. This single instance is shared by setup, item clicks,
     * updateRecentUsers and the selection readers.
     */
    private val recentShareUserAdapter by lazy { MessageListAdapter() }
    /**
     * Returns null when there is no binding or input. It also returns null when reading the text
     * throws, after logging the error.
     */
    private fun getEditStr(): String? {
        return try {
            currentBinding?.input?.text?.toString()
        } catch (e: Throwable) {
            LogUtils.error(e)
            null
        }
    }

    /**
     * Collects the intContactId of each selected MessageUIEntity in adapter order and ignores
     * other item types. A new list is built on every call, and it is empty when nothing is
     * selected.
     */
    private fun getSelectRecentList(): List<Int> {
        val selectUserId = mutableListOf<Int>()
        recentShareUserAdapter.items.filterIsInstance<MessageUIEntity>().filter { it.isSelect }.forEach {
            selectUserId.add(it.intContactId)
        }
        return selectUserId
    }

    companion object {
        const val DEFAULT_MODE = 0

        @JvmStatic fun onShareDismissed(dialog: WebShareDialog) {
            // Reports code 3, then posts onShareCallback with the share URL and a second argument
            // of 0 instead of the selection size.
            dialog.callback?.invoke(3, dialog.getEditStr(), dialog.getSelectRecentList())
            LiveEventBus.get(EventWeb::class.java)
                .post(
                    EventWeb(
                        "onShareCallback",
                        WebShareData(ConfigHolder.shareUrl, 0, 4)
                    )
                )
            dialog.dismiss()
        }

        fun onShareConfirmed(binding: WebShareBinding, dialog: WebShareDialog) {
            // updateConfirmButton sets tag 1 when nothing is selected, and that path only
            // dismisses, with no callback or event. An unset tag is null and falls into the share
            // branch, so updateConfirmButton must have run first.
            if (binding.confirmButton.tag == 1) {
                // 点击关闭
                dialog.dismiss()
            } else {
                // 点击分享
                dialog.callback?.invoke(1, dialog.getEditStr(), dialog.getSelectRecentList())
                // The event carries the selection size, for example 2 when two contacts are
                // ticked.
                LiveEventBus.get(EventWeb::class.java)
                    .post(
                        EventWeb(
                            "onShareCallback",
                            WebShareData(
                                ConfigHolder.shareUrl,
                                dialog.getSelectRecentList().size,
                                1
                            )
                        )
                    )
                dialog.dismiss()
            }
        }

        @JvmStatic fun onShareCancelled(dialog: WebShareDialog) {
            dialog.callback?.invoke(2, dialog.getEditStr(), dialog.getSelectRecentList())
            dialog.dismiss()
        }

        /**
         * 更新最近用户列表
         */
        internal fun updateRecentUsers(
            binding: WebShareBinding,
            dialog: WebShareDialog,
            recentContacts: List<Any>
        ) {
            val recentSection = binding.recentSection
            val recycler = binding.recycler
            // An empty result only hides both views. It does not submit the empty list, so the
            // adapter keeps whatever items it held before.
            if (recentContacts.isEmpty()) {
                recycler.visibility = View.GONE
                recentSection.visibility = View.GONE
            } else {
                recycler.visibility = View.VISIBLE
                recentSection.visibility = View.VISIBLE
                dialog.recentShareUserAdapter.submitList(recentContacts)
            }
        }
    }

    override fun setupDialog() {
        super.setupDialog()

        currentBinding?.let { binding ->
            if (ConfigHolder.shareText.isNotEmpty()) {
                binding.titleText.text = ConfigHolder.shareText
            }
            binding.recycler.apply {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                adapter = recentShareUserAdapter
                setHasFixedSize(true)
                // With no item animator, toggling a selection and notifying that position redraws
                // the row without a change animation.
                itemAnimator = null
            }

            // 选择最近聊天用户
            val userAdapter = recentShareUserAdapter
            // The cast assumes every item is a MessageUIEntity. Each click flips isSelect, redraws
            // only that row, and then re-derives the confirm button from the new selection.
            userAdapter.setOnItemClickListener { _, _, position ->
                val item = userAdapter.items[position] as MessageUIEntity
                item.isSelect = !item.isSelect
                userAdapter.notifyItemChanged(position)
                updateConfirmButton()
            }

            // 最近聊天用户
            val ub = RecentUsersCallback(this, binding)
            // Login is only started here and is not awaited before the recent-contact query is
            // issued.
            if (!NimManager.isLoggedIn()) {
                NimManager.login(UserSession.getUid().toString(), UserSession.getImToken())
            }
            // Asks for older contacts starting from no anchor, at most 200. ub is the mode-0
            // callback built from this dialog and binding.
            NIMClient.getService(MsgService::class.java)
                .queryRecentContacts(null, QueryDirectionEnum.QUERY_OLD, 200)
                .setCallback(QueryCallback(CaseDispatchLambda(ub, null, this, 0), 1))

            binding.apply {
                icon1.bindClick { onShareDismissed(this@WebShareDialog) }
                // icon2, icon4 and confirmButton share one handler, so all three follow the
                // confirm button's tag.
                icon2.bindClick { onShareConfirmed(binding,this@WebShareDialog) }
                icon3.bindClick { onShareCancelled(this@WebShareDialog) }
                icon4.bindClick { onShareConfirmed(binding,this@WebShareDialog) }
                confirmButton.bindClick { onShareConfirmed(binding,this@WebShareDialog) }
            }

            updateConfirmButton()
        }
    }

    /**
     * Called at setup and after each item toggle. updateRecentUsers does not call it, so a list
     * refresh leaves the button as it was.
     */
    fun updateConfirmButton() {
        currentBinding?.apply {
            val selectedUsers = recentShareUserAdapter.items.filterIsInstance<MessageUIEntity>().filter { it.isSelect }

            if (selectedUsers.isEmpty()) {
                // 点击关闭
                confirmButton.tag = 1
                confirmButton.setBackgroundResource(R.drawable.shape_ae4eff_18)
                confirmButton.text = ResourceUtils.getString(R.string.text_confirm, null)
                confirmButton.setTextColor(ResourceUtils.getColor(R.color.colorPurpleE))
            } else {
                // 点击分享
                confirmButton.tag = 2
                confirmButton.setBackgroundResource(R.drawable.shape_8c5fff_16)
                // The selected count is passed as the format argument, so two selections give "
                // (2)".
                confirmButton.text = ResourceUtils.getString(R.string.easing_start_time_format, " (${selectedUsers.size})")
                confirmButton.setTextColor(ResourceUtils.getColor(R.color.white))
            }
        }
    }

    /**
     * Resolves each required child in turn. id always holds the id just tried, so when a lookup
     * returns null the nesting falls through and the exception names that view's resource. The
     * root must be a BLConstraintLayout, or the cast throws.
     */
    override fun getViewBinding(): WebShareBinding {
        val rootView = popupImplView
        var id = 2131362143
        val input = ViewBindings.findChildViewById<BLEditText>(rootView, id)
        if (input != null) {
            id = 2131362428
            val icon3 = ViewBindings.findChildViewById<ImageView>(rootView, id)
            if (icon3 != null) {
                id = 2131362489
                val icon1 = ViewBindings.findChildViewById<ImageView>(rootView, id)
                if (icon1 != null) {
                    id = 2131362586
                    val icon4 = ViewBindings.findChildViewById<ImageView>(rootView, id)
                    if (icon4 != null) {
                        id = 2131362768
                        val icon2 = ViewBindings.findChildViewById<ImageView>(rootView, id)
                        if (icon2 != null) {
                            id = 2131363246
                            val recycler = ViewBindings.findChildViewById<RecyclerView>(rootView, id)
                            if (recycler != null) {
                                id = 2131363741
                                val confirmButton = ViewBindings.findChildViewById<TextView>(rootView, id)
                                if (confirmButton != null) {
                                    id = 2131363832
                                    val titleText = ViewBindings.findChildViewById<TextView>(rootView, id)
                                    if (titleText != null) {
                                        id = 2131363966
                                        val recentSection = ViewBindings.findChildViewById<View>(rootView, id)
                                        if (recentSection != null) {
                                            return WebShareBinding(
                                                rootView as BLConstraintLayout, input, icon3, icon1,
                                                icon4, icon2, recycler, confirmButton, titleText, recentSection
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
        val resourceName = rootView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

}
