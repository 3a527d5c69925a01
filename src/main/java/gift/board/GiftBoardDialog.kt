/*
 * Builds and drives a draggable gift-sending panel. setupDialog first clears the shared selection
 * state held in GiftManager and RoomStateManager. It then wires the banner area, an optional
 * member strip, the left level panel, the footer gift grid with its tabs, and the toolbar to their
 * controllers, and starts requests for any data not already cached. Those controllers are kept in
 * fields so that refreshViews and stopAnimations can re-render after the current gift type
 * changes; both return early while the dialog is not shown. onDismissDialog cancels queued
 * runnables and drops the controllers, and getViewBinding assembles the nested bindings, throwing
 * when a required view is missing.
 */
package gift.board

import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.collection.arrayMapOf
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.common.Logger2
import app.lifecycle.LifecycleBinder
import app.util.ResourceUtils
import banner.BannerItemBinding
import app.binding.apply.AnimTrack
import app.binding.apply.RoomGiftOverlay
import app.medal.MultiCallback
import app.medal.ResultHandler
import app.dialogs.ClickHandler
import app.dialogs.NavClickListener
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar
import com.chad.library.adapter4.layoutmanager.QuickGridLayoutManager
import com.google.android.material.tabs.TabLayout
import com.jeremyliao.liveeventbus.LiveEventBus
import com.noober.background.view.BLConstraintLayout
import com.noober.background.view.BLLinearLayout
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.gift.content.entity.GiftTabEntity
import com.nw.nawa.voice.business.gift.event.EventHideKeyboard
import com.nw.nawa.voice.business.gift.event.EventOnSendSelectDismiss
import com.nw.nawa.voice.business.gift.event.EventSendGiftSuccess
import com.nw.nawa.voice.business.gift.event.EventUpdateAgencyData
import com.nw.nawa.voice.business.gift.event.EventUpdateCustomLevel
import com.nw.nawa.voice.business.gift.event.EventUpdateFunPic
import com.nw.nawa.voice.business.gift.level.entity.GiftCpFirstEntity
import com.nw.nawa.voice.business.gift.level.entity.RelationEntity
import com.nw.nawa.voice.business.gift.level.entity.UpgradeLevelEntity
import com.nw.nawa.voice.business.room.entity.SendSelfConfigEntity
import com.nw.nawa.voice.business.room.event.EventUpdateGiftPackage
import com.nw.nawa.voice.global.EventOnMyUserInfoChange
import com.nw.nawa.voice.global.EventReqMyWallet
import com.nw.nawa.voice.manager.socketio.EventDownLevelChange
import com.nw.nawa.voice.manager.socketio.EventSocketCustomGiftProgressChange
import com.nw.nawa.voice.manager.socketio.EventUpdateCpExp
import com.nw.nawa.voice.manager.socketio.EventUpgradeGiftChange
import com.zhpan.bannerview.BannerViewPager
import consumer.ErrorHandler
import app.binding.AgencyGiftHolder
import app.binding.BadgeBinding2
import app.binding.MainScreenBinding
import app.binding.RankItemBinding2
import databinding.SpecialRelationBinding
import app.binding.SwitchableItemBinding
import app.binding.VariantBinding
import app.tracking.ViewUtils
import app.view.ViewHelper
import app.dispatch2.DalvoTecItemBinding
import gift.GiftBoardHolder
import app.animation.GiftManager
import gift.JackpotClickListener
import gift.GiftController
import app.dispatch.GiftEventObserver
import app.dispatch.GiftPanelPresenter
import app.dispatch.PageSelectRunnable
import app.handler.MainHandlerQueue
import host.HostActivity
import app.network.HttpManager
import app.image.ImageLoader
import app.gift.GiftLevelHandler
import app.gift.GiftLevelObserver
import app.gift.GiftLevelPanel
import levelview.LevelItemBinding
import listener.MemberClickListener
import app.task.RequestSigner
import app.room.expandbean.EventObserver
import pageclick.BannerPageClickListener
import app.params.HashCombiner
import pool.PoolGoldCallback
import app.ui.base.BaseDragPopup
import prefs.PreferenceStore
import app.mall.mine.ResponseDispatcher
import app.room.callback.RoomStateManager
import rxcallback.ResponseConsumer
import rxcallback.ResultConsumer
import selection.MemberLoadCallback
import app.room.ui.SelectionPanel
import app.taltenor.ResponseCallback
import media.SoundPlayer
import app.popup3.PopupClickListener
import transformer.BannerPageTransformer
import app.config.CommonConfig
import app.session.UserSession
import wallet.WalletClickListener
import app.click.AvatarItemBinding
import widget.BindingClickListener
import app.click.ClickDispatcher
import widget.ErrorConsumer
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * A drag popup whose view tree is described by MainScreenBinding. panelType and roomId are read
 * inside setupDialog, so they must be assigned before that method runs.
 */
class GiftBoardDialog(hostActivity: HostActivity) : BaseDragPopup<MainScreenBinding>(hostActivity) {
    /**
     * Delayed progress runnables are posted through this queue, so onDismissDialog can cancel them
     * all with a single cancelAll().
     */
    val weakHandler = MainHandlerQueue()
    /**
     * Banner-area controller, created in setupDialog and used by refreshViews; it is null before
     * setup and after dismissal.
     */
    var bannerHolder: GiftController? = null
    /**
     * Created only when panelType is 1, so it stays null for every other panel type and
     * stopAnimations then skips the selection reset.
     */
    var levelBinder: SelectionPanel? = null
    /**
     * Left level-panel controller; refreshViews and stopAnimations both go through it and skip
     * their level work while it is null.
     */
    var progressController: GiftLevelPanel? = null
    /**
     * Toolbar controller, kept so onDismissDialog can drop the reference.
     */
    var customLevelController: AnimTrack? = null
    /**
     * Passed to SelectionPanel.selectEntry and to the send-info callback, so it only has an effect
     * when panelType is 1.
     */
    var roomId: Int? = null
    /**
     * 1 enables the member strip and is passed as a flag to GiftLevelPanel; 2 marks a room panel,
     * which filters tabs and gifts; null counts as neither.
     */
    var panelType: Int? = null

