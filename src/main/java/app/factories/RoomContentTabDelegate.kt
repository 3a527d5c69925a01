/*
 * Builds the full room-content tab, which adds a message list and a seat stub to the views of the
 * simple tab, and updates it through partial payloads. createBinding inflates tab_room_content,
 * finds layout_content, layout_content_recycler (with its content_wrapper and recycler) and
 * stub_seat_container by recursive id search, and assembles RoomContentTabBinding; any missing
 * view throws NullPointerException naming its resource. bindItem wires the list, chat panel, seat
 * stub, header and the same view-holding helpers as the simple delegate, then places the header
 * root from RoomStateManager.defaultMode. bindPayload rebinds the list and stub on reconnect, and
 * shifts the header horizontally for translation and swipe payloads, with the swipe case also
 * changing the shared mode.
 */
package app.factories

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import api.callback.ImageCallback
import app.adapter.BaseItemBinder
import app.binding.RoomContentBinding
import app.binding.RoomContentTabBinding
import app.callback.RoomBannerController
import app.views.CombViews
import app.login2.NavigationClickListener
import app.valnoto.ValnoToPanel
import app.luckywheel.LuckyWheelViews
import app.music.scan.MusicStatusBinder
import app.pag.FighterResultHolder
import app.room.callback.RoomStateManager
import app.room.chat.RoomChatPanel
import app.room.event.VoiceRoomFragment
import app.voice.seat.RoomSeatController as RoomMessageListController
import app.room.ui4.RoomHeaderController
import app.room.ui4.RoomSeatController
import app.util.ResourceUtils
import app.tracking.ViewUtils
import app.util.pair.SafeLazy
import app.util2.AppUtils
import app.vap.LazyFactory
import androidx.viewbinding.ViewBinding
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.room.room_content.entity.PayloadRoomSocketReconnect
import com.nw.nawa.voice.business.room.room_content.entity.PayloadRoomSwipeChatUp
import com.nw.nawa.voice.business.room.room_content.entity.PayloadUpdateChatTranslationX
import com.nw.nawa.voice.business.room.room_content.entity.RoomContentTabEntity

/**
 * Binds one RoomContentTabEntity, and every helper is constructed with this owner fragment.
 */
class RoomContentTabDelegate(@JvmField val owner: VoiceRoomFragment) : BaseItemBinder() {

    /**
     * RoomMessageListController is an import alias for app.voice.seat.RoomSeatController, a
     * different class from the app.room.ui4.RoomSeatController held by seatHelper.
     */
    val recyclerHelper: SafeLazy<RoomMessageListController> = LazyFactory.create { RoomMessageListController(owner) }

    val seatHelper: SafeLazy<RoomSeatController> = LazyFactory.create { RoomSeatController(owner) }
    val tabBinder: SafeLazy<RoomChatPanel> = LazyFactory.create { RoomChatPanel(owner) }

    val cardBinder: SafeLazy<MusicStatusBinder> = LazyFactory.create { MusicStatusBinder(owner) }

    val hostCardBinder: SafeLazy<RoomHeaderController> = LazyFactory.create { RoomHeaderController(owner) }
    val infoBinder: SafeLazy<LuckyWheelViews> = LazyFactory.create { LuckyWheelViews(owner) }

    val bannerBinder: SafeLazy<RoomBannerController> = LazyFactory.create { RoomBannerController(owner) }

    val giftBinder: SafeLazy<FighterResultHolder> = LazyFactory.create { FighterResultHolder(owner) }

    val profileBinder: SafeLazy<ValnoToPanel> = LazyFactory.create { ValnoToPanel(owner) }

