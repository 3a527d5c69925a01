/*
 * Builds a draggable room panel with a five-column grid of party entries above a tab strip that is
 * tied to a ViewPager2. setupDialog fills the grid once from RoomStateManager's current state:
 * role type, owner membership, the gather flag and the ludo switch and URL. Two LiveEventBus
 * observers then add or remove the type 3 and type 4 entries as the room level or the user's role
 * changes. Grid taps go through onRoomPartyItemClick, which acts on the entry type and usually
 * closes the panel. The gather and lucky wheel popups it opens are kept in fields so the observers
 * can close them later.
 */
package app.room.setting

import app.task.RequestSigner
import app.medal.TabStyleBinder
import app.binding.RoomSettingDialogBinding
import app.util.ToastUtils
import app.util.ResourceUtils
import app.common.Logger2
import app.ui.base.BaseDragPopup
import app.room.ui2.RoomPartyAdapter
import app.room.ui2.RoomVpAdapter
import app.event.dispatch.PopupHelper
import app.ui.listener.LudoDialog
import app.chat.dialog.GatherMemberDialog
import app.room.model.RoomSettingTab
import app.network.HttpManager
import app.luckywheel.AppConfig
import app.luckywheel.LuckyWheelTurntableDialog
import app.room.callback.RoomStateManager
import app.room.invite.RoomInviteHelper
import app.request.setDefaultHandler
import app.report.ErrorReporter
import host.HostActivity
import app.adapter.BaseBindingAdapter
import app.collection.MapUtils
import app.lifecycle.LifecycleBinder
import app.view.ViewFinder
import net.rentarex.HttpRequestFactory
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.jeremyliao.liveeventbus.LiveEventBus
import com.noober.background.view.BLConstraintLayout
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.room.event.EventRoomShowValnoTo
import com.nw.nawa.voice.business.room.event.EventRoomUpdateRoleType
import com.nw.nawa.voice.business.room.ludo.entity.EventLudoUIStart
import com.nw.nawa.voice.business.room.room_setting.entity.setting.RoomSettingEntity
import com.nw.nawa.voice.business.room.room_setting.entity.setting.RoomSettingPartyEntity
import com.nw.nawa.voice.manager.socketio.EventRoomLevelUpdate
import kotlin.reflect.typeOf

class RoomSettingDialog(context: HostActivity) : BaseDragPopup<RoomSettingDialogBinding>(context) {

    /**
     * Called by onSettingClick with the type of the tapped RoomSettingEntity, passed as Any?.
     */
    var roomSettingClick: ((Any?) -> Unit)? = null
    var roomEffectClick: ((Pair<Int, Int?>) -> Unit)? = null

    private val roomPartyAdapter: RoomPartyAdapter by lazy { RoomPartyAdapter() }
    /**
     * Holds the last gather popup opened by a type 3 tap, or null when no top activity was
     * available. The level observer dismisses it when the gather entry is removed.
     */
    private var valnoToDialog: GatherMemberDialog? = null

    // 保持对当前弹窗的引用，以便精准控制（隐藏或关闭）
    private var activePopup: LuckyWheelTurntableDialog? = null

    /**
     * Cleared and refilled on every initTabs call. initViewPager submits this same list to
     * vpAdapter, so tab positions and page positions line up.
     */
    private val tabItems = mutableListOf<RoomSettingTab>()
    private val vpAdapter: RoomVpAdapter by lazy { RoomVpAdapter(this) }

    override fun getImplLayoutId(): Int = R.layout.room_setting_dialog
    override fun getLogTag(): String = "RoomSettingDialog"