    public override fun getImplLayoutId(): Int = R.layout.main_screen

    public override fun getLogTag(): String = "GiftBoardDialog"

    /**
     * The steps run in order: reset shared state, bind each area, build the tabs, choose the
     * default gift, then refresh. Wallet and sound setup at the end run even when the binding is
     * null.
     */
    public override fun setupDialog() {
        super.setupDialog()
        // The gift type is reset before any controller is built. scheduleLoad near the end of
        // setup receives this value unless something in between changes it.
        GiftManager.currentGiftType = 2
        // Clears member selection and the muted flag left over from an earlier panel, because
        // RoomStateManager outlives this dialog.
        RoomStateManager.members.forEach { it.isSelect = false }
        RoomStateManager.muted = false
        // Clears any gift still selected in the cache, so tab building later leaves exactly one
        // selected gift, the first, in each kept tab.
        GiftManager.giftPanelCache.values.forEach { gifts ->
            gifts.find { it.isSelect }?.isSelect = false
        }
        GiftManager.defaultGiftType = 1
        GiftManager.defaultGift = null
        GiftManager.giftPanelShown = false
        // All view wiring is skipped when the binding is null. Only the wallet event and the sound
        // loading below still run in that case.
        mViewBinding?.let { binding ->
            val rightPanel = binding.rightPanel
            val rightPanelRoot = rightPanel.root as ConstraintLayout
            val contentBinding = binding.contentBinding
            val controller = GiftController(contentBinding, this)
            bannerHolder = controller
            val luckyPool = contentBinding.rankItemBinding as RankItemBinding2
            ViewHelper.addPressEffect(luckyPool.avatar)
            ViewHelper.addPressEffect(luckyPool.container)
            // Both the pool entry and the background image use the same controller; the second
            // argument tells the two clicks apart.
            ViewUtils.setClickListener(luckyPool.rootView, null, JackpotClickListener(controller, 0), 3)
            ViewUtils.setClickListener(contentBinding.backgroundImage as ImageView, null, JackpotClickListener(controller, 1), 3)
            // Agency updates reach the controller here, and the gift presenter observes the same
            // event further down, so both react. The observer is tied to this dialog's lifecycle.
            LiveEventBus.get(EventUpdateAgencyData::class.java).observe(this, EventObserver(9, controller) as androidx.lifecycle.Observer<EventUpdateAgencyData>)
            val type = panelType
            // The if expression yields the visibility: 0 (VISIBLE) for panelType 1 and 8 (GONE)
            // otherwise. With GONE, no SelectionPanel is built and no send-info request is made.
            rightPanelRoot.visibility = if (type != null && type == 1) {
                val binder = SelectionPanel(rightPanel, this)
                levelBinder = binder
                val agencyRoomId = roomId
                ViewUtils.setClickListener(rightPanel.flag as BLLinearLayout, null, ClickHandler(24, binder), 3)
                (rightPanel.binding as RecyclerView).apply {
                    // Orientation 0 is horizontal, and the list is not reversed.
                    layoutManager =
                        LinearLayoutManager(rightPanelRoot.context, 0, false)
                    adapter = binder.data
                    // Item animations are turned off and the size is fixed, so selection changes
                    // redraw rows in place without animated transitions.
                    itemAnimator = null
                    setHasFixedSize(true)
                    binder.data.itemClickListener = MemberClickListener(13, binder)
                }
                // The entry for roomId is selected before the send-info request starts, so the
                // list shows a choice while the request is still pending.
                binder.selectEntry(agencyRoomId)
                // A single callback serves both outcomes: ResponseDispatcher passes it the success
                // and ErrorHandler passes it the failure.
                val sendInfoCallback = ResponseCallback(19, MemberLoadCallback(0, binder, agencyRoomId))
                val params = arrayMapOf("roomUid" to RoomStateManager.roomUid())
                HttpManager.prepare(false)
                // Signing happens on the params map before it is encoded, so any later change to
                // params would not be covered by the signature.
                RequestSigner.sign(params, HttpManager.commonParams, params, "sn")
                Logger2.log(4, "HttpManager", "\u8bf7\u6c42GET=/room/gift/sendInfo")
                val request = xe.i_2.c("/room/gift/sendInfo")
                request.b()
                val data = HttpManager.encodeParams(params)
                // Binding to this dialog's lifecycle means that the result or the error is
                // delivered through the callbacks only while the lifecycle allows it.
                LifecycleBinder.bind(
                    request.e(RequestSigner.createParser(request.d, "data", data, SendSelfConfigEntity::class.java, false)),
                    this
                ).t(ResponseDispatcher(2, sendInfoCallback), ErrorHandler(25, sendInfoCallback))
                // The last expression of this branch is the visibility value assigned to
                // rightPanelRoot.
                0
            } else {
                8
            }
            val leftPanel = binding.leftPanel
            // The third argument is true only when panelType equals 1; a null panelType gives
            // false.
            val gLevelPanel = GiftLevelPanel(
                leftPanel,
                this,
                panelType?.let { it == 1 } ?: false
            )
            progressController = gLevelPanel
            // Six socket and user events are forwarded to the level panel. Each observer carries a
            // different index, so one observer class can dispatch all six.
            ViewUtils.observeEvent(
                this,
                EventSocketCustomGiftProgressChange::class.java,
                GiftLevelObserver(gLevelPanel, 0)
            )
            ViewUtils.observeEvent(
                this,
                EventSendGiftSuccess::class.java,
                GiftLevelObserver(gLevelPanel, 1)
            )
            ViewUtils.observeEvent(
                this,
                EventOnMyUserInfoChange::class.java,
                GiftLevelObserver(gLevelPanel, 2)
            )
            ViewUtils.observeEvent(
                this,
                EventUpdateCpExp::class.java,
                GiftLevelObserver(gLevelPanel, 3)
            )
            ViewUtils.observeEvent(
                this,
                EventUpgradeGiftChange::class.java,
                GiftLevelObserver(gLevelPanel, 4)
            )
            ViewUtils.observeEvent(
                this,
                EventDownLevelChange::class.java,
                GiftLevelObserver(gLevelPanel, 5)
            )
            val levelHelp = (leftPanel.queue as LevelItemBinding).ivHelp as ImageView
            ViewHelper.addPressEffect(levelHelp)
            ViewUtils.setClickListener(levelHelp, null, NavClickListener(3), 3)
            val experience = leftPanel.binding as RoomGiftOverlay
            ViewHelper.addPressEffect(experience.holder as ImageView)
            ViewUtils.setClickListener(experience.flag as LinearLayout, null, NavClickListener(4), 3)
            // currentUser may be null; then a null picture is passed to the loader for the
            // experience icon.
            val user = UserSession.currentUser
            ImageLoader.loadImage(user?.experLevelPic, experience.queue as ImageView)
            // Visibility is set from the panel's own state before the relation and
            // special-relation data below are loaded.
            gLevelPanel.refreshVisibility()
            val relationInfo = leftPanel.header as BadgeBinding2
            ViewUtils.setClickListener(
                relationInfo.blconstraintLayout1998 as BLConstraintLayout,
                null,
                ClickDispatcher(5, relationInfo, gLevelPanel),
                3
            )
            ViewUtils.setClickListener(relationInfo.image2436 as ImageView, null, NavClickListener(5), 3)
            // A positive cached count is handed straight to the panel. Zero or a negative count
            // triggers a request for the top relation with relationType 0 instead.
            val relationCount = GiftManager.giftPanelCount
            if (relationCount > 0) {
                gLevelPanel.loadRelationPanel(relationCount)
            } else {
                val relationCallback = ResultHandler(12, GiftLevelHandler(gLevelPanel, 2))
                val params = arrayMapOf("relationType" to 0)
                HttpManager.prepare(false)
                RequestSigner.sign(params, HttpManager.commonParams, params, "sn")
                Logger2.log(4, "HttpManager", "\u8bf7\u6c42GET=/relation/getPanelTopRelation")
                val request = xe.i_2.c("/relation/getPanelTopRelation")
                request.b()
                val data = HttpManager.encodeParams(params)
                LifecycleBinder.bind(
                    request.e(RequestSigner.createParser(request.d, "data", data, GiftCpFirstEntity::class.java, false)),
                    this
                ).t(ResultConsumer(16, relationCallback), ErrorConsumer(13, relationCallback))
            }
            val cpInfo = leftPanel.extra as SpecialRelationBinding
            ViewUtils.setClickListener(cpInfo.contentLayout as ConstraintLayout, null, ClickHandler(14, gLevelPanel), 3)
            ViewUtils.setClickListener(
                cpInfo.cardLayout as BLConstraintLayout,
                null,
                ClickDispatcher(6, cpInfo, gLevelPanel),
                3
            )
            // Same rule as the relation block: a positive cached count uses local data, otherwise
            // the top special relation is requested.
            if (GiftManager.specialRelationCount > 0) {
                gLevelPanel.loadExperience()
            } else {
                val specialCallback = ResultHandler(8, GiftLevelHandler(gLevelPanel, 7))
                val params = HashCombiner.create(0, false)
                RequestSigner.sign(params, HttpManager.commonParams, params, "sn")
                Logger2.log(4, "HttpManager", "\u8bf7\u6c42GET=/relation/getPanelTopSpecialRelation")
                val request = xe.i_2.c("/relation/getPanelTopSpecialRelation")
                request.b()
                val data = HttpManager.encodeParams(params)
                LifecycleBinder.bind(
                    request.e(RequestSigner.createParser(request.d, "data", data, RelationEntity::class.java, false)),
                    this
                ).t(ResultConsumer(20, specialCallback), ErrorConsumer(17, specialCallback))
            }
            val familyIcon = (leftPanel.flag as BadgeBinding2).image2307 as ImageView
            ViewHelper.addPressEffect(familyIcon)
            ViewUtils.setClickListener(familyIcon, null, NavClickListener(6), 3)
            val cvStatusIcon = (leftPanel.holder as AgencyGiftHolder).firstImage
            ViewHelper.addPressEffect(cvStatusIcon)
            ViewUtils.setClickListener(cvStatusIcon, null, NavClickListener(7), 3)
            // Progress is drawn once here; later updates come from the observed events and from
            // refreshViews.
            gLevelPanel.refreshProgress()
            val footerBinding = binding.footerBinding
            val footerPanelType = panelType
            val giftPanelManager =
                GiftPanelPresenter(footerBinding, footerPanelType, this)
            (footerBinding.clContent as RecyclerView).apply {
                // The gift grid has four columns, and the presenter supplies the adapter.
                layoutManager =
                    QuickGridLayoutManager(context, 4)
                adapter = giftPanelManager.getAdapter()
                itemAnimator = null
                setHasFixedSize(true)
            }
            giftPanelManager.getAdapter().apply {
                setEmptyViewEnable(true)
                // When the adapter holds no items, the empty layout is shown inside the grid.
                setEmptyView((footerBinding.root as ConstraintLayout).context, R.layout.empty_view)
                b = MultiCallback(1, this, giftPanelManager)
            }
            ViewUtils.setClickListener(
                footerBinding.ivSend as ImageView,
                null,
                BindingClickListener(2, footerBinding, giftPanelManager),
                3
            )
            // The presenter's tab list is cleared and then refilled, so running setup again does
            // not duplicate tabs.
            val panelAdapter =
                giftPanelManager.tabs as ArrayList<GiftTabEntity>
            panelAdapter.clear()
            // Only panelType 2 counts as a room panel. For every other value, both filters below
            // keep everything.
            val isRoomPanel = footerPanelType?.let { it == 2 } ?: false
            // 房间礼物面板不展示 27、20、28 类型的标签，也不展示房间专属礼物
            val excludedTabs = setOf(27, 20, 28)
            val tabEntities = ArrayList<GiftTabEntity>()
            // For each (tabId, name) pair, a tab is kept only when its cached gifts, after
            // filtering, are not empty. For example, on a room panel with types 2, 27 and 5, where
            // every cached gift of type 5 has a roomGiftFlag other than 0, only tab 2 survives. A
            // null tab name throws.
            GiftManager.giftTypes
                .filter { pair -> !isRoomPanel || !excludedTabs.contains(pair.first) }
                .forEach { pair ->
                    val entity = GiftManager.giftPanelCache[pair.first]
                        ?.filter { !isRoomPanel || it.roomGiftFlag == 0 }
                        ?.takeIf { it.isNotEmpty() }
                        ?.let { gifts ->
                            gifts.firstOrNull()?.isSelect = true
                            // filter returns a new list, but it holds the same gift objects, so
                            // the selection flag set above is also visible through giftPanelCache.
                            GiftTabEntity(pair.first, pair.second!!, ArrayList(gifts))
                        }
                    if (entity != null) {
                        tabEntities.add(entity)
                    }
                }
            // The tab list is filled in the order of giftTypes, and both the tab strip and the
            // pager below follow this order.
            panelAdapter.addAll(tabEntities)
            // The default gift comes from the first entry of GiftManager.giftTypes as it stands,
            // before the room-panel tab filter.
            val firstTab = GiftManager.giftTypes.getOrNull(0)
            val firstTabGifts = firstTab?.let { GiftManager.giftPanelCache[it.first] }
            // The first tab's cached gifts are copied into a mutable list before sorting; a
            // missing tab or a missing cache gives an empty list.
            val sortedGifts = GiftManager.sortAndSelectGifts((firstTabGifts ?: ArrayList()).toMutableList())
            // On a room panel, the first sorted gift with roomGiftFlag 0 becomes the default;
            // otherwise the first sorted gift does. An empty list leaves the default null.
            GiftManager.defaultGift = if (isRoomPanel) {
                sortedGifts.filter { it.roomGiftFlag == 0 }.getOrNull(0)
            } else {
                sortedGifts.getOrNull(0)
            }
            // Runs after defaultGift is assigned, because the banner icon and the level panel both
            // read it.
            refreshViews()
            val tabLayout = footerBinding.tabLayout as TabLayout
            // Old tabs are removed so that tab index i keeps matching entry i of the tab list.
            tabLayout.removeAllTabs()
            panelAdapter.forEachIndexed { index, gift ->
                val tab = tabLayout.newTab()
                val item = LayoutInflater.from((footerBinding.root as ConstraintLayout).context)
                    .inflate(R.layout.gift_panel_tab_item, null)
                if (item != null) {
                    item.findViewById<TextView>(R.id.tv_tab_title)?.apply {
                        // Only the tab at index 0 starts in full white; every other tab uses the
                        // dimmer colour.
                        setTextColor(ResourceUtils.getColor(if (index == 0) R.color.white else R.color.white70))
                        text = gift.tabName
                    }
                    item.findViewById<ImageView>(R.id.iv_sort)?.apply {
                        // The sort icon stays GONE (8) except on the tab whose id is 2, where it
                        // becomes VISIBLE (0) and can be clicked.
                        var b = 8
                        if (gift.tabId == 2) {
                            setImageResource(
                                when (GiftManager.sortMode % 3) {
                                    1 -> R.drawable.gift_sort_advanced
                                    2 -> R.drawable.gift_sort_simple
                                    else -> R.drawable.gift_sort_time
                                }
                            )
                            ViewUtils.setClickListener(
                                this,
                                null,
                                ClickDispatcher(1, this, giftPanelManager),
                                3
                            )
                            b = 0
                        }
                        visibility = b
                    }
                }
                tab.setCustomView(item)
                // The tag stores the tab id, so tab listeners can map a tab back to its gift type
                // without using its position.
                tab.tag = gift.tabId
                tabLayout.addTab(tab)
            }
            tabLayout.addOnTabSelectedListener(giftPanelManager.scrollListener)
            (footerBinding.viewPager24012 as ViewPager2).apply {
                orientation = ViewPager2.ORIENTATION_HORIZONTAL
                registerOnPageChangeCallback(giftPanelManager.pageCallback)
                // The pager is given the same list as the tabs, so page i and tab i show the same
                // gift type.
                adapter = giftPanelManager.getPanel()
                giftPanelManager.getPanel().submitList(panelAdapter)
                // Page 0 is selected after the pager has been laid out, using a posted runnable.
                post(PageSelectRunnable(this, 0))
            }
            // Starts loading for the gift type set at the top of this method.
            giftPanelManager.scheduleLoad(GiftManager.currentGiftType)
            // Eight events are routed to the presenter by index. The upgrade and down-level events
            // are also observed by the level panel, so both of them update.
            ViewUtils.observeEvent(
                this,
                EventUpdateGiftPackage::class.java,
                GiftEventObserver(giftPanelManager, 0)
            )
            ViewUtils.observeEvent(
                this,
                EventHideKeyboard::class.java,
                GiftEventObserver(giftPanelManager, 1)
            )
            ViewUtils.observeEvent(
                this,
                EventOnSendSelectDismiss::class.java,
                GiftEventObserver(giftPanelManager, 2)
            )
            ViewUtils.observeEvent(
                this,
                EventUpdateCustomLevel::class.java,
                GiftEventObserver(giftPanelManager, 3)
            )
            ViewUtils.observeEvent(
                this,
                EventUpdateAgencyData::class.java,
                GiftEventObserver(giftPanelManager, 4)
            )
            ViewUtils.observeEvent(
                this,
                EventUpdateFunPic::class.java,
                GiftEventObserver(giftPanelManager, 5)
            )
            ViewUtils.observeEvent(
                this,
                EventUpgradeGiftChange::class.java,
                GiftEventObserver(giftPanelManager, 6)
            )
            ViewUtils.observeEvent(
                this,
                EventDownLevelChange::class.java,
                GiftEventObserver(giftPanelManager, 7)
            )
            val toolbarBinding = binding.toolbarBinding
            val toolbarController = AnimTrack(toolbarBinding, panelType, this)
            customLevelController = toolbarController
            // Shows the balance known at setup time. The wallet request event is posted after the
            // binding block.
            toolbarBinding.titleText.text = UserSession.balance().toString()
            ViewUtils.setClickListener(toolbarBinding.badge, null, WalletClickListener(6), 3)
            ViewUtils.setClickListener(toolbarBinding.frame, null, WalletClickListener(7), 3)
            ViewUtils.setClickListener(toolbarBinding.iconLeft, null, PopupClickListener(toolbarController, 0), 3)
            ViewUtils.setClickListener(toolbarBinding.iconRight, null, PopupClickListener(toolbarController, 1), 3)
            // Build.MODEL is trimmed and stripped of whitespace, with null treated as empty, so a
            // model reported as "vivo 1816" also matches.
            mViewBinding?.apply {
                // 遮罩只在 vivo1816 / vivo1814 且 API 27 的设备上显示
                overlayView.visibility =
                    if ((Build.MODEL?.trim()?.replace("\\s*".toRegex(), "") ?: "") == "vivo1816" ||
                        (Build.MODEL?.trim()?.replace("\\s*".toRegex(), "") ?: "") == "vivo1814"
                    ) {
                        if (Build.VERSION.SDK_INT == 27) 0 else 8
                    } else {
                        8
                    }

            }
        }
        // Posted on every setup, whether or not the binding existed.
        LiveEventBus.get(EventReqMyWallet::class.java).post(EventReqMyWallet())
        // The sound setting defaults to on. When it is on, the combo sound is loaded under a fixed
        // id and the reward sound is loaded once for each id in rewardIds.
        if (PreferenceStore.get().getBoolean("SOUND_EFFECT", true)) {
            SoundPlayer.load(100086, "/assets/mp3/gift_comb.mp3")
            SoundPlayer.rewardIds.forEach { SoundPlayer.load(it, "/assets/mp3/gift_reward.mp3") }
        }
    }

