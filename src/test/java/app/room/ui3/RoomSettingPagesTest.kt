package app.room.ui3

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.room.ManagerRuleDialog
import app.room.adapter.UserInfoAdapter
import app.room.callback.RoomStateManager
import app.room.event.VoiceRoomFragment
import app.factories.RoomContentTabDelegate
import app.network.HttpManager
import app.room.setting.RoomSettingDialog
import com.nw.nawa.voice.business.room.room_setting.entity.setting.RoomSettingConfigEntity
import com.nw.nawa.voice.business.room.room_setting.entity.setting.RoomSettingPartyEntity
import app.room.ui2.RoomSettingPageHolder
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.main.MainActivity
import dialog.mic.MicControlDialog
import com.nw.nawa.voice.business.profile.entity.UserInfoEntity
import com.nw.nawa.voice.business.room.room_setting.entity.setting.RoomSettingEntity
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.AppTestSupport.runUntil
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.FakeBackEnd.Companion.dataOf
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
import com.nw.nawa.voice.support.RoomPages
import com.nw.nawa.voice.support.RoomPages.Companion.find
import com.nw.nawa.voice.support.RoomPages.Companion.room
import com.nw.nawa.voice.support.fingerTap
import com.nw.nawa.voice.support.overlaps
import com.nw.nawa.voice.support.reach
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The room owner's settings, opened from the room's bottom bar: the settings grid (RoomSettingDelegate) and the
 * pages its entries open (the pick closes the panel): the room's edit page, its managers (with their rules) and its black list.
 */
@RunWith(RobolectricTestRunner::class)
class RoomSettingPagesTest {

    private val backEnd = FakeBackEnd()
    private val rooms = RoomPages(backEnd)

    @Before
    fun setUp() = rooms.start()

    @After
    fun tearDown() = rooms.stop()

    /** The signed-in user's own room (user 1001 is its owner, role 1). */
    private fun enterOwnRoom(): Pair<MainActivity, VoiceRoomFragment> {
        prefs.PreferenceStore.store().edit().putBoolean("IS_FIRST_ENTER_ROOM", false).commit() // no swipe guide over the room
        val activity = rooms.signedIn()
        return activity to rooms.enter(activity, room(owner = 1001, roleType = 1))
    }

    /** The settings button of the room's bottom bar, then the grid of the first tab as the settings dialog shows it. */
    private fun openSettings(activity: MainActivity, room: VoiceRoomFragment): RecyclerView {
        (room.binding!!.drawer.fourthView as ImageView).performClick()
        val decor = activity.window.decorView
        assertTrue(awaitMain { find(decor, RoomSettingDialog::class.java)?.mViewBinding != null })
        val panel = find(decor, RoomSettingDialog::class.java)!!.mViewBinding!!
        val pages = panel.viewPager22.getChildAt(0) as RecyclerView
        assertTrue(runUntil { (pages.findViewHolderForAdapterPosition(0) as RoomSettingPageHolder?)?.binding?.recyclerView?.adapter != null })
        val grid = (pages.findViewHolderForAdapterPosition(0) as RoomSettingPageHolder).binding.recyclerView
        // The party entries, both tabs and the tab's entries each take a finger at their middle; no words cross.
        assertTrue(runUntil { panel.recyclerView.childCount > 0 && grid.childCount > 0 })
        val party = (0 until panel.recyclerView.childCount).map { panel.recyclerView.getChildAt(it) }
        val tabs = (0 until panel.tabLayout.tabCount).map { panel.tabLayout.getTabAt(it)!!.view }
        assertEquals(2, tabs.size)
        for (v in party + tabs + grid.getChildAt(0)) assertEquals("ok", reach(v))
        assertEquals(listOf<String>(), overlaps(panel.root))
        return grid
    }

    private fun entries(grid: RecyclerView) = (grid.adapter as app.adapter.BaseBindingAdapter).items.map { it as RoomSettingEntity }

    /** Taps the grid's entry of [type] (a RoomSettingEntity type). */
    private fun tapEntry(grid: RecyclerView, type: Int) {
        val index = entries(grid).indexOfFirst { it.type == type }
        assertTrue("no entry of type $type", index >= 0)
        grid.scrollToPosition(index)
        assertTrue(runUntil { grid.findViewHolderForAdapterPosition(index) != null })
        // A tap comes well after any earlier one (the app ignores quick repeats).
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        val entry = grid.findViewHolderForAdapterPosition(index)!!.itemView
        assertEquals("ok", reach(entry))
        fingerTap(entry)
    }

