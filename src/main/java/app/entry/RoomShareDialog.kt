/*
 * A draggable popup that shares the current room. It shows the cover and share text, a horizontal
 * row of recent IM contacts that can be toggled, and four share options. setupDialog wires all of
 * this once the binding exists. Every share calls callback with a type code, the entered text and
 * the selected contact ids, then dismisses. The confirm button uses 1, and shareByType2 and
 * shareByType3 use 2 and 3. Recent contacts arrive asynchronously from a NIM query and reach
 * onRecentUsersChanged, while the room setting config decides whether the cover and text field are
 * shown.
 */
package app.entry

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.DialogRoomShareBinding
import app.chat.CaseDispatchLambda
import app.chat.dialog.ObjectFactory
import app.ext.throttleClick
import app.image.ImageLoader
import app.room.callback.RoomStateManager
import app.room.callback.VoiceRoomManager
import app.room.panel.RoomResponseHandler
import app.share2.MessageListAdapter
import app.ui.base.BaseDragPopup
import app.session.UserSession
import app.util.ResourceUtils
import callback.ResultCallback
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum
import com.noober.background.view.BLConstraintLayout
import com.noober.background.view.BLEditText
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.message.entity.MessageUIEntity
import com.nw.nawa.voice.business.room.entity.RoomInfoEntity
import im.nim.NimManager
import im.nim.QueryCallback
import app.view.ViewFinder