    /**
     * Teardown order matters: pending runnables are cancelled first, then the base dismissal runs,
     * then the shared holder and the controller fields are cleared.
     */
    public override fun onDismissDialog() {
        // 清除所有待处理的事件
        weakHandler.cancelAll()
        super.onDismissDialog()
        val current = GiftBoardHolder.current
        // The current holder's popup is dismissed unless its status is 3; either way, the holder
        // reference is cleared afterwards.
        if (current != null && current.status != 3) {
            current.dismissPopup()
        }
        GiftBoardHolder.current = null
        // With the controllers set to null, any later call to refreshViews or stopAnimations skips
        // their parts.
        bannerHolder = null
        levelBinder = null
        progressController = null
        customLevelController = null
    }

    /**
     * Does nothing while the dialog is hidden. Otherwise it always refreshes progress.
     */
    public final fun stopAnimations() {
        if (!isShow()) return
        // The mute flag is cleared only when the current type is available, is type 27, or is type
        // 24 or 26, and the room is muted; the member selection is then reset if a member strip
        // exists.
        if ((GiftManager.isCurrentGiftAvailable() ||
                    GiftManager.isCurrentGiftType27() ||
                    listOf(24, 26).contains(GiftManager.currentGiftType)) &&
            RoomStateManager.muted
        ) {
            RoomStateManager.muted = false
            levelBinder?.resetSelection()
        }
        progressController?.refreshProgress()
    }

