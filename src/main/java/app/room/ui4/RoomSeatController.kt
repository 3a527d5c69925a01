/*
 * Runs the room's seat strip. On its first show, a view stub is inflated into a RoomGiftOverlay
 * binding. The strip holds a horizontal list of seat rows fed from RoomStateManager members, one
 * MainHandlerQueue per seat position for delayed row tasks, and an embedded ludo web panel. The
 * constructor subscribes nine event types through RoomEventObserver, which calls back into show,
 * hide, clearAll, updateCount and refreshSeatByUid. bindStub must supply a stub before show can
 * inflate anything. Each show resubmits the list and rebuilds the web panel, while hide empties
 * the list, cancels and drops the queues, and destroys the panel.
 */
package app.room.ui4

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.view.View
import android.view.ViewStub
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.apply.RoomGiftOverlay
import app.handler.LocaleUtils
import app.handler.MainHandlerQueue
import app.taltenor.AppInitFactory
import app.room.callback.RoomStateManager
import app.room.event.VoiceRoomFragment
import app.request.setDefaultHandler
import app.task.RequestSigner
import app.tracking.ViewUtils
import app.billing2.TaggedCallback
import app.login2.NavigationClickListener
import app.vap.LazyFactory
import app.web.AgentWebController
import params.ParamMap
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pridera.other.agora.EventVolume
import com.nw.nawa.voice.business.room.entity.SeatPayloadEntity
import com.nw.nawa.voice.business.room.event.EventRoomUpOrDownMic
import com.nw.nawa.voice.business.room.event.EventRoomUpdateRoleType
import com.nw.nawa.voice.business.room.event.EventRoomUpdateSeatLocation
import com.nw.nawa.voice.business.room.ludo.entity.EventLudoUIClose
import com.nw.nawa.voice.business.room.ludo.entity.EventLudoUIStart
import com.nw.nawa.voice.business.room.seat.event.EventRoomShowEmoji
import com.nw.nawa.voice.business.room.seat.event.EventRoomUpdateRoomPublicChatHigh
import com.nw.nawa.voice.global.EventForegroundChange
import com.nw.nawa.voice.global.EventLudoGameRealStart
import com.nw.nawa.voice.weight.NestedRecyclerViewX
import prefs.PreferenceStore
import seat.ui.SeatUIEntity
import app.session.UserSession
import ui.util.DispatchRunnable
import app.view.ViewFinder
import voice.room.adapter.SeatAdapter
import com.nw.nawa.voice.R

class RoomSeatController(val roomModel: VoiceRoomFragment) {

    /**
     * show inflates this stub when rootView is null; bindStub replaces it and drops the earlier
     * root and binding.
     */
    var stub: ViewStub? = null

    var rootView: View? = null

    /**
     * Null until show inflates the stub; hide, updateCount, bindStub and the observers skip their
     * view work while it is null.
     */
    var binding: RoomGiftOverlay? = null

    /**
     * The adapter comes lazily from AppInitFactory(11) and is read through adapter, which casts it
     * to SeatAdapter.
     */
    val adapterLazy = LazyFactory.create(AppInitFactory(11))

    /**
     * Keyed by seat position. show adds a queue only for positions missing from the map, and only
     * hide clears it, so queues outlive repeated show calls.
     */
    val timers: ParamMap<Int, MainHandlerQueue> = ParamMap(0)

    /**
     * show destroys any previous panel before creating a new one, and hide destroys it and sets
     * the field to null.
     */
    var ludoDialog: AgentWebController? = null

    /** The address the ludo web panel last loaded; onDestroy of the room page clears it. */
    var url: String? = null

    val adapter: SeatAdapter
        get() = adapterLazy.value as SeatAdapter

