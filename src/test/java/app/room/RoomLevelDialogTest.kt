package app.room

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.event.dispatch.PopupHelper
import com.nw.nawa.voice.R
import app.network.HttpManager
import app.room.callback.RoomStateManager
import com.nw.nawa.voice.business.room.entity.RoomInfoEntity
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.AppTestSupport.launchMain
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
import com.nw.nawa.voice.support.AppTestSupport.runUntil
import com.nw.nawa.voice.support.RoomPages
import com.nw.nawa.voice.support.fingerDragAt
import com.nw.nawa.voice.support.fingerTap
import com.nw.nawa.voice.support.overlaps
import com.nw.nawa.voice.support.reach
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The room level page: it asks for the room's profile and shows its level, description and experience. */
@RunWith(RobolectricTestRunner::class)
class RoomLevelDialogTest {

    private val backEnd = FakeBackEnd()

    @After
    fun tearDown() {
        RoomStateManager.roomInfo = null
        backEnd.shutdown()
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theRoomsLevelAndExperienceAreShown() {
        backEnd.answer("/room/stream/profile", ok("""{"uid":777,"title":"Evening talk","roomDesc":"Talk and songs","roomLevelExperience":350.0,
            "curRoomMemberNum":12,"roomLevelInfo":{"id":3,"levelSeq":3,"levelName":"Lv.3","needMax":1000}}"""))
        backEnd.start()
        val activity = launchMain()
        RoomStateManager.roomInfo = HttpManager.gson.fromJson("""{"uid":777,"roomId":5,"roleType":3}""", RoomInfoEntity::class.java)

        // As the room's top panel opens it from its level badge.
        val dialog = RoomLevelDialog(activity)
        dialog.fromJoin = false
        PopupHelper.showPopupDefault(activity, dialog, 12)

        assertTrue(awaitMain { dialog.profile != null })
        assertEquals(777, FakeBackEnd.dataOf(backEnd.requestsTo("/room/stream/profile").first()).get("roomUid").asInt)
        val page = (dialog.mViewBinding!!.pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(0)!!.itemView
        assertTrue(awaitMain { texts(page).contains("Lv.3") })
        assertTrue(texts(page).contains("Talk and songs"))
        assertTrue(texts(page).contains("350/1000"))
    }

    /** The room's level badge opens the dialog under the room's top; its tabs and buttons take a finger; back or a tap above it closes it. */
    @Test
    fun theLevelBadgeOpensTheDialogThatBackOrATapAboveItCloses() {
        backEnd.answer("/room/stream/profile", ok("""{"uid":777,"title":"Evening talk","roomDesc":"Songs","roomLevelExperience":350.0,
            "curRoomMemberNum":12,"roomLevelInfo":{"id":3,"levelSeq":3,"levelName":"Lv.3","needMax":1000}}"""))
        val rooms = RoomPages(backEnd)
        rooms.start()
        try {
            val activity = rooms.signedIn()
            val room = rooms.enter(activity, RoomPages.room(owner = 777, roleType = 0))
            val decor = activity.window.decorView
            fun open(): RoomLevelDialog {
                (room.infoPanel!!.binding.llRoomLevel as View).performClick()
                assertTrue(awaitMain { RoomPages.find(decor, RoomLevelDialog::class.java)?.let { it.isShowing && it.profile != null } == true })
                return RoomPages.find(decor, RoomLevelDialog::class.java)!!
            }
            val dialog = open()
            val binding = dialog.mViewBinding!!
            val page = (binding.pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(0)!!.itemView
            assertTrue(awaitMain { texts(page).contains("350/1000") })
            // The dialog leaves the room's top above it; its tabs and the page's rules, follow and join take a finger.
            assertTrue(IntArray(2).also { binding.root.getLocationInWindow(it) }[1] > 40)
            val tabs = (0 until binding.tabLayout.tabCount).map { binding.tabLayout.getTabAt(it)!!.view }
            for (v in tabs + listOf(R.id.tv_rule, R.id.tv_fans, R.id.tv_join).map { page.findViewById<View>(it)!! }) assertEquals("ok", reach(v))
            assertEquals(listOf<String>(), overlaps(binding.root))
            fingerTap(tabs[2])
            assertEquals(2, binding.pager.currentItem)
            // The tasks page: a visitor sees its line and Join, which take a finger and cross no words.
            assertTrue(awaitMain { (binding.pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(2)?.itemView?.isShown == true })
            val tasks = (binding.pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(2)!!.itemView
            assertEquals("ok", reach(tasks.findViewById<View>(R.id.tv_join)!!))
            assertEquals(listOf<String>(), overlaps(binding.root))

            // A finger above the dialog closes it; so does the back key.
            assertTrue(fingerTapAt(decor, decor.width / 2f, 20f))
            assertTrue(awaitMain { !dialog.isShowing })
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
            val again = open()
            for (action in intArrayOf(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.ACTION_UP))
                decor.dispatchKeyEvent(android.view.KeyEvent(action, android.view.KeyEvent.KEYCODE_BACK))
            assertTrue(awaitMain { !again.isShowing })
        } finally {
            rooms.stop()
        }
    }

    /**
     * A finger's pull down on the Members list at its top refreshes it (page 1 asked again); the panel stays.
     * At the phone's size: in the default window the list's top is too near the window's bottom for a pull to pass the
     * refresh header's height (the pull still goes to the list there, and the panel stays).
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun aPullDownOnTheMembersListAtItsTopAsksPageOneAgainAndThePanelStays() {
        backEnd.answer("/room/stream/profile", ok("""{"uid":777,"title":"Evening talk","roomLevelInfo":{"id":3,"levelSeq":3,"levelName":"Lv.3","needMax":1000}}"""))
        backEnd.answer("/room/live/member/list", ok("""{"curRoomMemberNum":2,"roomMemberMaxNum":50,"memberList":[{"uid":31,"nick":"Bo"},{"uid":32,"nick":"Cy"}]}"""))
        val rooms = RoomPages(backEnd)
        rooms.start()
        try {
            // No swipe guide over the room (the first entry's).
            prefs.PreferenceStore.store().edit().putBoolean("IS_FIRST_ENTER_ROOM", false).commit()
            val activity = rooms.signedIn()
            val room = rooms.enter(activity, RoomPages.room(owner = 777, roleType = 0))
            val decor = activity.window.decorView
            val badge = room.infoPanel!!.binding.llRoomLevel as View
            assertEquals("ok", reach(badge))
            fingerTap(badge)
            assertTrue(awaitMain { RoomPages.find(decor, RoomLevelDialog::class.java)?.profile != null })
            val dialog = RoomPages.find(decor, RoomLevelDialog::class.java)!!
            val members = dialog.mViewBinding!!.tabLayout.getTabAt(1)!!.view
            assertEquals("ok", reach(members))
            fingerTap(members)
            val pages = dialog.mViewBinding!!.pager.getChildAt(0) as RecyclerView
            // Both members' rows laid out (a pull while the list still lays out its rows is not taken as a refresh).
            assertTrue(runUntil { pages.findViewHolderForAdapterPosition(1)?.itemView?.findViewById<RecyclerView>(R.id.rv_mic)?.childCount == 2 })
            val list = pages.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<RecyclerView>(R.id.rv_mic)!!
            val top = IntArray(2).also { list.getLocationInWindow(it) }
            val asked = backEnd.requestsTo("/room/live/member/list").size

            // A finger from the list's top edge down to the window's bottom edge.
            fingerDragAt(decor, top[0] + list.width / 2f, top[1] + 1f, decor.height - top[1] - 2f)

            assertTrue(runUntil { backEnd.requestsTo("/room/live/member/list").size == asked + 1 })
            assertEquals(1, FakeBackEnd.dataOf(backEnd.requestsTo("/room/live/member/list").last()).get("pageNum").asInt)
            assertTrue(dialog.isShowing && dialog.parent != null)
        } finally {
            rooms.stop()
        }
    }

    /** A visitor (not following, not a member) sees no members; the empty Members tab's Follow and Join, by finger, send the room's follow and its join. */
    @Test
    fun aVisitorsEmptyMembersTabFollowsAndJoinsTheRoom() {
        backEnd.answer("/room/stream/profile", ok("""{"uid":777,"title":"Evening talk","roomLevelInfo":{"id":3,"levelSeq":3,"levelName":"Lv.3","needMax":1000}}"""))
        backEnd.answer("/room/live/member/list", ok("""{"curRoomMemberNum":0,"roomMemberMaxNum":50,"memberList":[]}"""))
        val rooms = RoomPages(backEnd)
        rooms.start()
        try {
            prefs.PreferenceStore.store().edit().putBoolean("IS_FIRST_ENTER_ROOM", false).commit()
            val activity = rooms.signedIn()
            val room = rooms.enter(activity, RoomPages.room(owner = 777, roleType = 0, extra = """"attentionRoomFlag":false,"joinRoomMemberFlag":false,"""))
            val decor = activity.window.decorView
            fingerTap(room.infoPanel!!.binding.llRoomLevel as View)
            assertTrue(awaitMain { RoomPages.find(decor, RoomLevelDialog::class.java)?.profile != null })
            val dialog = RoomPages.find(decor, RoomLevelDialog::class.java)!!
            fingerTap(dialog.mViewBinding!!.tabLayout.getTabAt(1)!!.view)
            val pages = dialog.mViewBinding!!.pager.getChildAt(0) as RecyclerView
            assertTrue(runUntil { pages.findViewHolderForAdapterPosition(1)?.itemView?.findViewById<View>(R.id.ivJoin)?.isShown == true })
            val members = pages.findViewHolderForAdapterPosition(1)!!.itemView
            // The list's answer ("/50" in the tab's header) resubmits the empty list: a tap whose click runs after it,
            // before the rows are laid out again, finds no position and is dropped, so the taps wait for it.
            assertTrue(awaitMain(10_000) { "/50" in com.nw.nawa.voice.support.RoomEffects.shownTexts(members) })

            for ((id, path) in listOf(R.id.ivFollow to "/room/attention/attentions", R.id.ivJoin to "/room/live/member/join")) {
                val button = members.findViewById<View>(id)!!
                assertEquals("ok", reach(button))
                fingerTap(button)
                assertTrue(path, awaitMain(10_000) { backEnd.requestsTo(path).size == 1 })
                assertEquals(777, FakeBackEnd.dataOf(backEnd.requestsTo(path).single()).get("roomUid").asInt)
            }
        } finally {
            rooms.stop()
        }
    }

    private fun fingerTapAt(root: View, x: Float, y: Float): Boolean {
        val t = android.os.SystemClock.uptimeMillis()
        val took = android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0).let { root.dispatchTouchEvent(it) }
        android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0).let { root.dispatchTouchEvent(it) }
        com.nw.nawa.voice.support.AppTestSupport.idleMain()
        return took
    }
}
