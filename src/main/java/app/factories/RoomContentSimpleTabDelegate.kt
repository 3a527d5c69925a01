/*
 * Inflates the simple room-content tab layout and hands its views to a set of room helpers owned
 * by the voice room fragment. createBinding inflates tab_room_content_simple and wraps it in
 * RoomContentBinding. bindItem passes the tab id and tab views to RoomChatPanel, starts the music
 * status and header helpers, and then assigns views straight into fields of the lucky wheel,
 * banner, result, ValnoToPanel and avatar helpers. Each helper sits in a SafeLazy built by
 * LazyFactory.create with a lambda that constructs it from owner, and it is read through value
 * only while binding.
 */
package app.factories

import android.view.LayoutInflater
import android.view.ViewGroup
import api.callback.ImageCallback
import app.adapter.BaseItemBinder
import app.binding.RoomContentBinding
import app.callback.RoomBannerController
import app.jalrinia.AppUtils
import app.login2.NavigationClickListener
import app.valnoto.ValnoToPanel
import app.luckywheel.LuckyWheelViews
import app.music.scan.MusicStatusBinder
import app.pag.FighterResultHolder
import app.room.chat.RoomChatPanel
import app.room.event.VoiceRoomFragment
import app.room.ui4.RoomHeaderController
import app.tracking.ViewUtils
import app.util.pair.SafeLazy
import app.vap.LazyFactory
import androidx.viewbinding.ViewBinding
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.room.room_content.entity.RoomContentTabEntity

/**
 * Binds one RoomContentTabEntity into the simple layout, and every helper is constructed with this
 * same owner fragment.
 */
class RoomContentSimpleTabDelegate(@JvmField val owner: VoiceRoomFragment) : BaseItemBinder() {
    val tabBinder: SafeLazy<RoomChatPanel> = LazyFactory.create { RoomChatPanel(owner) }

    val bannerHelper: SafeLazy<MusicStatusBinder> = LazyFactory.create { MusicStatusBinder(owner) }

    val hostCardBinder: SafeLazy<RoomHeaderController> = LazyFactory.create { RoomHeaderController(owner) }
    val infoBinder: SafeLazy<LuckyWheelViews> = LazyFactory.create { LuckyWheelViews(owner) }

    val bannerBinder: SafeLazy<RoomBannerController> = LazyFactory.create { RoomBannerController(owner) }

    val giftBinder: SafeLazy<FighterResultHolder> = LazyFactory.create { FighterResultHolder(owner) }

    val profileBinder: SafeLazy<ValnoToPanel> = LazyFactory.create { ValnoToPanel(owner) }

    val avatarBinder: SafeLazy<ImageCallback> = LazyFactory.create { ImageCallback(owner) }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        // Passing false for attachToRoot lets parent supply layout params while the adapter
        // attaches the view itself.
        val rootView = inflater.inflate(R.layout.tab_room_content_simple, parent, false)
        return RoomContentBinding.bind(rootView)
    }

    /**
     * Both casts throw ClassCastException if the adapter hands over another binding or item type,
     * so this binder must only be used with its own createBinding and RoomContentTabEntity items;
     * position is not read.
     */
    override fun bindItem(binding: ViewBinding, position: Int, item: Any?) {
        binding as RoomContentBinding
        item as RoomContentTabEntity
        val tabLayout = binding
        // 初始化 layout_content
        tabBinder.value.bind(
            item.tabId,
            tabLayout.clRoot,
            tabLayout.tabLayout,
            tabLayout.viewPager,
            tabLayout.expandButton
        )
        bannerHelper.value.bind(tabLayout.statusIcon, tabLayout.musicIcon)
        // This delegate passes true to bindHeader, while RoomContentTabDelegate passes false for
        // the same header view.
        hostCardBinder.value.bindHeader(tabLayout.headerView, true)
        val luckyWheelViews = infoBinder.value
        val giftRoot = tabLayout.giftRoot
        val giftTitle = tabLayout.giftTitle
        // The gift root and title are given to LuckyWheelViews by field assignment, so they
        // replace whatever views an earlier bind stored there.
        luckyWheelViews.rootLayout = giftRoot
        luckyWheelViews.titleView = giftTitle
        // The gift root also gets a NavigationClickListener through ViewUtils, set again on every
        // bind.
        ViewUtils.setClickListener(giftRoot, null, NavigationClickListener(16), 3)
        // Only the banner step is guarded, so a Throwable from building RoomBannerController or
        // setting its banner is reported through AppUtils.failure and the remaining helpers below
        // still receive their views.
        try {
            val bannerController = bannerBinder.value
            bannerController.banner = tabLayout.banner
        } catch (t: Throwable) {
            AppUtils.failure(t)
        }

        // FighterResultHolder receives its progress bar, PAG view, image and container as plain
        // fields, in the same way as the other holders.
        val resultHolder = giftBinder.value
        resultHolder.progressBar = tabLayout.progressBar
        resultHolder.pagView = tabLayout.pagView
        resultHolder.imageView = tabLayout.imageView
        resultHolder.container = tabLayout.container

        val valnoToPanel = profileBinder.value
        valnoToPanel.rootLayout = tabLayout.luckyRoot
        valnoToPanel.countView = tabLayout.luckyCount
        valnoToPanel.timeView = tabLayout.luckyTime

        // The avatar view is the last assignment, and it goes to the ImageCallback helper.
        avatarBinder.value.avatarView = tabLayout.avatar
    }
}
