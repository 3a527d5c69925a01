/*
 * Builds and updates one chat tab page. bindViewHolder inflates nothing itself but wires the list:
 * it creates a RoomChatAdapter with one binder per item uiType, fills it from
 * RoomStateManager.chatHistory filtered by the tab's tabId, and attaches click, retry and scroll
 * handlers. updateViewHolder later reads that same adapter back from messageList.adapter and
 * applies incremental payloads, so payloads do nothing until a bind has run. Scroll requests go
 * through scrollToBottom, which records the list in recyclerView and reposts the shared scrollTask
 * on the host's taskScheduler. The scroll-to-bottom button's visibility, set by
 * ScrollBottomListener, decides whether new messages auto-scroll.
 */
package app.room.chat3

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.action.ActionRunnable
import app.adapter.BaseItemBinder
import app.binding.PublicChatBinding
import app.process.ViewTypeLookup
import app.room.chat.RoomChatAdapter
import app.request.setDelayedHandler
import app.request.setRetryHandler
import app.room.callback.RoomStateManager
import app.room.chat2.ApplyMicMentionBinder
import app.room.chat2.GameRewardBinder
import app.room.chat2.ApplyMicBinder
import app.room.chat2.WheelStartBinder
import app.room.chat2.WheelWinnerBinder
import app.room.chat2.LuckyBagOpenBinder
import app.room.chat2.EmojiMessageDelegate
import app.room.chat2.RoomMessageDelegate
import app.room.chat2.RoomNoticeBinder
import app.room.event.VoiceRoomFragment
import app.tracking.ViewUtils
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.room.entity.ClearChatPayload
import com.nw.nawa.voice.business.room.entity.MsgListPayload
import com.nw.nawa.voice.business.room.entity.RemoveApplyItemPayload
import com.nw.nawa.voice.business.room.entity.RoomChatItemUIEntity
import com.nw.nawa.voice.business.room.entity.RoomChatTabEntity
import com.nw.nawa.voice.business.room.entity.ScrollToBottomPayload
import com.nw.nawa.voice.business.room.entity.UpdateRoleTypePayload
import app.view.ViewFinder
class RoomChatTabDelegate(
    val host: VoiceRoomFragment
) : BaseItemBinder() {
    /**
     * Holds the last list passed to scrollToBottom; nothing in this class reads it back, and it
     * keeps only one list even when several tabs are bound.
     */
    var recyclerView: RecyclerView? = null
    /**
     * One ActionRunnable reused for every scroll request; scrollToBottom cancels and re-enqueues
     * this same instance rather than creating a new one.
     */
    val scrollTask = ActionRunnable(
        actionId = 17,
        owner = this
    )

    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewBinding {
        // attachToRoot is false because the caller of this binder attaches the returned root
        // itself.
        val view = inflater.inflate(R.layout.layout_room_public_chat, parent, false)
        // missingId advances only after each lookup succeeds, so the exception below names the
        // first absent view; if iv_scroll_bottom2 exists but message_list does not, it reports
        // message_list.
        var missingId = R.id.iv_scroll_bottom2
        val ivScrollBottom = ViewFinder.findChildViewById(R.id.iv_scroll_bottom2, view) as ImageView?
        if (ivScrollBottom != null) {
            missingId = R.id.message_list
            val messageList = ViewFinder.findChildViewById(R.id.message_list, view) as RecyclerView?
            if (messageList != null) {
                // The layout root must be a ConstraintLayout, otherwise this cast throws
                // ClassCastException.
                return PublicChatBinding(view as ConstraintLayout, ivScrollBottom, messageList)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun bindViewHolder(
        binder: ViewBinding,
        position: Int,
        item: Any
    ) {
        val binding = binder as PublicChatBinding
        val entity = item as RoomChatTabEntity
        // One binder per chat item ui type
        val adapter = RoomChatAdapter()
        // uiTypes 1 and 9 share RoomNoticeBinder; the RoomMessageDelegate argument does not follow
        // uiType order, e.g. uiType 4 gets 4 but uiType 5 gets 3.
        adapter.addItemType(1, RoomNoticeBinder())
        adapter.addItemType(9, RoomNoticeBinder())
        adapter.addItemType(2, RoomMessageDelegate(0))
        adapter.addItemType(11, RoomMessageDelegate(1))
        adapter.addItemType(3, RoomMessageDelegate(2))
        adapter.addItemType(4, RoomMessageDelegate(4))
        adapter.addItemType(5, RoomMessageDelegate(3))
        adapter.addItemType(6, EmojiMessageDelegate())
        adapter.addItemType(7, RoomMessageDelegate(5))
        adapter.addItemType(8, LuckyBagOpenBinder())
        adapter.addItemType(10, GameRewardBinder())
        adapter.addItemType(12, ApplyMicBinder())
        adapter.addItemType(13, ApplyMicMentionBinder())
        adapter.addItemType(14, RoomMessageDelegate(6))
        adapter.addItemType(15, WheelStartBinder())
        adapter.addItemType(16, WheelWinnerBinder())
        adapter.itemTypeResolver = ViewTypeLookup(8)

        // stackFromEnd keeps a short chat anchored to the bottom of the list.
        binding.messageList.layoutManager = LinearLayoutManager(binding.root.context).apply {
            stackFromEnd = true
        }
        binding.messageList.adapter = adapter
        // No item animator, so appended and trimmed messages change without animation.
        binding.messageList.itemAnimator = null
        binding.messageList.setHasFixedSize(true)
        // Listeners are cleared first so rebinding the same view does not stack a second
        // ScrollBottomListener.
        binding.messageList.clearOnScrollListeners()
        binding.messageList.addOnScrollListener(
            ScrollBottomListener(binding, binding.messageList)
        )

        // The button hides at once on click instead of waiting for the next scroll-state change.
        ViewUtils.setClickListener(binding.ivScrollBottom, null, {
            scrollToBottom(binding.messageList)
            binding.ivScrollBottom.visibility = View.GONE
        }, 3)

        // submit is a new list, so the adapter never receives chatHistory itself.
        val submit = ArrayList<Any>()

        // tabId 1 keeps uiTypes 7, 3, 12 and 13; tabId 2 keeps 4; tabId 3 keeps 5 and 10; tabId 0
        // keeps everything. Any other tabId leaves submit empty.
        when (entity.tabId) {
            1 -> {
                submit.addAll(
                    RoomStateManager.chatHistory.filter {
                        it.uiType == 7 || it.uiType == 3 || it.uiType == 12 || it.uiType == 13
                    }
                )
            }

            2 -> {
                submit.addAll(
                    RoomStateManager.chatHistory.filter {
                        it.uiType == 4
                    }
                )
            }

            3 -> {
                submit.addAll(
                    RoomStateManager.chatHistory.filter {
                        it.uiType == 5 || it.uiType == 10
                    }
                )
            }

            0 -> {
                submit.addAll(RoomStateManager.chatHistory)
            }
        }

        adapter.submitList(submit)

        scrollToBottom(binding.messageList)

        // Two retry handlers share one listener class and are told apart by the int argument, 0
        // for retryButton and 1 for buttonReceive.
        adapter.setRetryHandler(
            R.id.retryButton, ChatItemClickListener(adapter, 0)
        )
        adapter.setRetryHandler(
            R.id.buttonReceive, ChatItemClickListener(adapter, 1)
        )

        adapter.setDelayedHandler(
            500, ChatItemActionHandler(adapter)
        )

        // The long-click handler is a separate ChatItemActionHandler instance from the one given
        // to setDelayedHandler.
        adapter.setOnItemLongClickListener(ChatItemActionHandler(adapter))
    }

    override fun updateViewHolder(
        binder: ViewBinding,
        item: Any,
        payload: Any
    ) {
        val binding = binder as PublicChatBinding
        val entity = item as RoomChatTabEntity
        val scrollBottom = binding.ivScrollBottom
        val messageList = binding.messageList
        // Safe cast: before a bind, or with another adapter type, this is null and the adapter
        // branches below are skipped.
        val adapter = messageList.adapter as? RoomChatAdapter

        when (payload) {
            is MsgListPayload -> {
                adapter?.run {
                    // New messages are appended at the end, the bottom of the list.
                    addAll(payload.list)
                    // Drop the oldest messages once the list grows past 200
                    runCatching {
                        // This runs inside runCatching, so an exception while trimming is
                        // discarded and the scroll check below still runs; itemCount is read once,
                        // so the loop count is fixed before removals start.
                        val dataSize = itemCount
                        if (dataSize > 200) {
                            // Example: with 250 items the range passed is 0 until 50.
                            for (i in 0 until (dataSize - 200)) removeAt(0)
                        }
                    }
                    // Auto-scroll only while the button is hidden, i.e. the list was already at
                    // the bottom; a user reading older messages is not pulled down.
                    if (scrollBottom.visibility != View.VISIBLE) {
                        scrollToBottom(messageList)
                    }
                }
            }

            is ClearChatPayload -> {
                // Clearing leaves nothing to scroll to, so the button is also hidden.
                adapter?.submitList(ArrayList<Any>())
                scrollToBottom(messageList)
                scrollBottom.visibility = View.GONE
            }

            is ScrollToBottomPayload -> {
                // Same rule as new messages: no forced scroll while the user is scrolled up.
                if (scrollBottom.visibility != View.VISIBLE) {
                    scrollToBottom(messageList)
                }
            }

            is UpdateRoleTypePayload -> {
                (adapter?.items as List<RoomChatItemUIEntity>?)?.forEach {
                    // Every item from targetUid gets the new roleType in place; no notify call is
                    // made here.
                    if (it.userInfo?.uid == payload.targetUid) {
                        it.userInfo?.roleType = payload.newRoleType
                    }
                }
            }

            is RemoveApplyItemPayload -> {
                // firstOrNull removes only the first uiType 12 item with that applyUid; any later
                // duplicates stay.
                val remove = (adapter?.items as List<RoomChatItemUIEntity>?)?.firstOrNull {
                    it.uiType == 12 && it.applyUpMic?.applyUid == payload.applyUid
                }
                // The list scrolls only when an item was actually removed.
                if (remove != null) {
                    adapter?.remove(remove)
                    scrollToBottom(messageList)
                }
            }
        }
    }

    /**
     * Each call cancels scrollTask and posts enqueue's result with a 150 ms delay, so the actual
     * scroll happens later on the host's handler, not inside this call.
     */
    fun scrollToBottom(messageList: RecyclerView) {
        this.recyclerView = messageList
        this.host.taskScheduler.run {
            cancel(scrollTask)
            handler.postDelayed(
                enqueue(scrollTask),
                150L
            )
        }
    }
}