    @OptIn(ExperimentalStdlibApi::class)
    public final fun refreshViews() {
        if (!isShow()) return
        bannerHolder?.let { holder ->
            val contentBinding = holder.api
            val giftIcon = contentBinding.backgroundImage as ImageView
            // This step loads the default gift's banner image when it is non-empty. The assignment
            // further down then sets the final visibility, which also hides the icon for type 32.
            val iconVisibility =
                if (GiftManager.isCurrentGiftAvailable() || GiftManager.isCurrentGiftType27()) 8 else {
                    GiftManager.defaultGift?.bannerPic?.takeIf { it.isNotEmpty() }
                        ?.let { ImageLoader.loadImage(it, giftIcon); 0 } ?: 8
                }
            giftIcon.visibility = iconVisibility
            val bannerItems = holder.pending
            val owner = holder.repository
            val bannerBinding = contentBinding.itemBinding as BannerItemBinding
            val luckyInfo = contentBinding.rankItemBinding as RankItemBinding2
            val luckyRoot = luckyInfo.rootView
            giftIcon.visibility = if (!GiftManager.isCurrentGiftAvailable() && !GiftManager.isCurrentGiftType27() &&
                GiftManager.currentGiftType != 32
            ) {
                if (!GiftManager.defaultGift?.bannerPic.isNullOrEmpty()) 0 else 8
            } else {
                8
            }
            // The pool entry is shown only for available gifts or type 27; it is labelled lucky
            // bag for the first case and Recommended otherwise.
            luckyRoot.visibility = if (GiftManager.isCurrentGiftAvailable() || GiftManager.isCurrentGiftType27()) {
                luckyInfo.ivLeft.text = ResourceUtils.getString(
                    if (GiftManager.isCurrentGiftAvailable()) R.string.lucky_bag else R.string.Recommended,
                    null
                )
                // The pool gold is fetched again on each refresh while the entry is visible, and
                // the result is parsed as a Long.
                val poolCallback = ResultHandler(15, PoolGoldCallback(9, holder))
                val params = HashCombiner.create(0, false)
                RequestSigner.sign(params, HttpManager.commonParams, params, "sn")
                Logger2.log(4, "HttpManager", "\u8bf7\u6c42GET=/luckypool/getPoolGold")
                val request = xe.i_2.c("/luckypool/getPoolGold")
                request.b()
                val data = HttpManager.encodeParams(params)
                // This request writes the encoded params into the request directly under "data",
                // instead of going through createParser.
                request.d.a(data, "data")
                // This call is bound to the holder's lifecycle owner, not to the dialog.
                LifecycleBinder.bind(request.e(typeOf<Long>().javaType), owner)
                    .t(ResultConsumer(18, poolCallback), ErrorConsumer(15, poolCallback))
                0
            } else {
                8
            }
            val pager = bannerBinding.pager as BannerViewPager<Any?>
            val pagerRoot = bannerBinding.root as ConstraintLayout
            // The banner pager is shown only for type 32. The first time, it creates the adapter
            // and the lifecycle link from the items; after that it only refreshes the data.
            // Looping runs only while the pager is shown.
            pagerRoot.visibility = if (GiftManager.currentGiftType == 32) {
                pager.viewPager.setPageTransformer(BannerPageTransformer())
                if (pager.adapter == null) {
                    pager.removeDefaultPageTransformer()
                    pager.adapter = holder.lazyHelper.value as RecyclerView.Adapter<*>
                    pager.setLifecycleRegistry(owner.lifecycle)
                    pager.setOnPageClickListener(BannerPageClickListener(7))
                    pager.create(bannerItems)
                } else {
                    pager.refreshData(bannerItems)
                }
                pager.startLoop()
                0
            } else {
                pager.stopLoop()
                8
            }
            (contentBinding.root as FrameLayout).visibility =
                if (luckyRoot.visibility == View.VISIBLE || giftIcon.visibility == View.VISIBLE || pagerRoot.visibility == View.VISIBLE) View.VISIBLE else View.GONE
        }
        progressController?.let { binder ->
            val surpriseGiftType = binder.surpriseRunnable
            val levelType = binder.levelRunnable
            val holder = binder.viewModel
            val panelBinding = binder.binding
            // Each tab shows its own level panel (the CP card on 24, the relation card on 26).
            binder.refreshVisibility()
            // The experience panel's types only refresh the EXP hint, before any type-specific work.
            if (binder.isLevelPanelVisible()) {
                binder.updateExpHint()
                return
            }
            val currentType = GiftManager.currentGiftType
            // For type 23 with a valid default gift (giftId > 0), the icon and level badge are
            // drawn, and the level runnable is cancelled and posted again. Without a valid gift,
            // the card is reset to a loading image and an empty 0/0 progress.
            if (currentType == 23) {
                val cpInfo = panelBinding.queue as LevelItemBinding
                val levelText = cpInfo.tvLevel as TextView
                val giftImage = cpInfo.ivGift as ImageView
                GiftManager.defaultGift?.takeIf { it.giftId > 0 }?.let { gift ->
                    ImageLoader.loadImage(gift.giftUrl, giftImage)
                    binder.setLevelBadge(levelText, gift.customLevel)
                    holder.weakHandler.cancel(levelType)
                    val handler = holder.weakHandler
                    val score = CommonConfig.deviceLevel
                    // A device level of -1 is treated as 0. Level 0 waits 500 ms and any other
                    // level waits 200 ms; for example, -1 gives 500 and 3 gives 200.
                    val delay = if ((if (score == -1) 0 else score) == 0) 500L else 200L
                    handler.postDelayed(levelType, delay)
                    return
                }
                val progressBar = cpInfo.progressBar as RoundCornerProgressBar
                giftImage.setImageResource(R.drawable.item_loading)
                levelText.visibility = View.GONE
                // Setting the maximum to 1 before the progress to 0 gives an empty bar without a
                // zero maximum.
                progressBar.setMax(1f)
                progressBar.setProgress(0)
                (cpInfo.tvProgress as TextView).text = "0/0"
                return
            }
            // For type 28, upgrade progress is requested for the default gift's id. With no gift,
            // or a giftId of 0 or less, nothing is requested.
            if (currentType == 28) {
                GiftManager.defaultGift?.takeIf { it.giftId > 0 }?.let { gift ->
                    val upgradeCallback = ResultHandler(13, GiftLevelHandler(binder, 4))
                    val params = arrayMapOf("giftId" to gift.giftId)
                    HttpManager.prepare(false)
                    RequestSigner.sign(params, HttpManager.commonParams, params, "sn")
                    Logger2.log(4, "HttpManager", "\u8bf7\u6c42GET=/room/gift/upgrade/progress")
                    val request = xe.i_2.c("/room/gift/upgrade/progress")
                    request.b()
                    val data = HttpManager.encodeParams(params)
                    LifecycleBinder.bind(
                        request.e(
                            RequestSigner.createParser(request.d, "data", data, UpgradeLevelEntity::class.java, false)
                        ),
                        holder
                    ).t(ResponseConsumer(22, upgradeCallback), ResultConsumer(21, upgradeCallback))
                    return
                }
            } else if (currentType == 32) {
                holder.weakHandler.cancel(surpriseGiftType)
                val handler = holder.weakHandler
                val score = CommonConfig.deviceLevel
                val delay = if ((if (score == -1) 0 else score) == 0) 500L else 200L
                handler.postDelayed(surpriseGiftType, delay)
            }
        }
    }