    init {
        // The kind numbers here must match the branches of RoomEventObserver.onChanged, because
        // each branch casts the value to the event type registered with its kind.
        ViewUtils.observe(roomModel, EventLudoUIStart::class.java, RoomEventObserver(this, 0))
        ViewUtils.observe(roomModel, EventLudoUIClose::class.java, RoomEventObserver(this, 1))
        ViewUtils.observe(roomModel, EventRoomShowEmoji::class.java, RoomEventObserver(this, 2))
        ViewUtils.observe(roomModel, EventVolume::class.java, RoomEventObserver(this, 3))
        ViewUtils.observe(roomModel, EventRoomUpdateRoleType::class.java, RoomEventObserver(this, 4))
        ViewUtils.observe(roomModel, EventRoomUpOrDownMic::class.java, RoomEventObserver(this, 5))
        ViewUtils.observe(roomModel, EventForegroundChange::class.java, RoomEventObserver(this, 6))
        ViewUtils.observe(roomModel, EventLudoGameRealStart::class.java, RoomEventObserver(this, 7))
        ViewUtils.observe(roomModel, EventRoomUpdateSeatLocation::class.java, RoomEventObserver(this, 8))
    }

    fun hide() {
        val c = binding
        if (c != null) {
            val root: View = c.root as ConstraintLayout
            // Besides hiding the root, the queue frame that show passes to setupWeb as the panel's
            // parent is emptied.
            root.setVisibility(View.GONE)
            (c.queue as FrameLayout).removeAllViews()
        }
        adapter.submitList(ArrayList<Any?>())
        // clearAll must run before timers.clear(), because it reaches the queues only through the
        // map.
        clearAll()
        timers.clear()
        ludoDialog?.destroyWeb()
        ludoDialog = null
    }

    /**
     * Cancels every seat queue, then resets each current row by passing its seat position to
     * refreshSeatByUid.
     */
    fun clearAll() {
        for (entry in timers.entries) {
            entry.value.cancelAll()
        }
        for (item in adapter.items) {
            refreshSeatByUid((item as SeatUIEntity).position)
        }
    }

    /**
     * formatCount receives the mic member count first and then the count of members without
     * micHideFlag. For example, 3 mic members among 8 members, 2 of them hidden, give
     * formatCount(3, 6, "(", "/", ")").
     */
    fun updateCount() {
        val binding = binding
        if (binding != null) {
            val header = binding.header as TextView
            val micCount = RoomStateManager.getMicMembers().size
            val membersList = RoomStateManager.members
            val visible = ArrayList<SeatUIEntity>()
            val size = membersList.size
            var i = 0
            while (i < size) {
                val e = membersList.get(i) as SeatUIEntity
                i++
                if (!e.micHideFlag) {
                    visible.add(e)
                }
            }
            header.setText(
                RequestSigner.formatCount(
                    micCount,
                    visible.size,
                    "(", "/", ")"
                )
            )
        }
    }

    /**
     * With z true, only an inflated overlay is synced to micEnabled: a visible one is hidden when
     * the mic is off, and a hidden one is shown when it is on. With z false, the old root and
     * binding are dropped and the new stub is shown or hidden by micEnabled.
     */
    fun bindStub(newStub: ViewStub?, z: Boolean) {
        if (z) {
            val c = binding
            if (c == null) return
            if ((c.root as ConstraintLayout).getVisibility() == View.VISIBLE) {
                if (!RoomStateManager.micEnabled) {
                    hide()
                }
            } else {
                if (RoomStateManager.micEnabled) {
                    show()
                }
            }
        } else {
            rootView = null
            binding = null
            stub = newStub
            if (RoomStateManager.micEnabled) {
                show()
            } else {
                hide()
            }
        }
    }

    /**
     * The argument is matched against each row's seat position, not a uid. The first match gets
     * payload type 1 with value 0, and no match does nothing.
     */
    fun refreshSeatByUid(position: Int) {
        var index = -1
        val items = adapter.items
        val iter = items.iterator()
        var p = 0
        while (iter.hasNext()) {
            val e = iter.next() as SeatUIEntity
            if (e.position == position) {
                index = p
                break
            }
            p++
        }
        val i: Int? = if (index > -1) index else null
        if (i != null) {
            adapter.notifyItemChanged(
                i, SeatPayloadEntity(1, 0)
            )
        }
    }

