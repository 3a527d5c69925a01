package app.room

import android.content.Context
import app.binding.RoomLevelDialogBinding
import app.ui.base.BaseDragPopup
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.room.room_level.entity.RoomProfileEntity

/**
 * The room level popup: its tabs show the room's level, tasks and medals. [fromJoin] tells that it
 * opened after joining the room, which starts it on the medal page.
 */
class RoomLevelDialog(context: Context) : BaseDragPopup<RoomLevelDialogBinding>(context) {
    var fromJoin = false
    /** Whether the content is made, so the pages can be moved. */
    var initialized = false
    /** The page on show: 0 level, 1 tasks, 2 medals. */
    var currentPage = 0
    /** The room's profile (level, experience, top ranks), once loaded. */
    var profile: RoomProfileEntity? = null

    fun updateProfile(entity: RoomProfileEntity) {
        profile = entity
    }

    override fun getImplLayoutId(): Int = R.layout.room_level_dialog

    override fun getViewBinding(): RoomLevelDialogBinding = RoomLevelDialogBinding.bind(popupImplView)

    override fun getLogTag(): String = "RoomLevelDialog"

    override fun setupDialog() {
        super.setupDialog()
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
