/*
 * A draggable popup that lists room themes from VoiceRoomManager.cachedSeatList, with one tab and
 * one ViewPager2 page per theme. Tabs and pages stay in step through a tab listener that moves the
 * pager and a page callback that selects the tab. Confirming reads the theme on the current page
 * and looks up its chosen mic count and background in the per-theme maps. It then calls
 * confirmThemeChange, which asks for confirmation before updateRoomTheme posts
 * /room/stream/updateRoomTheme and dismisses. roomController must be set before confirming, or no
 * request is sent.
 */
package app.room.dialog

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.collection.ArrayMap
import androidx.collection.arrayMapOf
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import app.binding.RoomPanelBinding
import app.image.ImageLoader
import app.network.HttpManager
import net.rentarex.HttpRequestFactory
import app.network.ParamsHelper
import app.event.dispatch.PopupHelper
import app.room.adapter.RoomModeAdapter
import app.room.callback.RoomStateManager
import app.room.callback.VoiceRoomManager
import app.room.control.RoomBindingHolder
import app.room.event.VoiceRoomFragment
import app.ui.base.BaseDragPopup
import types.TypeHelper
import app.tracking.ViewUtils
import app.util.pair.CallbackInterface
import app.util.ResourceUtils
import app.util.ToastUtils
import app.dialog.DialogUtils
import host.HostActivity
import com.google.android.material.tabs.TabLayout
import com.noober.background.view.BLConstraintLayout
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.room.entity.RoomModeEntity
import app.lifecycle.LifecycleBinder
import app.common.Logger2
import app.view.ViewFinder

/**
 * 房间模式切换对话框。
 * 用户选择后应用到当前房间。
 */
class RoomModeDialog(activity: HostActivity) : BaseDragPopup<RoomPanelBinding>(activity) {
    /**
     * Supplies the fragment whose lifecycle the update request is bound to. While it is null,
     * updateRoomTheme sends nothing but still dismisses.
     */
    @JvmField
    var roomController: RoomBindingHolder? = null
    /**
     * Set in setupDialog to the index of the tab whose themeId matches the room's current theme.
     * If several match, the last one wins. If none match, it keeps its earlier value.
     */
    @JvmField
    var selectedIndex: Int = 0
    /**
     * Filled from the selected tab's tag. Its themeName becomes the highlight text of the change
     * dialog. It stays null until onTabSelected runs.
     */
    @JvmField
    var currentRoomMode: RoomModeEntity? = null
    @JvmField
    val modeList: MutableList<RoomModeEntity> = mutableListOf<RoomModeEntity>()
    private val vpAdapter: RoomModeAdapter by lazy { RoomModeAdapter(this) }
    /**
     * Chosen mic count per theme id. A missing entry becomes 0 on confirm, which updateRoomTheme
     * rejects with a data-error toast.
     */
    @JvmField
    val mapSelectMicNum: ArrayMap<Int, Int> = ArrayMap(0)
    /** The chosen background of each theme, by theme id. */
    @JvmField
    val mapSelectBgData = app.collection.BackgroundMap<Int, com.nw.nawa.voice.business.room.room_setting.entity.RoomBackgroundEntity>()
    /**
     * Sent with the update request. A value of 1 makes confirmThemeChange use the plain confirm
     * dialog instead of RoomModeChangeDialog.
     */
    var customMicNum: Int = 0
    var hideMicList: String = ""
    private val tabSelectListener: TabLayout.OnTabSelectedListener
    private val pageChangeCallback: ViewPager2.OnPageChangeCallback
    /**
     * Avatar sizes in pixels: 55dp for unselected tabs and 60dp for the selected one.
     */
    val smallItemSize: Int
    val bigItemSize: Int