    /**
     * 绑定弹窗根布局，并把各子布局的绑定聚合到一个实例中
     */
    public override fun getViewBinding(): MainScreenBinding {
        // Every lookup below starts from the popup's inflated root. Each section root is found
        // first, and its children are then resolved within that section.
        val popupImplView = getPopupImplView()

        // 按 ID 查找子视图，缺失时抛出带资源名的异常
        fun requireChild(id: Int, parent: View): View =
            h1.i_2.c(id, parent)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(parent.resources.getResourceName(id))
                )

        // Banner section: the background image, the pager container and the pool entry together
        // form one AvatarItemBinding.
        val view = requireChild(2131362794, popupImplView)
        val view1 = requireChild(2131362523, view) as ImageView
        val view2 = requireChild(2131362792, view)
        val pager = requireChild(R.id.gift_board_pager, view2) as BannerViewPager<*>
        val itemBinding =
            BannerItemBinding(10, (view2 as ConstraintLayout), pager)
        val view3 = requireChild(2131362808, view)
        val view4 = requireChild(2131361925, view3) as ImageView
        val view5 = requireChild(2131362293, view3) as ImageView
        // Results that are not stored still matter, because the call throws when that view is
        // missing, and the cast throws when the view has an unexpected type.
        requireChild(2131362567, view3) as ImageView
        requireChild(2131363471, view3) as TextView
        requireChild(2131363472, view3) as TextView
        requireChild(2131363520, view3) as TextView
        val view6 = requireChild(2131363521, view3) as TextView
        val view7 = requireChild(2131363789, view3) as TextView
        val rankItemBinding =
            RankItemBinding2((view3 as ConstraintLayout), view4, view5, view6, view7, 2)
        val avatarItemBinding = AvatarItemBinding(
            (view as FrameLayout),
            view1,
            itemBinding,
            rankItemBinding,
            5
        )
        // Second section, gathered into a SwitchableItemBinding together with its frame, images
        // and texts.
        val view8 = requireChild(2131362795, popupImplView)
        val layout = requireChild(2131362192, view8) as FrameLayout
        requireChild(2131362386, view8) as ImageView
        requireChild(2131362420, view8) as ImageView
        val view9 = requireChild(2131362498, view8) as ImageView
        val view10 = requireChild(2131362500, view8) as ImageView
        val view11 = requireChild(2131362753, view8) as ImageView
        val view12 = requireChild(2131363499, view8) as TextView
        val view13 = requireChild(2131363682, view8) as TextView
        val view14 = requireChild(2131363733, view8) as TextView
        val switchableItemBinding = SwitchableItemBinding(
            (view8 as ConstraintLayout),
            layout,
            view9,
            view10,
            view11,
            view12,
            view13,
            view14,
            0
        )
        // Footer section: the inner container, the gift grid, the tab strip and the pager are
        // gathered into one binding, in that order.
        val view15 = requireChild(2131362796, popupImplView)
        val view16 = requireChild(2131362502, view15) as ImageView
        val view17 = requireChild(2131362805, view15)
        val variantBinding = VariantBinding(
            (view17 as ConstraintLayout),
            0
        )
        val view18 = requireChild(2131363239, view15) as RecyclerView
        val layout1 = requireChild(2131363386, view15) as TabLayout
        val pager1 = requireChild(2131364012, view15) as ViewPager2
        val dalvoTecItemBinding =
            DalvoTecItemBinding(
                (view15 as ConstraintLayout),
                view16,
                variantBinding,
                view18,
                layout1,
                pager1,
                1
            )
        // Left-panel container holding six card sections, each of which is resolved under its own
        // parent.
        val view19 = requireChild(2131362804, popupImplView)
        val view20 = requireChild(2131362793, view19)
        val view21 = requireChild(2131362307, view20) as ImageView
        val view22 = requireChild(2131362308, view20) as ImageView
        val view23 = requireChild(2131362533, view20) as ImageView
        val view24 = requireChild(2131363581, view20) as TextView
        val view25 = requireChild(2131363644, view20) as TextView
        val view26 = requireChild(2131363772, view20) as TextView
        val agencyGiftHolder = AgencyGiftHolder(
            (view20 as ConstraintLayout),
            view21,
            view22,
            view23,
            view24,
            view25,
            view26,
            1
        )
        val view27 = requireChild(2131362797, view19)
        val layout2 = requireChild(2131361998, view27) as BLConstraintLayout
        requireChild(2131362432, view27) as ImageView
        val view28 = requireChild(2131362436, view27) as ImageView
        requireChild(2131362512, view27) as ImageView
        val view29 = requireChild(2131362527, view27) as ImageView
        requireChild(2131362598, view27) as ImageView
        val view30 = requireChild(2131362619, view27) as ImageView
        val bar = requireChild(2131363143, view27) as ProgressBar
        val view31 = requireChild(2131363515, view27) as TextView
        val view32 = requireChild(2131363598, view27) as TextView
        val view33 = requireChild(2131363601, view27) as TextView
        val relationBinding = BadgeBinding2(
            (view27 as ConstraintLayout),
            layout2,
            view28,
            view29,
            view30,
            bar,
            view31,
            view32,
            view33
        )
        val view34 = requireChild(2131362798, view19)
        // The same ID is looked up under several different parents here and in the sibling
        // sections; each call passes its own parent.
        val view35 = requireChild(2131362307, view34) as ImageView
        val view36 = requireChild(2131362534, view34) as ImageView
        val bar1 = requireChild(2131363127, view34) as RoundCornerProgressBar
        val view37 = requireChild(2131363597, view34) as TextView
        val view38 = requireChild(2131363664, view34) as TextView
        requireChild(2131363797, view34) as TextView
        val levelItemBinding = LevelItemBinding(
            (view34 as ConstraintLayout),
            view35,
            view36,
            bar1,
            view37,
            view38,
            2
        )
        val view39 = requireChild(2131362800, view19)
        val view40 = requireChild(2131362307, view39) as ImageView
        val view41 = requireChild(2131362501, view39) as ImageView
        val view42 = requireChild(2131362503, view39) as ImageView
        val bar2 = requireChild(2131363127, view39) as RoundCornerProgressBar
        val view43 = requireChild(2131363564, view39) as TextView
        val view44 = requireChild(2131363567, view39) as TextView
        val view45 = requireChild(2131363664, view39) as TextView
        val view46 = requireChild(2131363798, view39) as TextView
        val familyBinding = BadgeBinding2(
            (view39 as ConstraintLayout),
            view40,
            view41,
            view42,
            bar2,
            view43,
            view44,
            view45,
            view46,
            4
        )
        val view47 = requireChild(2131362807, view19)
        val view48 = requireChild(2131362307, view47) as ImageView
        val view49 = requireChild(2131362755, view47) as ImageView
        val layout3 = requireChild(2131362910, view47) as LinearLayout
        val bar3 = requireChild(2131363127, view47) as RoundCornerProgressBar
        val view50 = requireChild(2131363664, view47) as TextView
        val view51 = requireChild(2131363798, view47) as TextView
        requireChild(2131363804, view47) as TextView
        val experienceBinding = RoomGiftOverlay(
            (view47 as ConstraintLayout),
            view48,
            view49,
            layout3,
            bar3,
            view50,
            view51,
            7
        )
        val view52 = requireChild(2131362812, view19)
        val layout4 = requireChild(2131362021, view52) as BLConstraintLayout
        requireChild(2131362432, view52) as ImageView
        val view53 = requireChild(2131362527, view52) as ImageView
        val view54 = requireChild(2131362606, view52) as ImageView
        val view55 = requireChild(2131362608, view52) as ImageView
        val view56 = requireChild(2131362619, view52) as ImageView
        val view57 = requireChild(2131363474, view52) as TextView
        requireChild(2131363475, view52) as TextView
        val view58 = requireChild(2131363677, view52) as TextView
        requireChild(2131363678, view52) as TextView
        val specialRelationBinding = SpecialRelationBinding(
            (view52 as ConstraintLayout),
            layout4,
            view53,
            view54,
            view55,
            view56,
            view57,
            view58
        )
        // The six card bindings are combined under the left container; setupDialog later reads
        // them back through casts.
        val leftPanelBinding = RoomGiftOverlay(
            (view19 as FrameLayout),
            agencyGiftHolder,
            relationBinding,
            levelItemBinding,
            familyBinding,
            experienceBinding,
            specialRelationBinding,
            6
        )
        // Member-strip section, whose list and flag layout are wired in setupDialog when panelType
        // is 1.
        val view59 = requireChild(2131362806, popupImplView)
        val view60 = requireChild(2131362657, view59) as ImageView
        val view61 = requireChild(2131362659, view59) as ImageView
        val layout5 = requireChild(2131362914, view59) as BLLinearLayout
        val view62 = requireChild(2131363235, view59) as RecyclerView
        val view63 = requireChild(2131363464, view59) as TextView
        val view64 = requireChild(2131363727, view59) as TextView
        val roomGiftOverlay =
            RoomGiftOverlay(
                (view59 as ConstraintLayout),
                view60,
                view61,
                layout5,
                view62,
                view63,
                view64,
                2
            )
        val view65 = requireChild(2131363991, popupImplView)
        // The root must be a ConstraintLayout. The section bindings are passed in a fixed order,
        // followed by the last child view.
        return MainScreenBinding(
            (popupImplView as ConstraintLayout),
            avatarItemBinding,
            switchableItemBinding,
            dalvoTecItemBinding,
            leftPanelBinding,
            roomGiftOverlay,
            view65
        )
    }
}