    override fun setupDialog() {
        super.setupDialog()
        /**
         * 监听房间等级变化，更新聚集入口
         */
        LiveEventBus.get(
            EventRoomLevelUpdate::class.java
        ).observe(this, Observer { it ->
            if (RoomStateManager.isRoomOwnerMember()) {
                // A null anywhere in the roomLevelInfo or privilege chain counts as false, so the
                // entry is removed.
                val isRoomGather = it.data.roomLevelInfo?.privilege?.hasRoomGather == true
                if (isRoomGather) {
                    val partyEntity = RoomSettingPartyEntity(
                        type = 3,
                        drawableId = R.mipmap.roomsetting_gather,
                        name = ResourceUtils.getString(R.string.gather_invite_member, null)
                    )
                    // The none check keeps a repeated level event from adding a second gather
                    // entry. The cast assumes every adapter item is a RoomSettingPartyEntity and
                    // throws ClassCastException otherwise.
                    if (roomPartyAdapter.items.none { (it as RoomSettingPartyEntity).type == 3 }) {
                        // Appended at the end, so an entry added here comes after a ludo entry. In
                        // the initial build it comes before ludo.
                        roomPartyAdapter.add(partyEntity)
                    }
                } else {
                    val game =
                        roomPartyAdapter.items.firstOrNull { (it as RoomSettingPartyEntity).type == 3 }
                    if (game != null) {
                        // Removing the entry also closes any gather popup that was opened from it.
                        roomPartyAdapter.remove(game)
                        valnoToDialog?.dismiss()
                    }
                }
            }
        })

        /**
         * 身份变化
         */
        LiveEventBus.get(EventRoomUpdateRoleType::class.java).observe(this, Observer {
            // Same role check as the initial build, so the lucky wheel entry exists only for role
            // types 1 and 2.
            if (RoomStateManager.getRoomRoleType() == 1 || RoomStateManager.getRoomRoleType() == 2) {
                val party =
                    roomPartyAdapter.items.firstOrNull { (it as RoomSettingPartyEntity).type == 4 }
                if (party == null) {
                    // Index 2 places the entry right after types 1 and 2, the same spot it takes
                    // in the initial build. Those two entries are always present because they are
                    // added unconditionally and never removed here.
                    roomPartyAdapter.insert(
                        index = 2, item =
                            RoomSettingPartyEntity(
                                type = 4,
                                drawableId = R.mipmap.roomsetting_lw,
                                name = ResourceUtils.getString(R.string.room_invite_lucky, null)
                            )
                    )
                }
            } else {
                // 如果当前正有转盘弹窗显示，立即关闭它
                activePopup?.dismiss()
                // Cleared so a later role change does not call dismiss on a popup that is already
                // closed.
                activePopup = null
                val gameIndex = roomPartyAdapter.items.indexOfFirst { (it as RoomSettingPartyEntity).type == 4 }
                // indexOfFirst returns -1 when no type 4 entry exists, so nothing is removed in
                // that case.
                if (gameIndex > -1) {
                    roomPartyAdapter.removeAt(gameIndex)
                }
            }
        })

        // Local copy so the null check smart-casts the binding for the rest of the block.
        val mViewBinding = this.mViewBinding

        if (mViewBinding != null) {
            // 配置派对游戏列表
            with(mViewBinding.recyclerView) {
                // At most five distinct types (1 to 5) can be present, and duplicates are blocked,
                // so the grid never needs more than one row.
                layoutManager = GridLayoutManager(context, 5)
                adapter = roomPartyAdapter
                // 禁用 Item 动画
                itemAnimator = null
                // 固定 RecyclerView 尺寸
                setHasFixedSize(true)

            }
            // Build order is 1, 2, then 4 if the role allows it, then 3 if gather is on, then 5 if
            // ludo is on.
            val datas = mutableListOf<RoomSettingPartyEntity>()
            datas.add(
                RoomSettingPartyEntity(
                    type = 1,
                    drawableId = R.mipmap.invite_room_join,
                    name = ResourceUtils.getString(R.string.invite_room_join, null)
                )
            )
            datas.add(
                RoomSettingPartyEntity(
                    type = 2,
                    drawableId = R.mipmap.setting_icon_lucky_bag,
                    name = ResourceUtils.getString(R.string.lucky_bag, null)
                )
            )
            if (RoomStateManager.getRoomRoleType() == 1 || RoomStateManager.getRoomRoleType() == 2) {
                val lw = RoomSettingPartyEntity(
                    type = 4,
                    drawableId = R.mipmap.roomsetting_lw,
                    name = ResourceUtils.getString(R.string.room_invite_lucky, null)
                )
                datas.add(lw)
            }
            if (RoomStateManager.isRoomOwnerMember()) {
                // The initial gather check reads roomInfo.hasRoomGather, while the observer reads
                // the level event's privilege flag.
                val isRoomGather = RoomStateManager.roomInfo?.hasRoomGather == true
                if (isRoomGather) {
                    val valnoTo = RoomSettingPartyEntity(
                        type = 3,
                        drawableId = R.mipmap.roomsetting_gather,
                        name = ResourceUtils.getString(R.string.gather_invite_member, null)
                    )
                    datas.add(valnoTo)
                }
            }
            // The ludo entry needs the switch to be on and ludoUrl to be non-empty. A null or
            // empty URL hides it.
            val ludo = RoomStateManager.roomSettingConfig?.ludoSwitch == true
            if (ludo) {
                val url = RoomStateManager.roomInfo?.ludoUrl
                if (!url.isNullOrEmpty()){
                    datas.add(
                        RoomSettingPartyEntity(
                            type = 5,
                            drawableId = R.mipmap.luancher_ludo,
                            name = "LUDO"
                        )
                    )
                }
            }
            // Replaces the adapter contents with the freshly built list.
            roomPartyAdapter.submitList(datas)
            // Forwards each tap, with this dialog, to the companion handler, which reads the entry
            // from roomPartyAdapter by position.
            roomPartyAdapter.setDefaultHandler { adapter, view, position ->
                onRoomPartyItemClick(this, adapter, view, position)
            }

        }
        // initTabs must run first, because initViewPager submits tabItems to the pager adapter.
        initTabs()
        initViewPager()
    }