    val avatarBinder: SafeLazy<ImageCallback> = LazyFactory.create { ImageCallback(owner) }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        // The root is inflated with attachToRoot false, and the child views below are then found
        // by hand instead of through a generated binding.
        val rootView = inflater.inflate(R.layout.tab_room_content, parent, false)
        val layoutContentId = R.id.layout_content
        // findViewByIdRecursive yields null when the id is absent, and the elvis then throws with
        // the full resource name in the message.
        val layoutContentLayout = AppUtils.findViewByIdRecursive(layoutContentId, rootView)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(layoutContentId))
        // The layout_content subtree is bound with the same RoomContentBinding class the simple
        // tab uses, so the helper wiring below reads the same view fields.
        val layoutContentBinding = RoomContentBinding.bind(layoutContentLayout)
        val layoutContentRecyclerId = R.id.layout_content_recycler
        val layoutContentRecyclerLayout = AppUtils.findViewByIdRecursive(
            layoutContentRecyclerId,
            rootView
        ) ?: throw NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(layoutContentRecyclerId))
        val contentWrapperId = R.id.content_wrapper
        // contentWrapper and recycler are searched only inside layout_content_recycler, so views
        // with these ids elsewhere in the tab are not matched.
        var contentWrapper = AppUtils.findViewByIdRecursive(contentWrapperId, layoutContentRecyclerLayout) as FrameLayout?
        if (contentWrapper == null) {
            val name_contentWrapper = layoutContentRecyclerLayout.getResources().getResourceName(contentWrapperId)
            throw NullPointerException("Missing required view with ID: " + name_contentWrapper)
        }
        val recycler = R.id.recycler
        val recyclerView = AppUtils.findViewByIdRecursive(recycler, layoutContentRecyclerLayout) as RecyclerView?
        if (recyclerView == null) {
            val name_recyclerView = layoutContentRecyclerLayout.getResources().getResourceName(recycler)
            throw NullPointerException("Missing required view with ID: " + name_recyclerView)
        }
        // layout_content_recycler must be a FrameLayout or this cast throws. bindItem and
        // bindPayload later cast firstView to FrameLayout and secondView to RecyclerView, so the
        // argument order here must keep matching those casts.
        val binding = CombViews(layoutContentRecyclerLayout as FrameLayout, contentWrapper, recyclerView, 14, false)
        val stubSeatContainerId = R.id.stub_seat_container
        val stubSeatContainer = AppUtils.findViewByIdRecursive(stubSeatContainerId, rootView) as ViewStub?
            ?: throw NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(stubSeatContainerId))
        // The inflated root must be a ConstraintLayout, and the header, list views and seat stub
        // are all held in the returned binding.
        return RoomContentTabBinding(rootView as ConstraintLayout, layoutContentBinding, binding, stubSeatContainer)
    }

    override fun bindItem(binding: ViewBinding, position: Int, item: Any?) {
        val binding = binding as RoomContentTabBinding
        val item = item as RoomContentTabEntity
        // The list is bound with false here, and a PayloadRoomSocketReconnect payload binds the
        // same views again with true.
        val combViews = binding.content

        // 初始化 RecyclerView
        recyclerHelper.value.bind(false, combViews.secondView as RecyclerView, combViews.firstView as FrameLayout)

        // 初始化 layout_content
        val roomContentBtn = binding.header
        tabBinder.value.bind(
            item.tabId,
            roomContentBtn.clRoot,
            roomContentBtn.tabLayout,
            roomContentBtn.viewPager,
            roomContentBtn.expandButton
        )
        // The seat stub is bound with false here, and the reconnect payload binds it again with
        // true.
        seatHelper.value.bindStub(binding.stub, false)
        // This delegate passes false to bindHeader, while the simple delegate passes true.
        hostCardBinder.value.bindHeader(roomContentBtn.headerView, false)
        val luckyWheelViews = infoBinder.value
        val giftRoot = roomContentBtn.giftRoot
        val giftTitle = roomContentBtn.giftTitle
        luckyWheelViews.rootLayout = giftRoot
        luckyWheelViews.titleView = giftTitle
        // The gift root gets the same NavigationClickListener setup as in the simple delegate, set
        // again on every bind.
        ViewUtils.setClickListener(giftRoot, null, NavigationClickListener(16), 3)

        cardBinder.value.bind(roomContentBtn.statusIcon, roomContentBtn.musicIcon)
        // Only the banner step is guarded, so a failure is reported through
        // app.jalrinia.AppUtils.failure and the helpers below are still wired.
        try {
            val bannerController = bannerBinder.value
            bannerController.banner = roomContentBtn.banner
        } catch (t: Throwable) {
            app.jalrinia.AppUtils.failure(t)
        }

        // The result holder, ValnoToPanel and avatar helper take their views as plain field
        // assignments, so each rebind overwrites them.
        val resultHolder = giftBinder.value
        resultHolder.progressBar = roomContentBtn.progressBar
        resultHolder.pagView = roomContentBtn.pagView
        resultHolder.imageView = roomContentBtn.imageView
        resultHolder.container = roomContentBtn.container

        val valnoToPanel = profileBinder.value
        valnoToPanel.rootLayout = roomContentBtn.luckyRoot
        valnoToPanel.countView = roomContentBtn.luckyCount
        valnoToPanel.timeView = roomContentBtn.luckyTime

        avatarBinder.value.avatarView = roomContentBtn.avatar
        // In mode 1 the header root starts shifted one screen width to the right, as the payloads
        // below move it; other modes start at x = 0.
        if (RoomStateManager.defaultMode == 1) {
            binding.header.root.setTranslationX(ResourceUtils.getScreenWidth().toFloat())
        } else {
            binding.header.root.setTranslationX(0.0f)
        }
    }

    /**
     * Handles partial updates, and any payload of a type not tested below leaves the views
     * unchanged. The item cast only checks the type, and a null item passes it.
     */
    override fun bindPayload(binding: ViewBinding, item: Any?, payload: Any?) {
        val binding = binding as RoomContentTabBinding
        item as RoomContentTabEntity?
        val content = binding.header.root
        // On reconnect, only the message list and seat stub are rebound with true, while the
        // header and other helpers keep their current views.
        if (payload is PayloadRoomSocketReconnect) {
            val combViews = binding.content
            // 初始化 RecyclerView
            recyclerHelper.value.bind(true, combViews.secondView as RecyclerView, combViews.firstView as FrameLayout)
            seatHelper.value.bindStub(binding.stub, true)
        } else if (payload is PayloadUpdateChatTranslationX) {
            // Sets the header root to the x offset carried by the payload, without touching
            // defaultMode.
            content.setTranslationX(payload.x)
        } else if (payload is PayloadRoomSwipeChatUp) {
            // Swipe transitions: mode 1 or 3 becomes mode 2 with x = 0, and mode 2 becomes mode 1
            // with x = screen width. Any other value, such as 0, returns unchanged. For example,
            // starting from 3, two swipes give 2 (x 0) and then 1 (x width).
            val r0 = RoomStateManager.defaultMode
            if (r0 != 1) {
                if (r0 == 2) {
                    RoomStateManager.defaultMode = 1
                    content.setTranslationX(ResourceUtils.getScreenWidth().toFloat())
                    // This return is needed so mode 2 does not fall through to the shared lines
                    // below, which would set it straight back to 2.
                    return
                }
                if (r0 != 3) {
                    return
                }
            }
            RoomStateManager.defaultMode = 2
            content.setTranslationX(0.0f)
        }
    }
}
