/*
 * Drives the room's tabbed chat area: a ViewPager2 with four pages behind one adapter, a TabLayout
 * header, and an expand button. The button switches the area between a guideline-anchored default
 * state and a fixed state two thirds of the screen tall. The constructor subscribes six
 * RoomChatEventListener instances to fragment events. Incoming messages collect in pendingMessages
 * until flushPendingMessages fans them out to the pages as payloads. Page content changes go
 * through adapter.notifyItemChanged with payload objects rather than by resubmitting the list. The
 * view fields stay null until bind stores them, so layout changes do nothing before then.
 */
package app.room.chat

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import app.action.ActionRunnable
import app.dispatch.PageSelectRunnable
import app.ktx.lazyUnsafe
import app.room.callback.RoomStateManager
import app.room.tab.RoomChatTabAdapter
import app.room.event.VoiceRoomFragment
import app.room2.TaskRunner
import app.tracking.ViewUtils
import app.util.ResourceUtils
import com.google.android.material.tabs.TabLayout
import com.noober.background.drawable.DrawableCreator
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.room.entity.MsgListPayload
import com.nw.nawa.voice.business.room.entity.RoomChatItemUIEntity
import com.nw.nawa.voice.business.room.entity.RoomChatTabEntity
import com.nw.nawa.voice.business.room.entity.ScrollToBottomPayload
import com.nw.nawa.voice.business.room.event.EventRoomUpdateRoleType
import com.nw.nawa.voice.business.room.public_chat.event.EventClearChat
import com.nw.nawa.voice.business.room.public_chat.event.EventRoomAddPublicChatMsg
import com.nw.nawa.voice.business.room.room_apply.event.EventRoomRemoveApply
import com.nw.nawa.voice.business.room.seat.event.EventRoomUpdateRoomPublicChatHigh
import com.nw.nawa.voice.global.EventRoomChatScrollToBottom
import java.util.concurrent.LinkedBlockingDeque

class RoomChatPanel(val eventBus: VoiceRoomFragment) {
    var rootLayout: ConstraintLayout? = null
    @JvmField var tabLayout: TabLayout? = null
    @JvmField var viewPager: ViewPager2? = null
    var expandButton: ImageView? = null
    var initialMode = 0
    val tabEntities = ArrayList<RoomChatTabEntity>()
    /**
     * Built on first use from a LambdaDispatcher call with the fragment; the cast throws unless
     * that call returns a RoomChatTabAdapter.
     */
    val adapter by lazyUnsafe {
        app.action.LambdaDispatcher(23, eventBus).invoke() as RoomChatTabAdapter
    }
    /**
     * Listeners offer messages at the tail and flushPendingMessages polls from the head, so a
     * batch keeps arrival order.
     */
    val pendingMessages = LinkedBlockingDeque<RoomChatItemUIEntity>()
    /**
     * Time of the last immediate flush in System.currentTimeMillis units; starting at 0 lets the
     * first message flush at once.
     */
    var lastEventTime = 0L
    /**
     * Posted with a delay by the message listener when messages arrive close together.
     */
    val flushRunnable = ActionRunnable(7, this)

    init {
        // Each listener's kind must pair with the event class it observes, since onChanged casts
        // by kind.
        ViewUtils.observeEvent(eventBus, EventRoomAddPublicChatMsg::class.java, RoomChatEventListener(this, 0))
        ViewUtils.observeEvent(eventBus, EventClearChat::class.java, RoomChatEventListener(this, 1))
        ViewUtils.observeEvent(eventBus, EventRoomChatScrollToBottom::class.java, RoomChatEventListener(this, 2))
        ViewUtils.observeEvent(eventBus, EventRoomUpdateRoomPublicChatHigh::class.java, RoomChatEventListener(this, 3))
        ViewUtils.observeEvent(eventBus, EventRoomUpdateRoleType::class.java, RoomChatEventListener(this, 4))
        ViewUtils.observeEvent(eventBus, EventRoomRemoveApply::class.java, RoomChatEventListener(this, 5))
    }