@SuppressLint("ViewConstructor")
class RoomShareDialog(activity: Activity) :
    BaseDragPopup<DialogRoomShareBinding>(activity) {

    /**
     * Receives the share type, the edit text or null, and the selected contact ids; when it is
     * null, every share path only dismisses.
     */
    var callback: RoomResponseHandler? = null

    /**
     * Created lazily and shared by the RecyclerView, the row listener and the selection queries,
     * so all of them see the same items and isSelect flags.
     */
    private val recentUserAdapter by lazy(
        ObjectFactory(18)
    )

    /**
     * The safe calls inside runCatching give null rather than throwing when the binding or field
     * is absent.
     */
    private fun getEditStr(): String? {
        return runCatching { mViewBinding?.etShareText?.text?.toString() }.getOrNull()
    }

    override fun getImplLayoutId() = R.layout.dialog_show_level_tips

    override fun getLogTag() = "RoomShareDialog"

    override fun setupDialog() {
        super.setupDialog()
        if (mViewBinding != null) {
            mViewBinding?.let { binding ->
                val roomInfo: RoomInfoEntity? = RoomStateManager.roomInfo
                // Corner radius 9f; a null room info passes a null cover to the loader.
                ImageLoader.loadCornerImageDefault(roomInfo?.frontCover, binding.ivCover, 9f)

                // A cached config is applied now; otherwise it is fetched and applied in the
                // callback, so visibility can change after the popup shows.
                val config = RoomStateManager.roomSettingConfig
                if (config != null) {
                    applyShareVisibility()
                } else {
                    VoiceRoomManager.getRoomSettingConfig(this) { applyShareVisibility() }
                }

                binding.btnConfirm.throttleClick(clickListener = {
                    // Tag 1: no recent contact is selected, so only close the dialog
                    if (binding.btnConfirm.tag == 1) {
                        dismiss()
                    } else {
                        callback?.invoke(1, getEditStr(), getSelectRecentList())
                        dismiss()
                    }
                })
            }

            mViewBinding?.let { binding ->
                with(binding.rvRecentUsers) {
                    // Clearing the item animator lets notifyItemChanged redraw a toggled contact
                    // without the default change animation.
                    layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                    adapter = getRecentShareUserAdapter()
                    setHasFixedSize(true)
                    itemAnimator = null
                }
                val recentShareUserAdapter = getRecentShareUserAdapter()
                // Each tap flips one contact, then recounts every item to set the confirm button's
                // tag, background, label and colour.
                recentShareUserAdapter.setOnItemClickListener { _, _, position ->
                    val item = recentShareUserAdapter.getItem(position) as MessageUIEntity?
                    if (item != null) {
                        item.isSelect = !item.isSelect
                        recentShareUserAdapter.notifyItemChanged(position)
                        mViewBinding?.let { currentBinding ->
                            val btnConfirm = currentBinding.btnConfirm
                            // The count covers all items, not only the tapped one: with two
                            // selected and one untoggled, the size is 1 and the label suffix
                            // becomes " (1)".
                            val selected = getRecentShareUserAdapter().items.filter { (it as MessageUIEntity).isSelect }
                            if (selected.isEmpty()) {
                                // Tag 1 marks that no contact is selected, and the confirm handler
                                // checks it.
                                btnConfirm.tag = 1
                                btnConfirm.setBackgroundResource(2131231966)
                                btnConfirm.text = ResourceUtils.getString(2131951785, null)
                                btnConfirm.setTextColor(ResourceUtils.getColor(2131099892))
                            } else {
                                btnConfirm.tag = 2
                                btnConfirm.setBackgroundResource(2131231942)
                                // The count goes in as the second argument, e.g. three selected
                                // contacts give " (3)".
                                btnConfirm.text = ResourceUtils.getString(2131952775, " (" + selected.size + ")")
                                btnConfirm.setTextColor(ResourceUtils.getColor(2131100082))
                            }
                        }
                    }
                }

                // Forwards the query result, cast to a nullable list, to onRecentUsersChanged for
                // this dialog.
                val callback = ResultCallback {
                    onRecentUsersChanged(binding, this, it as List<*>?)
                }
                // Logs into IM with the session uid and token when not already logged in, before
                // the contact query is sent.
                val neTim = NimManager.isLoggedIn()
                if (!neTim) {
                    NimManager.login(UserSession.getUid().toString(), UserSession.getImToken())
                }

                val listenerCallback = QueryDirectionEnum.QUERY_OLD

                // Queries recent contacts with no anchor, towards older entries, capped at 200,
                // and hands the result to the callback above.
                NIMClient.getService(MsgService::class.java)
                    .queryRecentContacts(
                        null,
                        listenerCallback,
                        200
                    ).setCallback(
                        QueryCallback(
                            CaseDispatchLambda(callback, null, this, 0),
                            1
                        )
                    )
            }

            mViewBinding?.let { binding ->
                binding.apply {
                    // Each option gets an index for EntryClickListener, not in view order: option
                    // 2 gets 0, option 4 gets 1, option 1 gets 2, option 3 gets 3.
                    ivOption2.throttleClick(clickListener = EntryClickListener(this@RoomShareDialog, 0))
                    ivOption4.throttleClick(clickListener = EntryClickListener(this@RoomShareDialog, 1))
                    ivOption1.throttleClick(clickListener = EntryClickListener(this@RoomShareDialog, 2))
                    ivOption3.throttleClick(clickListener = EntryClickListener(this@RoomShareDialog, 3))
                }
            }
        }
    }

    /**
     * Same arguments as the confirm share, under type 2.
     */
    fun shareByType2() {
        callback?.invoke(2, getEditStr(), getSelectRecentList())
        dismiss()
    }

    fun shareByType3() {
        callback?.invoke(3, getEditStr(), getSelectRecentList())
        dismiss()
    }

    /**
     * When hasHideShareEdit is true, both the cover and the text field are hidden; a null config
     * leaves them as they are.
     */
    fun applyShareVisibility() {
        mViewBinding?.let { binding ->
            val entryType = RoomStateManager.getRoomEntryType()
            val config = RoomStateManager.roomSettingConfig
            if (config != null) {
                binding.ivCover.isVisible = !config.hasHideShareEdit
                binding.etShareText.isVisible = !config.hasHideShareEdit
            }
        }
    }

    /**
     * The lazy adapter is cast on every call, so all callers get the same instance.
     */
    private fun getRecentShareUserAdapter() = recentUserAdapter as MessageListAdapter

    override fun getEditTextViewCloseKeyboard(): EditText? {
        return mViewBinding?.etShareText
    }

    /**
     * Binds views by hand in a fixed order. Before each lookup, missingId is set to the id to
     * report if that lookup finds nothing, so the exception names the first absent view.
     */
    override fun getViewBinding(): DialogRoomShareBinding {
        val rootView = popupImplView
        var missingId = 2131362143
        val etShareText = ViewFinder.findChildViewById(R.id.et_share_text, rootView) as BLEditText?
        if (etShareText != null) {
            missingId = 2131362428
            val ivOption1 = ViewFinder.findChildViewById(R.id.iv_share_option_1, rootView) as ImageView?
            if (ivOption1 != null) {
                missingId = 2131362431
                val ivCover = ViewFinder.findChildViewById(R.id.iv_cover, rootView) as ImageView?
                if (ivCover != null) {
                    missingId = 2131362489
                    val ivOption2 = ViewFinder.findChildViewById(R.id.iv_share_option_2, rootView) as ImageView?
                    if (ivOption2 != null) {
                        missingId = 2131362586
                        val ivOption3 = ViewFinder.findChildViewById(R.id.iv_share_option_3, rootView) as ImageView?
                        if (ivOption3 != null) {
                            missingId = 2131362768
                            val ivOption4 = ViewFinder.findChildViewById(R.id.iv_share_option_4, rootView) as ImageView?
                            if (ivOption4 != null) {
                                missingId = 2131363246
                                val rvRecentUsers = ViewFinder.findChildViewById(R.id.rv_recent_users, rootView) as RecyclerView?
                                if (rvRecentUsers != null) {
                                    missingId = 2131363741
                                    val btnConfirm = ViewFinder.findChildViewById(R.id.tv_send, rootView) as TextView?
                                    if (btnConfirm != null) {
                                        missingId = 2131363832
                                        // tv_title must exist but is not kept in the binding.
                                        if ((ViewFinder.findChildViewById(R.id.tv_title, rootView) as TextView?) != null) {
                                            missingId = 2131363966
                                            val viewRecentLine = ViewFinder.findChildViewById(R.id.view_line, rootView)
                                            if (viewRecentLine != null) {
                                                return DialogRoomShareBinding(
                                                    rootView as BLConstraintLayout, etShareText, ivOption1, ivCover,
                                                    ivOption2, ivOption3, ivOption4, rvRecentUsers, btnConfirm, viewRecentLine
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
        // Converts the failing id to its resource name for the exception message.
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object{
        const val DEFAULT_TYPE = 0

        /** The confirm button: with no recent contact chosen (tag 1) it only closes; otherwise it shares to them first. */
        @JvmStatic
        fun onItemClick(binding: DialogRoomShareBinding, dialog: RoomShareDialog) {
            if (binding.btnConfirm.tag != 1) {
                dialog.callback?.invoke(1, dialog.getEditStr(), dialog.getSelectRecentList())
            }
            dialog.dismiss()
        }

        /** A tap on a recent contact, handed to the row click listener the dialog gave [recentAdapter]. */
        @JvmStatic
        fun onRecentItemClick(recentAdapter: MessageListAdapter, dialog: RoomShareDialog, adapter: app.adapter.BaseBindingAdapter, view: View, position: Int) {
            // Nothing happens if the adapter has no row listener set.
            recentAdapter.onItemClickListener?.onItemClick(adapter, view, position)
        }

        /** Shows the recent contacts, or hides their row when there are none (a null list counts as none). */
        @JvmStatic
        fun onRecentUsersChanged(binding: DialogRoomShareBinding, dialog: RoomShareDialog, list: List<*>?) {
            if (list.isNullOrEmpty()) {
                binding.rvRecentUsers.visibility = View.GONE
                binding.viewRecentLine.visibility = View.GONE
            } else {
                binding.rvRecentUsers.visibility = View.VISIBLE
                binding.viewRecentLine.visibility = View.VISIBLE
                // Replaces the adapter's items with the queried contacts.
                dialog.getRecentShareUserAdapter().submitList(list)
            }
        }
    }

    /**
     * Returns selected contacts' intContactId values in adapter order; it is empty when nothing is
     * selected.
     */
    private fun getSelectRecentList(): List<Int> {
        return (getRecentShareUserAdapter().items.filter { (it as MessageUIEntity).isSelect}).map { (it as MessageUIEntity).intContactId }
    }


}