    fun show() {
        var base: View? = rootView
        if (base == null) {
            // The stub is inflated only while rootView is null; without a stub, base stays null
            // and a later call tries again.
            base = stub?.inflate()
            if (base != null) {
                // Each required child is looked up in turn; the first missing one aborts with its resource name
                val queue = ViewFinder.findChildViewById(R.id.fl_seat_queue, base) as FrameLayout?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(base.resources.getResourceName(2131362197)))
                val flag = ViewFinder.findChildViewById(R.id.iv_close, base) as ImageView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(base.resources.getResourceName(2131362419)))
                val icon = ViewFinder.findChildViewById(R.id.iv_seat, base) as ImageView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(base.resources.getResourceName(2131362654)))
                val root = base as ConstraintLayout
                val seatList = ViewFinder.findChildViewById(R.id.rv_seat_list, base) as NestedRecyclerViewX?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(base.resources.getResourceName(2131363260)))
                val header = ViewFinder.findChildViewById(R.id.tv_seat_header, base) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(base.resources.getResourceName(2131363726)))
                val plainView = ViewFinder.findChildViewById(R.id.view_line, base)
                    ?: throw NullPointerException("Missing required view with ID: ".plus(base.resources.getResourceName(2131363966)))
                // The binding is built only after all six children are found, so a layout missing
                // any of them throws rather than leaving a partial binding.
                binding = RoomGiftOverlay(root, queue, flag, icon, seatList, header, plainView)
            }
            rootView = base
        }
        val binding = binding
        if (binding != null) {
            (binding.root as ConstraintLayout).setVisibility(View.VISIBLE)
            ViewUtils.setClickListener(binding.flag as ImageView, null, NavigationClickListener(18), 3)
            ViewUtils.setClickListener(binding.binding as ImageView, null, NavigationClickListener(19), 3)
            updateCount()
            val c = this.binding
            if (c != null) {
                (c.header as TextView).post(DispatchRunnable(19, c))
            }
            val seats = binding.extra as NestedRecyclerViewX
            // Orientation 0 is horizontal. With no item animator, payload updates such as volume
            // changes replace rows without change animations.
            seats.setLayoutManager(LinearLayoutManager(seats.getContext(), 0, false))
            seats.setAdapter(adapter)
            seats.setItemAnimator(null)
            seats.setHasFixedSize(true)
            adapter.setDefaultHandler(TaggedCallback(4, this))
            val membersList = RoomStateManager.members
            // Rows with micHideFlag are left out, the same members that updateCount leaves out of
            // its second count.
            val filtered = ArrayList<SeatUIEntity>()
            val size = membersList.size
            var i = 0
            while (i < size) {
                val e = membersList.get(i) as SeatUIEntity
                i++
                if (!e.micHideFlag) {
                    filtered.add(e)
                }
            }
            adapter.submitList(filtered)
            val size2 = filtered.size
            var i2 = 0
            while (i2 < size2) {
                val e = filtered.get(i2) as SeatUIEntity
                i2++
                if (timers.get(e.position) == null) {
                    val timerMap = timers
                    timerMap.put(e.position, MainHandlerQueue())
                }
            }
            val api = roomModel
            // The previous panel is destroyed before the replacement is created, so repeated show
            // calls keep a single live panel.
            ludoDialog?.destroyWeb()
            val dialog = AgentWebController(null, api)
            ludoDialog = dialog
            val parent = binding.queue as FrameLayout
            val roomInfo = RoomStateManager.roomInfo
            val baseUrl = roomInfo?.ludoUrl
            val now = System.currentTimeMillis()
            val uid = UserSession.getUid()
            val ticket = PreferenceStore.getString("TICKET", "")
            val roomUid = RoomStateManager.getRoomOwnerUid()
            val lang = LocaleUtils.getAppLanguage()
            // The query carries time, uid, token, roomId and lang after the room's ludoUrl. A null
            // ludoUrl or room info is appended as the text null.
            val url = StringBuilder().append(baseUrl).append("?time=")
                .append(now).append("&uid=").append(uid).append("&token=").append(ticket).append("&roomId=")
                .append(roomUid).append("&lang=").append(lang).toString()
            this.url = url
            AgentWebController.setupWeb(dialog, api, parent, 2131100081, 0, 2131558450, 2131362813, url, 2131100081)
            ludoDialog?.resumeWeb()
            // This event is posted at the end of every show call that has a binding, after the web
            // panel is set up.
            val event2 = EventRoomUpdateRoomPublicChatHigh()
            val bus2 = LiveEventBus.get(EventRoomUpdateRoomPublicChatHigh::class.java)
            bus2.post(event2)
        }
    }
}
