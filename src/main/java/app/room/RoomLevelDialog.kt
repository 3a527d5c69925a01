package app.room

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import app.binding.RoomLevelDialogBinding
import app.medal.IndexedSupplier
import app.medal.TabStyleBinder
import app.util.ResourceUtils
import app.vap.LazyFactory
import app.wallet.adapter.MultiTypeDelegate
import app.ui.base.BaseDragPopup
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.room.room_level.entity.RoomLevelTabEntity
import com.nw.nawa.voice.business.room.room_level.entity.RoomProfileEntity

/**
 * The room level popup: its tabs show the room's level, tasks and medals. [fromJoin] tells that it
 * opened after joining the room, which starts it on the medal page.
 */
class RoomLevelDialog(context: Context) : BaseDragPopup<RoomLevelDialogBinding>(context) {
    var fromJoin = false
    /** Whether the content is made, so the pages can be moved. */
    var initialized = false
    /** The page on show: 0 level, 1 members, 2 member tasks. */
    var currentPage = 0
    /** The room's profile (level, experience, top ranks), once loaded. */
    var profile: RoomProfileEntity? = null

    /** The pages, one per tab (IndexedSupplier kind 5 registers a delegate per RoomLevelTabEntity.tabId). */
    val pagerAdapter = LazyFactory.create(IndexedSupplier(5, this))

    fun updateProfile(entity: RoomProfileEntity) {
        profile = entity
    }

    override fun getImplLayoutId(): Int = R.layout.room_level_dialog

    override fun getViewBinding(): RoomLevelDialogBinding = RoomLevelDialogBinding.bind(popupImplView)

    override fun getLogTag(): String = "RoomLevelDialog"

    override fun setupDialog() {
        super.setupDialog()
        val tabs = listOf(
            RoomLevelTabEntity(RoomLevelTabEntity.TAB_PROFILE, ResourceUtils.getString(R.string.room_level_tab_level, null)),
            RoomLevelTabEntity(RoomLevelTabEntity.TAB_MEMBER, ResourceUtils.getString(R.string.room_level_tab_members, null)),
            RoomLevelTabEntity(RoomLevelTabEntity.TAB_TASK, ResourceUtils.getString(R.string.room_level_tab_tasks, null)))
        mViewBinding?.tabLayout?.let { tabLayout ->
            for (tab in tabs) {
                val view = LayoutInflater.from(context).inflate(R.layout.item_tab_title, null)
                view.findViewById<TextView>(R.id.tv_tab_title)?.text = tab.tabName
                tabLayout.addTab(tabLayout.newTab().setCustomView(view))
            }
            tabLayout.addOnTabSelectedListener(TabStyleBinder(6, this))
        }
        mViewBinding?.pager?.let { pager ->
            val adapter = pagerAdapter.value as MultiTypeDelegate
            pager.adapter = adapter
            adapter.submitList(tabs)
        }
        // Keeps the tab row in step with the pager.
        mViewBinding?.pager?.registerOnPageChangeCallback(RoomTabPageListener(this))
        initialized = true
        if (fromJoin) scrollToMedalPage()
    }

    /** Moves to the medal page. */
    fun scrollToMedalPage() {
        currentPage = MEDAL_PAGE
        mViewBinding?.pager?.setCurrentItem(MEDAL_PAGE, false)
    }

    companion object {
        const val MEDAL_PAGE = 2
    }
}