    fun flushPendingMessages() {
        val batch = mutableListOf<RoomChatItemUIEntity>()
        // Polls at most the size seen when the loop starts, so messages offered during the loop
        // wait for the next flush; a null poll is skipped.
        for (i in 0 until pendingMessages.size) {
            val msg = pendingMessages.poll() ?: continue
            batch.add(msg)
        }

        if (batch.isEmpty()) return

        // Page 0 gets the whole batch; for uiTypes [3, 4, 9], page 0 gets all three, page 1 gets
        // [3], page 2 gets [4] and page 3 gets nothing.
        adapter.notifyItemChanged(0, MsgListPayload(batch))

        // Tabs 1 to 3 only receive the message types they show.
        val filterBatch1 = batch.filter { it.uiType == 7 || it.uiType == 3 || it.uiType == 12 || it.uiType == 13 }
        if (filterBatch1.isNotEmpty()) {
            adapter.notifyItemChanged(1, MsgListPayload(filterBatch1))
        }

        val filterBatch2 = batch.filter { it.uiType == 4 || it.uiType == 14 }
        if (filterBatch2.isNotEmpty()) {
            adapter.notifyItemChanged(2, MsgListPayload(filterBatch2))
        }

        val filterBatch3 = batch.filter { it.uiType == 5 || it.uiType == 10 }
        if (filterBatch3.isNotEmpty()) {
            adapter.notifyItemChanged(3, MsgListPayload(filterBatch3))
        }
    }


    /**
     * true is the guideline-anchored default state; false is the fixed two-thirds-screen state.
     */
    var publicChatHigh = true

