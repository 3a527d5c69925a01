package app.dispatch5

import android.view.View
import app.main.MainFragment
import app.room.callback.VoiceRoomManager
import app.session.UserSession
import com.nw.nawa.voice.business.login.bean.LoginEntity
import com.nw.nawa.voice.business.profile.entity.UserInfoEntity
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.AppTestSupport.launchMain
import com.nw.nawa.voice.support.AppTestSupport.runUntil
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.FakeBackEnd.Companion.dataOf
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
import com.nw.nawa.voice.support.layOutScreen
import com.nw.nawa.voice.support.openMeTab
import com.nw.nawa.voice.R
import fragments.FragmentFinder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The followed users (FollowTab), opened from the "me" tab's follow entry: it asks for the first page of them and lists them by name. */
@RunWith(RobolectricTestRunner::class)
class FollowTabTest {

    private val backEnd = FakeBackEnd()

    @After
    fun stop() = backEnd.shutdown()

    @Test
    fun theFollowedUsersAreAskedForAndListedByName() {
        backEnd.answer("/fans/following", ok("""[{"uid":2101,"nick":"Hala","appNoStr":"2101"},{"uid":2102,"nick":"Karim","appNoStr":"2102"}]"""))
        UserSession.saveLogin(LoginEntity("a", "n", "r", "bearer", 1001, "ticket-1001", false))
        backEnd.start()
        val activity = launchMain()
        assertTrue(awaitMain { FragmentFinder.getTopFragment(activity.supportFragmentManager, 0) is MainFragment })
        val main = activity.findFragment(MainFragment::class.java)!!
        main.binding!!.meTab.root.performClick()
        assertTrue(runUntil { main.meFragment?.binding != null })

        main.meFragment!!.binding!!.layoutFollow.performClick()

        assertTrue(runUntil { activity.findFragment(FollowTab::class.java)?.userListAdapter?.items?.size == 2 })
        val follows = activity.findFragment(FollowTab::class.java)!!
        assertEquals(listOf("Hala", "Karim"), follows.userListAdapter.items.map { (it as UserInfoEntity).nick })
        val request = dataOf(backEnd.requestsTo("/fans/following").single())
        assertEquals(1, request["pageNo"].asInt)
        assertEquals(20, request["pageSize"].asInt)
        assertEquals(follows.getTitle(), follows.binding!!.titleView.text.toString())
    }

    /** A followed user in a room shows the room tag, whose tap asks to enter that room (/room/stream/get). */
    @Test
    fun theRoomTagOfAFollowedUserInARoomEntersTheRoom() {
        backEnd.answer("/fans/following", ok("""[{"uid":2101,"nick":"Hala","appNoStr":"2101","inRoomUid":2101}]"""))
        backEnd.answer("/room/stream/get", """{"code":500,"msg":"Room closed","data":null}""")
        VoiceRoomManager.enterRoomInProgress.set(false)
        val (activity, mine) = backEnd.openMeTab()
        mine.binding!!.layoutFollow.performClick()
        assertTrue(runUntil { activity.findFragment(FollowTab::class.java)?.userListAdapter?.items?.size == 1 })
        val follows = activity.findFragment(FollowTab::class.java)!!
        layOutScreen(follows.requireView())
        val row = follows.binding!!.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView
        val tag = row.findViewById<View>(R.id.nsv_loading_spin)!!
        assertTrue(tag.isShown)
        // The row's ID and the room tag read on what lies behind them (4.5:1 or more).
        assertEquals(listOf(true, true), listOf(row.findViewById<View>(R.id.tv_nickname)!!, tag).map { com.nw.nawa.voice.support.contrastOf(it) >= 4.5 })

        tag.performClick()
        assertTrue(awaitMain { backEnd.requestsTo("/room/stream/get").isNotEmpty() && !VoiceRoomManager.enterRoomInProgress.get() })
        assertEquals(2101, dataOf(backEnd.requestsTo("/room/stream/get").single())["roomUid"].asInt)
    }
}