    fun initTabs() {
        val mViewBinding = this.mViewBinding
        if (mViewBinding != null) {
            val tlTabs = mViewBinding.tabLayout
            tabItems.clear()
            // Managers get an extra first tab with id DEFAULT_TAB_INDEX (0). For example, a
            // manager ends up with tab ids 0 and 1, and anyone else gets a single tab with id 1.
            if (RoomStateManager.isSelfManager()) {
                tabItems.add(
                    RoomSettingTab(
                        DEFAULT_TAB_INDEX,
                        ResourceUtils.getString(R.string.all, null)
                    )
                )
            }
            tabItems.add(
                RoomSettingTab(
                    1,
                    ResourceUtils.getString(R.string.entity_17, null)
                )
            )

            // Clearing existing tabs first keeps repeated calls from stacking duplicate tabs.
            tlTabs.removeAllTabs()
            tabItems.forEachIndexed { index, tab ->
                val newTab = tlTabs.newTab()
                val icon = LayoutInflater.from(context)
                    .inflate(R.layout.custom_tab_view_room_setting_dialog, null)
                val indicator = icon.findViewById<View>(R.id.indicator)
                if (indicator != null) {
                    // The indicator shows only on the first tab, and only when there is more than
                    // one tab. With two tabs, index 0 is VISIBLE and index 1 is INVISIBLE. A lone
                    // tab stays INVISIBLE.
                    indicator.visibility = if (index == 0 && tabItems.size != 1) {
                        View.VISIBLE
                    } else {
                        View.INVISIBLE
                    }
                }
                val title = icon.findViewById<TextView>(R.id.title)
                if (title != null) {
                    // Every title starts with color_tab_select, whatever its position.
                    title.setTextColor(
                        ResourceUtils.getColor(R.color.color_tab_select)
                    )
                    val tabName = tab.tabName
                    title.text = tabName
                }
                newTab.setCustomView(icon)
                // The tab id comes from RoomSettingTab, not the position. A non-manager's only tab
                // sits at position 0 but has id 1.
                newTab.id = tab.tabId
                tlTabs.addTab(newTab)
            }
            // Removing the listener before adding it leaves exactly one registration, however many
            // times initTabs runs.
            tlTabs.removeOnTabSelectedListener(tabSelectedListener)
            tlTabs.addOnTabSelectedListener(tabSelectedListener)
        }
    }