    fun bind(
        mode: Int,
        clRoot: ConstraintLayout,
        tabs: TabLayout?,
        pager: ViewPager2?,
        expandIcon: ImageView?
    ) {
        rootLayout = clRoot
        tabLayout = tabs
        viewPager = pager
        expandButton = expandIcon
        initialMode = mode

        // A panel left in the two-thirds state by an earlier bind is reset and laid out again,
        // which also posts the follow-up task; in the default state the layout is left as it is.
        if (!publicChatHigh) {
            publicChatHigh = true
            updateLayout()
        }
        ViewUtils.setClickListener(expandIcon) {
            // Each tap flips the state and runs updateLayout with isInit false.
            publicChatHigh = !publicChatHigh
            updateLayout()
        }

        tabLayout?.let { tab ->
            tabEntities.clear()
            // Entity ids 0 to 3 equal the page positions that flushPendingMessages and the
            // listeners address by index.
            tabEntities.add(RoomChatTabEntity(0, ResourceUtils.getString(R.string.room_tab_public_chat, null)))
            tabEntities.add(RoomChatTabEntity(1, ResourceUtils.getString(R.string.all, null)))
            tabEntities.add(RoomChatTabEntity(2, ResourceUtils.getString(R.string.follow, null)))
            tabEntities.add(RoomChatTabEntity(3, ResourceUtils.getString(R.string.game_order, null)))

            tab.removeAllTabs()
            tabEntities.forEachIndexed { index, tabEntity ->
                val currentTab = tab.newTab()
                currentTab.setCustomView(
                    LayoutInflater.from(tab.context).inflate(R.layout.layout_tab_item, null)
                        ?.apply {
                            this.findViewById<TextView>(R.id.tv_name)?.apply {
                                this.setTextColor(
                                    if (index == 0) {
                                        ResourceUtils.getColor(R.color.white)
                                    } else {
                                        ResourceUtils.getColor(R.color.tabSelectColor)
                                    }
                                )
                                if (index == 0) {
                                    this.background = DrawableCreator.Builder()
                                        .setCornersRadius(ResourceUtils.dp2px(15f))
                                        .setGradientAngle(-45).setGradientColor(
                                            ResourceUtils.getColor(R.color.bar_1),
                                            ResourceUtils.getColor(R.color.blueColor)
                                        ).build()
                                } else {
                                    this.setBackgroundResource(R.drawable.gray_radius_15_ripple)
                                }
                                this.text = tabEntity.tabName
                            }
                        }
                )
                // The tag stores the tab's position.
                currentTab.tag = index
                tab.addTab(currentTab)
            }
            tabLayout?.addOnTabSelectedListener(tabSelectedListener)
        }

        viewPager?.let { page ->
            page.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL)
            // Removing the callback before registering it keeps a single registration when bind
            // runs more than once.
            page.unregisterOnPageChangeCallback(pageChangeCallback)
            page.registerOnPageChangeCallback(pageChangeCallback)
            page.adapter = adapter

            // A limit equal to the tab count keeps every page on each side of the current one
            // created, which covers all four.
            page.offscreenPageLimit = tabEntities.size

            adapter.submitList(tabEntities)
            page.post(PageSelectRunnable(page, 18))
        }
    }

    fun scrollToBottom() {

        // Every page receives a ScrollToBottomPayload at its own index.
        tabEntities.forEachIndexed { index, _ ->
            val tab = tabEntities[index]
            adapter.notifyItemChanged(index, ScrollToBottomPayload(
            ))
        }
    }

    /**
     * With isInit false, a TaskRunner is posted to the root after its params change; true skips
     * that. Nothing happens while rootLayout is null.
     */
    fun updateLayout(isInit: Boolean = false) {
        rootLayout?.apply {
            if (publicChatHigh) {
                this@RoomChatPanel.expandButton?.setImageResource(R.drawable.icon_room_down)
                this.setBackgroundResource(R.drawable.gray_radius_15_ripple)
                val layoutParams = this.layoutParams as ConstraintLayout.LayoutParams
                // A height of 0 with ConstraintLayout means match-constraints, so the top anchor
                // and the other constraints decide the height.
                layoutParams.height = 0
                // micEnabled is read each time this runs, so the anchor follows the current mic
                // state.
                layoutParams.topToBottom = if (RoomStateManager.micEnabled) {
                    R.id.guideline
                } else {
                    R.id.guideline_no_mic
                }
                this.layoutParams = layoutParams
            } else {
                this@RoomChatPanel.expandButton?.setImageResource(R.drawable.icon_room_up)
                this.setBackgroundResource(R.drawable.white_top_radius)
                val layoutParams = this.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.topToBottom = ConstraintLayout.LayoutParams.UNSET
                // With no top constraint the height is fixed; a 2400 px screen gives 1600 px,
                // which fitFrame may lower further.
                layoutParams.height = ResourceUtils.getScreenHeight() * 2 / 3
                this.layoutParams = layoutParams
            }
            // Runs in both states, after the root's own params have been set.
            fitFrame(this)

            if (!isInit) {
                this.post(
                    TaskRunner(8, this@RoomChatPanel, this)
                )
            }
        }
    }

    /**
     * Enlarged, the chat grows up over the seats, no higher than the top of its room page (on a short window two thirds
     * of the screen reach into the room's top bar): its frame (tab_room_content's layout_content, which starts under
     * the seats) then reaches that top too, so the grown part is drawn and takes the finger inside it. Back at its
     * first height, the frame starts under the seats again.
     */
    private fun fitFrame(chat: ConstraintLayout) {
        // Expects the chat inside a holder inside a frame; if either parent is missing, nothing is
        // adjusted.
        val holder = chat.parent as? View ?: return
        val frame = holder.parent as? View ?: return
        // Only after a layout pass, when positions are known, the height is capped at frame.top +
        // holder.top + chat.bottom; for example, tops of 300 and 100 with a chat bottom of 900 cap
        // 1600 px to 1300.
        if (!publicChatHigh && chat.isLaidOut) {
            val params = chat.layoutParams as ConstraintLayout.LayoutParams
            params.height = minOf(params.height, frame.top + holder.top + chat.bottom)
            chat.layoutParams = params
        }
        val params = frame.layoutParams as? ConstraintLayout.LayoutParams ?: return
        // Both constraints are set together, so the frame has exactly one top anchor: the seat
        // container in the default state, the parent top otherwise.
        params.topToTop = if (publicChatHigh) ConstraintLayout.LayoutParams.UNSET else ConstraintLayout.LayoutParams.PARENT_ID
        params.topToBottom = if (publicChatHigh) R.id.stub_seat_container else ConstraintLayout.LayoutParams.UNSET
        frame.layoutParams = params
    }

    /**
     * One instance per panel, added to tabLayout in bind.
     */
    val tabSelectedListener = TabSelectionListener(this)

    /**
     * A single instance, so the unregister call in bind can remove an earlier registration.
     */
    val pageChangeCallback = TabPageChangeListener(this)
}