    init {
        this.smallItemSize = ResourceUtils.dp2px(55f)
        this.bigItemSize = ResourceUtils.dp2px(60f)
        // Selecting a tab restyles it as selected, records its entity and scrolls the pager to the
        // same index.
        this.tabSelectListener = object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val index = tab.getPosition()
                currentRoomMode = tab.getTag() as RoomModeEntity?
                val view = tab.getCustomView()
                if (view != null) {
                    val ivAvatar = view.findViewById<ImageView>(R.id.iv_avatar)!!
                    ivAvatar.setAlpha(1f)
                    val layoutParams = ivAvatar.getLayoutParams() as ConstraintLayout.LayoutParams
                    layoutParams.width = bigItemSize
                    layoutParams.height = bigItemSize
                    ivAvatar.setLayoutParams(layoutParams)
                    view.findViewById<TextView>(R.id.tv_name)!!.setTextColor(ResourceUtils.getColor(R.color.c666666))
                    view.findViewById<View>(R.id.v_line)!!.setVisibility(View.VISIBLE)
                }
                // The !! throws if the binding is not yet available.
                mViewBinding!!.viewPager.setCurrentItem(index, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                val view = tab.getCustomView()
                if (view != null) {
                    val ivAvatar = view.findViewById<ImageView>(R.id.iv_avatar)!!
                    ivAvatar.setAlpha(0.5f)

                    // getLayoutParams returns the view's own params object. Setting width and
                    // height through it and then passing layoutParams back applies the small size.
                    val layoutParams = ivAvatar.getLayoutParams() as ConstraintLayout.LayoutParams

                    ivAvatar.getLayoutParams().width = smallItemSize
                    ivAvatar.getLayoutParams().height = smallItemSize
                    ivAvatar.setLayoutParams(layoutParams)

                    val tvName = view.findViewById<TextView>(R.id.tv_name)!!
                    tvName.setTextColor(
                        ResourceUtils.getColor(R.color.text_tertiary)
                    )
                    val vLine = view.findViewById<View>(R.id.v_line)!!
                    vLine.setVisibility(View.GONE)
                }
            }

            // Left empty on purpose. When the page callback selects a tab that is already
            // selected, only this runs, which ends the tab-to-page-to-tab loop.
            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        }
        this.pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int): Unit {
                // Syncs the tab with the page. For a tab that is already selected, this only
                // triggers onTabReselected.
                mViewBinding?.tabLayout?.getTabAt(position)?.select()
            }
        }
    }

    override fun setupDialog(): Unit {
        super.setupDialog()
        val entity = this.mViewBinding
        if (entity != null) {
            val layoutTabMode = entity.tabLayout
            // modeList is rebuilt from VoiceRoomManager.cachedSeatList on every setup, so earlier
            // contents never carry over.
            modeList.clear()
            // The list is rebuilt from the cache on every setup. Each entry is cast to
            // RoomModeEntity, so any other element type throws.
            val roomModes = VoiceRoomManager.cachedSeatList

            for (roomMode in roomModes) {
                modeList.add(roomMode as RoomModeEntity)
            }
            // Old tabs are removed first so that a repeated setup does not duplicate them.
            layoutTabMode.removeAllTabs()
            var i = 0
            for (roomMode in modeList) {
                if (roomMode.themeId == RoomStateManager.getRoomThemeId()) {
                    selectedIndex = i
                }
                val tab = layoutTabMode.newTab()
                val customView = LayoutInflater.from(getContext()).inflate(R.layout.item_room_mode, null)
                if (customView != null) {
                    val ivAvatar = customView.findViewById<ImageView>(R.id.iv_avatar)!!
                    val tvName = customView.findViewById<TextView>(R.id.tv_name)!!
                    val vLine = customView.findViewById<View?>(R.id.v_line)
                    ImageLoader.loadCornerImage(roomMode.picUrl, ivAvatar, 10f)

                    // The initial styling marks position 0 as selected (alpha 1, bigItemSize,
                    // c666666 text, visible line). Every other tab gets the same look
                    // onTabUnselected gives.
                    ivAvatar.setAlpha(if (i == 0) 1f else 0.5f)
                    val layoutParams =
                        ivAvatar.getLayoutParams() as ConstraintLayout.LayoutParams

                    val size = if (i == 0) bigItemSize else smallItemSize

                    layoutParams.width = size
                    layoutParams.height = size
                    ivAvatar.setLayoutParams(layoutParams)

                    tvName.setText(roomMode.themeName)
                    tvName.setTextColor(
                        ResourceUtils.getColor(if (i == 0) R.color.c666666 else R.color.text_tertiary)
                    )
                    // The !! requires item_room_mode to contain v_line.
                    vLine!!.setVisibility(if (i == 0) View.VISIBLE else View.GONE)
                }
                tab.setCustomView(customView)
                // The tag carries the entity that onTabSelected reads back into currentRoomMode.
                tab.setTag(roomMode)
                layoutTabMode.addTab(tab)
                i++
            }
            // The listener is added only after all tabs exist. TabLayout auto-selects the first
            // added tab without calling it, so currentRoomMode stays unchanged until the user
            // picks a tab.
            layoutTabMode.addOnTabSelectedListener(this.tabSelectListener)
        }
        val binding = this.mViewBinding
        if (binding != null) {
            val viewPager2 = binding.viewPager
            viewPager2.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL)
            // The callback is registered before the adapter is set, so the first page selection
            // already reaches the tabs.
            viewPager2.registerOnPageChangeCallback(pageChangeCallback)
            viewPager2.setAdapter(vpAdapter)
            viewPager2.setOffscreenPageLimit(2)
            // The adapter gets the same modeList instance that was filled above.
            vpAdapter.submitList(modeList)
            // Swiping is disabled, so pages change only through the tabs.
            viewPager2.setUserInputEnabled(false)
            // Deferred with post so it runs after this setup pass, not inside it.
            viewPager2.post(app.task4.ActionRunnable(4, viewPager2, this))
        }
        val binding2 = this.mViewBinding
        if (binding2 != null) {
            ViewUtils.setClickListener(binding2.appIbtnOnBack, null, { dismiss() }, 3)
            ViewUtils.setClickListener(binding2.appIvRule, null, app.dialogs.NavClickListener(21), 3)
            ViewUtils.setClickListener(binding2.tvBgCount, null, {
                // Takes the theme at the pager's current position. Missing map entries fall back
                // to 0. For example, a theme with no mic pick reaches updateRoomTheme with
                // micCount 0 and gets the data-error toast.
                val selectedItem = vpAdapter.getItem(binding2.viewPager.getCurrentItem()) as RoomModeEntity
                confirmThemeChange(mapSelectMicNum[selectedItem.themeId] ?: 0, selectedItem.themeId, mapSelectBgData[selectedItem.themeId]?.id ?: 0)
            }, 3)
        }
    }

    /**
     * Looks up the required children in a fixed order and updates id before each lookup. The
     * exception therefore names the first missing view; if tab_layout is absent, the message names
     * tab_layout. tv_control must exist but is not passed to the binding.
     */
    public override fun getViewBinding(): RoomPanelBinding {
        val view = getPopupImplView()

        var id = R.id.app_ibtn_onBack
        val appIbtnOnback: ImageView? = ViewFinder.findChildViewById<ImageView?>(R.id.app_ibtn_onBack, view)
        if (appIbtnOnback != null) {
            id = R.id.appIvRule
            val appIvrule: ImageView? = ViewFinder.findChildViewById<ImageView?>(R.id.appIvRule, view)
            if (appIvrule != null) {
                id = R.id.tab_layout
                val layoutTabMode: TabLayout? = ViewFinder.findChildViewById<TabLayout?>(R.id.tab_layout, view)
                if (layoutTabMode != null) {
                    id = R.id.tv_bg_count
                    val tvBgCount: TextView? = ViewFinder.findChildViewById<TextView?>(R.id.tv_bg_count, view)
                    if (tvBgCount != null) {
                        id = R.id.tv_control
                        if (ViewFinder.findChildViewById<TextView?>(R.id.tv_control, view) != null) {
                            id = R.id.view_pager
                            val viewPager: ViewPager2? = ViewFinder.findChildViewById<ViewPager2?>(R.id.view_pager, view)
                            if (viewPager != null) {
                                return RoomPanelBinding(view as BLConstraintLayout, appIbtnOnback, appIvrule, layoutTabMode, tvBgCount, viewPager)
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id))
    }

    fun updateRoomTheme(
        micCount: Int,
        roomThemeId: Int,
        bgId: Int
    ): Unit {
        // Both the theme id and the mic count must be positive. Zero from an absent map entry
        // stops here.
        if (roomThemeId <= 0 || micCount <= 0) {
            ToastUtils.show(R.string.App_game_data_error)
            return
        }
        val roomController = this.roomController
        if (roomController != null) {
            val hideMicList = this.hideMicList
            val fragment = roomController.binding.fragment as VoiceRoomFragment
            // Only a failure with a non-empty message shows a toast. Success is silent.
            val callback = object : CallbackInterface<Int, Any?, String, Unit> {
                override fun invoke(resultCode: Int, result: Any?, message: String) {
                    if (resultCode != 200 && message.isNotEmpty()) {
                        ToastUtils.show(message)
                    }
                }
            }
            val params = arrayMapOf<String, Any?>(
                "themeId" to roomThemeId,
                "micNum" to micCount,
                "customMicNum" to this.customMicNum,
                "hideMicList" to hideMicList,
                "roomUid" to RoomStateManager.roomUid,
                "bgId" to bgId
            )
            // Common params are merged before buildParams, and the request is bound to the
            // fragment's lifecycle.
            HttpManager.prepare(false)
            ParamsHelper.mergeParams(params, HttpManager.commonParams, params, "sn")
            Logger2.log(4, "HttpManager", "\u8bf7\u6c42POST=/room/stream/updateRoomTheme")
            val request = HttpRequestFactory.postJson("/room/stream/updateRoomTheme")
            request.prepare()
            request.addAll(HttpManager.buildParams(params))
            LifecycleBinder.bind(request.toObservable(TypeHelper.typeOf(Any::class, false)), fragment)
                .subscribe(
                    { data: Any? -> callback.onResult(200, data, "") },
                    { error: Throwable -> callback.onResult(-1, null, error.message ?: "") }
                )
        }
        // Dismisses right away, before any response, and also when roomController is null.
        dismiss()
    }

    fun confirmThemeChange(
        micCount: Int,
        roomThemeId: Int,
        bgId: Int
    ): Unit {
        // With customMicNum 1, a plain confirm dialog calls updateRoomTheme directly and skips
        // RoomModeChangeDialog.
        if (this.customMicNum == 1) {
            DialogUtils.showConfirm(
                content = ResourceUtils.getString(R.string.room_switching_seat_close_success_cur_room_mic_num_lower, null),
                confirmText = ResourceUtils.getString(R.string.sure, null),
                onConfirm = { updateRoomTheme(micCount, roomThemeId, bgId) },
                flags = 60
            )
            return
        }
        val currentRoomMode = this.currentRoomMode
        val str3 = currentRoomMode?.themeName

        // This runnable becomes the change dialog's confirm action.
        val runnable = RoomActionRunnable(this, micCount, roomThemeId, bgId, 1)

        val activity = ResourceUtils.getTopActivity()
        // The !! throws if there is no top activity.
        val roomModeChangeDialog = RoomModeChangeDialog(activity!!)
        roomModeChangeDialog.highlightText = str3
        roomModeChangeDialog.maxCount = micCount
        roomModeChangeDialog.confirmAction = runnable
        PopupHelper.showPopupWithOptions(
            activity,
            roomModeChangeDialog,
            false,
            false,
            false,
            60
        )
    }

    public override fun getImplLayoutId(): Int {
        return R.layout.dialog_room_setting
    }

    public override fun getLogTag(): String {
        return "RoomModeDialog"
    }

    companion object {
        /**
         * Equals selectedIndex's starting value of 0.
         */
        const val DEFAULT_INDEX: Int = 0
    }
}