    // 初始化 ViewPager
    fun initViewPager() {
        val mViewBinding = this.mViewBinding
        if (mViewBinding != null) {
            val vp = mViewBinding.viewPager22

            vp.orientation = ViewPager2.ORIENTATION_HORIZONTAL
            // Same remove-then-add pattern, so the callback is registered once per pager.
            vp.unregisterOnPageChangeCallback(pageChangeCallback)
            vp.registerOnPageChangeCallback(pageChangeCallback)
            vp.adapter = vpAdapter
            vpAdapter.submitList(tabItems)
            // Jumps without animation to position 0. Here DEFAULT_TAB_INDEX is a page position,
            // while in initTabs it is used as a tab id.
            vp.setCurrentItem(DEFAULT_TAB_INDEX, false)
        }
    }

    // Tab 选中监听
    private val tabSelectedListener = TabStyleBinder(10, this)

    // ViewPager页面监听
    private val pageChangeCallback = PageChangeCallback(this)

    /**
     * Looks up the recycler, tab layout, tv_all1 and pager in that order and throws
     * NullPointerException naming the first id it cannot find. tv_all1 must be found even though
     * it is not passed into the binding.
     */
    override fun getViewBinding(): RoomSettingDialogBinding {
        val root = getPopupImplView()
        val id = R.id.recyclerView
        val recyclerView =
            ViewFinder.findChildViewById(id, root) as RecyclerView?
        if (recyclerView != null) {
            val id2 = R.id.tab_layout
            val tlTabs =
                ViewFinder.findChildViewById(id2, root) as TabLayout?
            if (tlTabs != null) {
                val id3 = R.id.tv_all1
                val tvAll =
                    ViewFinder.findChildViewById(id3, root) as TextView?
                if (tvAll != null) {
                    val id4 = R.id.viewPager
                    val vp = ViewFinder.findChildViewById(id4, root) as ViewPager2?
                    if (vp != null) {
                        // The root view is cast to BLConstraintLayout, which throws
                        // ClassCastException if the layout root has another type.
                        return RoomSettingDialogBinding(
                            root as BLConstraintLayout,
                            recyclerView,
                            tlTabs,
                            vp
                        )
                    }
                    throw NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id4))
                }
                throw NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id3))
            }
            throw NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id2))
        }
        throw NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id))
    }

    /** A settings grid entry (RoomSettingDelegate): its type goes to [roomSettingClick], then the panel closes. */
    fun onSettingClick(entity: Any?) {
        // The cast throws ClassCastException if entity is not a RoomSettingEntity. The panel
        // closes only after the callback returns.
        roomSettingClick?.invoke((entity as RoomSettingEntity).type)
        dismiss()
    }

    companion object {
        /**
         * Used both as the id of the managers' first tab and as the pager's starting position.
         */
        const val DEFAULT_TAB_INDEX = 0

        /**
         * Resolves the tapped entry by position from the dialog's adapter, so the adapter and view
         * arguments are not read.
         */
        private fun onRoomPartyItemClick(
            dialog: RoomSettingDialog,
            adapter: BaseBindingAdapter?,
            view: View?,
            position: Int
        ) {
            val items = dialog.roomPartyAdapter.items
            val entity = items.getOrNull(position) as RoomSettingPartyEntity?
            if (entity == null) {
                // An out-of-range position returns here without closing the panel.
                return
            }
            when (entity.type) {
                1 -> {
                    // Whether the request succeeds or fails, showInvite is called. It gets the
                    // returned id on success and null on error.
                    val onEventId: (Int?) -> Unit = { eventId -> RoomInviteHelper.showInvite(eventId) }
                    val params = MapUtils.paramsOf("roomUid" to RoomStateManager.getRoomOwnerUid())
                    HttpManager.prepare(false)
                    // The params map is passed to RequestSigner.sign twice, along with
                    // HttpManager.commonParams and the key "sn", before being encoded.
                    RequestSigner.sign(params, HttpManager.commonParams, params, "sn")
                    Logger2.log(4, "HttpManager", "\u8bf7\u6c42GET=/room/event/findRoomEventId")
                    val request = HttpRequestFactory.get("/room/event/findRoomEventId")
                    request.prepare()
                    // 参数编码后作为 data 字段提交
                    val data = HttpManager.encodeParams(params)
                    // The whole encoded parameter set is sent as one field named "data".
                    request.param.add(data, "data")
                    // The observable is passed to LifecycleBinder.bind with the dialog before it
                    // is subscribed.
                    LifecycleBinder.bind(request.toObservable(Int::class.javaObjectType), dialog)
                        .subscribe({ id: Any? -> onEventId(id as Int?) }, { _: Throwable -> onEventId(null) })
                }
                2 ->
                 LiveEventBus.get(EventRoomShowValnoTo::class.java)
                     .post(EventRoomShowValnoTo())

                // The stored reference is overwritten with null when there is no top activity, so
                // the level observer then has nothing to dismiss.
                3 -> {
                    val host = ErrorReporter.getTopActivity()
                    var gatherDialog: GatherMemberDialog? = null
                    if (host != null) {
                        gatherDialog = GatherMemberDialog(host)
                        PopupHelper.showPopupDefault(host, gatherDialog, 12)
                    }
                    dialog.valnoToDialog = gatherDialog
                }
                4 -> {
                    // While a ludo game is running, the lucky wheel is refused, and the return
                    // skips the dismiss at the end, so the panel stays open.
                    if (RoomStateManager.hasLudo()){
                        ToastUtils.show(R.string.ludo_in_progress)
                        return
                    }
                    // 使用实例变量存储引用，以便身份变化时同步关闭
                    val host = ErrorReporter.getTopActivity()
                    var popup: LuckyWheelTurntableDialog? = null
                    if (host != null) {
                        popup = LuckyWheelTurntableDialog(host)
                        PopupHelper.showPopupWithOptions(host, popup)
                    }
                    // Kept so that a later role change to any type other than 1 or 2 can close
                    // this popup.
                    dialog.activePopup = popup
                }
                5 ->{
                    // ludo
                    if (RoomStateManager.isRoomOwnerMember()){
                        if (AppConfig.ruleShown){
                            ToastUtils.show(R.string.ludo_scrolling)
                            ErrorReporter.getTopActivity()?.let { PopupHelper.showPopupDefault(it, LudoDialog(it), 12) }
                        } else if (RoomStateManager.hasLudo()){
                            // 房间已经存在 LUDO 游戏
                            ToastUtils.show(R.string.ludo_has)
                            ErrorReporter.getTopActivity()?.let { PopupHelper.showPopupDefault(it, LudoDialog(it), 12) }
                        } else if (!RoomStateManager.isDefaultTheme()){
                            //麦上没有开启 Default 主题
                            ToastUtils.show(R.string.ludo_theme)
                            ErrorReporter.getTopActivity()?.let { PopupHelper.showPopupDefault(it, LudoDialog(it), 12) }
                        } else {
                            // 创建 LUDO
                            RoomStateManager.micEnabled = true
                            // Reached only when no rule flag, no running game and the default
                            // theme all hold. micEnabled is set to true before the start event is
                            // posted.
                            LiveEventBus.get(EventLudoUIStart::class.java)
                                .post(EventLudoUIStart())
                        }

                    }else{
                        ErrorReporter.getTopActivity()?.let { PopupHelper.showPopupDefault(it, LudoDialog(it), 12) }
                    }
                }
            }
            // Runs for every handled type and for any unknown type. Only a missing entry or a type
            // 4 tap during ludo returns before reaching this line.
            dialog.dismiss()
        }
    }
}