    @Test
    fun theOwnersSettingsGridOffersTheRoomsSettingsInOrderAndOpensTheChosenOne() {
        val (activity, room) = enterOwnRoom()

        val grid = openSettings(activity, room)
        // Both rows of tiles lie inside the window; the party entries, tabs and tile names read 4.5:1 on the panel's own backdrop.
        val panel = find(activity.window.decorView, RoomSettingDialog::class.java)!!.mViewBinding!!
        val tiles = (0 until grid.childCount).map { grid.getChildAt(it) }
        assertEquals(10, tiles.count { IntArray(2).also { at -> it.getLocationInWindow(at) }[1] + it.height <= activity.window.decorView.height })
        val words = (0 until panel.recyclerView.childCount).map { panel.recyclerView.getChildAt(it) as TextView } + tiles.map { it.findViewById<TextView>(R.id.tv_name)!! } +
            (0 until panel.tabLayout.tabCount).map { panel.tabLayout.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.title)!! }
        assertEquals(listOf<String>(), words.filter { com.nw.nawa.voice.support.contrastOn(it, panel.root) < 4.5 }.map { it.text.toString() })

        // The owner's entries (0, 10, 20, 40, 50), the owner's and managers' ones (41, 60, 70, 80) and the managers' 30,
        // in the order of their keys; no reward entry for a user without the reward option.
        assertEquals(listOf(0, 10, 20, 30, 40, 41, 50, 60, 70, 80), entries(grid).map { it.type })
        assertEquals(activity.getString(com.nw.nawa.voice.R.string.room_screeen_all_not_1), entries(grid).single { it.type == 70 }.name)
        // Each entry is named for what it opens.
        assertEquals(listOf("Edit room", "Room mode", "Room background", "Mic control", "Take-mic mode", "Public chat on",
            "Managers", "Black list", "Lock room", "Music"), entries(grid).map { it.name })
        tapEntry(grid, 0)
        assertTrue(runUntil { activity.findFragment(RoomEditFragment::class.java)?.binding != null })
    }

    @Test
    fun theEditPageSavesTheRoomsNewTitleAndDescription() {
        backEnd.answer("/room/stream/updateRoom", ok("{}"))
        prefs.PreferenceStore.store().edit().putBoolean("IS_FIRST_ENTER_ROOM", false).commit() // no swipe guide over the room
        val (activity, room) = enterOwnRoom()
        tapEntry(openSettings(activity, room), 0)
        assertTrue(runUntil { activity.findFragment(RoomEditFragment::class.java)?.binding != null })
        val edit = activity.findFragment(RoomEditFragment::class.java)!!
        val page = edit.binding!!
        // The pick closes the settings panel, so a finger on the start of the page's title (through the window) moves
        // the title's cursor from its end to there.
        assertTrue(runUntil { find(activity.window.decorView, RoomSettingDialog::class.java) == null })
        assertEquals(10, page.etTitle.selectionStart)
        val at = IntArray(2).also { page.etTitle.getLocationInWindow(it) }
        val now = SystemClock.uptimeMillis()
        for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) activity.window.decorView.dispatchTouchEvent(
            MotionEvent.obtain(now, now, action, at[0] + page.etTitle.paddingLeft.toFloat(), at[1] + page.etTitle.height / 2f, 0))
        assertEquals(0, page.etTitle.selectionStart)
        assertEquals("Night Talk", page.etTitle.text.toString())
        assertEquals("10/30", page.tvNumTitle.text.toString())
        // Back, the cover row, both fields and Save each take a finger at their middle; the counters cross no words.
        for (v in listOf(page.ivClose, page.csTitle, page.etTitle, page.etDesc, page.tvSave)) assertEquals("ok", reach(v))
        assertEquals(listOf<String>(), overlaps(page.root))

        page.etTitle.setText("Songs")
        page.etDesc.setText("we sing")
        assertTrue(fingerTap(page.tvSave))

        assertTrue(awaitMain { backEnd.requestsTo("/room/stream/updateRoom").isNotEmpty() })
        val update = backEnd.requestsTo("/room/stream/updateRoom").single()
        assertEquals("POST", update.method)
        val data = dataOf(update)
        assertEquals(1001, data["roomUid"].asInt)
        assertEquals("Songs", data["title"].asString)
        assertEquals("we sing", data["roomDesc"].asString)
        assertEquals("5/30", page.tvNumTitle.text.toString())
    }

    @Test
    fun theManagersPageListsTheRoomsManagersAndTheirCountAndARowOpensItsOptions() {
        backEnd.answer("/room/stream/getMemberRoleCount", ok("""{"curSuperManagerNum":1,"maxSuperManagerNum":2,"curNormalManagerNum":2,"maxNormalManagerNum":10}"""))
        backEnd.answer("/room/stream/listRoomMemberByRole", ok("""{"list":[{"uid":55,"nick":"Sara","appNoStr":"55"},
            |{"uid":56,"nick":"Omar","appNoStr":"56"}],"curNum":2,"maxNum":10}""".trimMargin()))
        val (activity, room) = enterOwnRoom()

        tapEntry(openSettings(activity, room), 50)

        assertTrue(runUntil { activity.findFragment(RoomManagerListFragment::class.java)?.let { (it.adapter.value as UserInfoAdapter).items.size == 2 } == true })
        val managers = activity.findFragment(RoomManagerListFragment::class.java)!!
        assertEquals(listOf("Sara", "Omar"), (managers.adapter.value as UserInfoAdapter).items.map { (it as UserInfoEntity).nick })
        assertTrue(managers.binding!!.tvTitle.text.toString().endsWith(" (2/10)"))
        val request = dataOf(backEnd.requestsTo("/room/stream/listRoomMemberByRole").first())
        assertEquals("MANAGER", request["roleType"].asString)
        assertEquals(1001, request["roomUid"].asInt)
        assertEquals(1, request["pageNo"].asInt)

        // A manager row's action button opens the manager options for that user.
        val rows = managers.binding!!.rvData
        assertTrue(awaitMain { rows.findViewHolderForAdapterPosition(1) != null })
        val row = rows.findViewHolderForAdapterPosition(1)!!.itemView
        // Back, help and each row's role and remove buttons take a finger; the title, nicks and IDs cross no words.
        for (v in listOf(managers.binding!!.ivBack, managers.binding!!.ivHelp, row.findViewById<View>(R.id.iv_delete)!!, row.findViewById<View>(R.id.iv_manager_action)!!))
            assertEquals("ok", reach(v))
        assertEquals(listOf<String>(), overlaps(managers.binding!!.root))
        fingerTap(row.findViewById<View>(R.id.iv_manager_action)!!)

        assertTrue(awaitMain { find(activity.window.decorView, app.room.ModifyManagerDialog::class.java)?.isShowing == true })
        // The options: both roles, Cancel and Confirm take a finger, the role counts cross no words; a role picked is marked.
        val options = find(activity.window.decorView, app.room.ModifyManagerDialog::class.java)!!.mViewBinding!!
        assertTrue(awaitMain { options.superManagerTv.text.toString() == "(1/2)" && options.normalManagerTv.text.toString() == "(2/10)" })
        for (v in listOf(options.role2Layout, options.role4Layout, options.cancelTv, options.confirmTv)) assertEquals("ok", reach(v))
        assertEquals(listOf<String>(), overlaps(options.root))
        fingerTap(options.role4Layout)
        assertTrue(options.role4CheckIv.isSelected && !options.role2CheckIv.isSelected)
    }

    @Test
    fun theManagersPageHelpShowsTheManagerRulesUntilClosed() {
        backEnd.answer("/room/stream/listRoomMemberByRole", ok("""{"list":[],"curNum":0,"maxNum":10}"""))
        val (activity, room) = enterOwnRoom()
        tapEntry(openSettings(activity, room), 50)
        assertTrue(runUntil { activity.findFragment(RoomManagerListFragment::class.java)?.binding != null })

        fingerTap(activity.findFragment(RoomManagerListFragment::class.java)!!.binding!!.ivHelp)

        val decor = activity.window.decorView
        assertTrue(awaitMain { find(decor, ManagerRuleDialog::class.java)?.isShowing == true })
        val close = find(decor, ManagerRuleDialog::class.java)!!.mViewBinding!!.closeIv
        assertEquals("ok", reach(close))
        fingerTap(close)
        assertTrue(runUntil { find(decor, ManagerRuleDialog::class.java)?.isShowing != true })
    }

    @Test
    fun theBlackListPageListsTheRoomsBlockedUsersAndTheirCount() {
        backEnd.answer("/room/stream/listRoomMemberByRole", ok("""{"list":[{"uid":57,"nick":"Rami","appNoStr":"57"}],"curNum":1,"maxNum":50}"""))
        val (activity, room) = enterOwnRoom()

        tapEntry(openSettings(activity, room), 60)

        assertTrue(runUntil { activity.findFragment(RoomBlackListFragment::class.java)?.let { it.getAdapter().items.size == 1 } == true })
        val blocked = activity.findFragment(RoomBlackListFragment::class.java)!!
        assertEquals("Rami", (blocked.getAdapter().items.single() as UserInfoEntity).nick)
        assertEquals("Black list (1/50)", blocked.binding!!.tvTitle.text.toString())
        // Back and the row's remove button take a finger; the title, nick and ID cross no words.
        val rows = blocked.binding!!.rvData
        assertTrue(awaitMain { rows.findViewHolderForAdapterPosition(0) != null })
        assertEquals("ok", reach(blocked.binding!!.ivBack))
        assertEquals("ok", reach(rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.iv_delete)!!))
        assertEquals(listOf<String>(), overlaps(blocked.binding!!.root))
        val request = dataOf(backEnd.requestsTo("/room/stream/listRoomMemberByRole").first())
        assertEquals("LIMITED", request["roleType"].asString)
        assertEquals(1001, request["roomUid"].asInt)
        assertFalse(RoomStateManager.roomInfo == null)
    }

    @Test
    fun theMicControlRowsButtonsSendTheirSeatsActions() {
        backEnd.answer("/room/stream/mic/lockmic", ok("{}"))
        backEnd.answer("/room/stream/mic/lockpos", ok("{}"))
        val (activity, room) = enterOwnRoom()
        tapEntry(openSettings(activity, room), 30)
        val decor = activity.window.decorView
        assertTrue(awaitMain { find(decor, MicControlDialog::class.java)?.mViewBinding?.recyclerView?.findViewHolderForAdapterPosition(1) != null })
        val rows = find(decor, MicControlDialog::class.java)!!.mViewBinding!!.recyclerView
        val owner = rows.findViewHolderForAdapterPosition(0)!!.itemView
        val empty = rows.findViewHolderForAdapterPosition(1)!!.itemView

        // The owner's seat: mute its mic; the empty seat: lock it.
        val mute = owner.findViewById<TextView>(R.id.reply_comment_del_button)!!
        assertEquals(activity.getString(R.string.room_option_add_me), mute.text.toString())
        mute.performClick()
        val lock = empty.findViewById<TextView>(R.id.right_menu)!!
        assertEquals(activity.getString(R.string.title_lock_mic), lock.text.toString())
        lock.performClick()

        assertTrue(awaitMain { backEnd.requestsTo("/room/stream/mic/lockmic").isNotEmpty() && backEnd.requestsTo("/room/stream/mic/lockpos").isNotEmpty() })
        val muted = dataOf(backEnd.requestsTo("/room/stream/mic/lockmic").single())
        assertEquals(0, muted["position"].asInt)
        assertEquals(1, muted["state"].asInt)
        assertEquals(1001, muted["roomUid"].asInt)
        val locked = dataOf(backEnd.requestsTo("/room/stream/mic/lockpos").single())
        assertEquals(1, locked["position"].asInt)
        assertEquals(1, locked["state"].asInt)
    }

    @Test
    fun ludoFromTheSettingsShowsItsSeatQueueAndTheNextRoomPageOpens() {
        val activity = rooms.signedIn()
        RoomStateManager.roomSettingConfig = HttpManager.gson.fromJson("""{"ludoSwitch":true}""", RoomSettingConfigEntity::class.java)
        try {
            val room = rooms.enter(activity, room(owner = 1001, roleType = 1, extra = """"ludoUrl":"http://localhost/ludo","""))
            openSettings(activity, room)
            val decor = activity.window.decorView
            val party = find(decor, RoomSettingDialog::class.java)!!.mViewBinding!!.recyclerView
            val index = (party.adapter as app.adapter.BaseBindingAdapter).items.indexOfFirst { (it as RoomSettingPartyEntity).type == 5 }
            assertTrue(index >= 0)
            assertTrue(runUntil { party.findViewHolderForAdapterPosition(index) != null })
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
            party.findViewHolderForAdapterPosition(index)!!.itemView.performClick()

            val queue = (room.contentPanel!!.pageAdapter().firstTab.value as RoomContentTabDelegate).seatHelper.value
            assertTrue(awaitMain { (queue.binding?.root as View?)?.visibility == View.VISIBLE })
            assertTrue(RoomStateManager.micEnabled)

            // The room is left and entered again: its page builds its seat tab with the queue.
            room.close()
            assertTrue(awaitMain { rooms.top(activity) !is VoiceRoomFragment })
            val again = rooms.enter(activity, room(owner = 1001, roleType = 1, extra = """"ludoUrl":"http://localhost/ludo","""))
            assertTrue(awaitMain { again.contentPanel != null })
        } finally {
            RoomStateManager.roomSettingConfig = null
            RoomStateManager.micEnabled = false
        }
    }
}
