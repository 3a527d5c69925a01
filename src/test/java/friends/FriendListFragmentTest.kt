package friends

import app.fans.FansListTab
import app.main.MainFragment
import app.session.UserSession
import com.nw.nawa.voice.business.login.bean.LoginEntity
import com.nw.nawa.voice.business.profile.entity.UserInfoEntity
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.AppTestSupport.launchMain
import com.nw.nawa.voice.support.AppTestSupport.runUntil
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.FakeBackEnd.Companion.dataOf
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
import fragments.FragmentFinder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.nw.nawa.voice.R
import com.nw.nawa.voice.support.fingerTap
import com.nw.nawa.voice.support.overlaps
import com.nw.nawa.voice.support.reach
import app.room.callback.VoiceRoomManager
import org.robolectric.RobolectricTestRunner

/**
 * The friends list, opened from the fans list's title bar: it asks for the first page of friends and lists them by name;
 * a friend in a room shows the room tag, which enters that room.
 */
@RunWith(RobolectricTestRunner::class)
class FriendListFragmentTest {

    private val backEnd = FakeBackEnd()

    @After
    fun stop() {
        VoiceRoomManager.enterRoomInProgress.set(false)
        backEnd.shutdown()
    }

    @Test
    fun theFriendsAreAskedForAndListedByName() {
        backEnd.answer("/fans/fanslist", ok("[]"))
        backEnd.answer("/fans/listFriend", ok("""[{"uid":3001,"nick":"Rami","appNoStr":"3001","inRoomUid":4242}]"""))
        // An enter left in progress by a test before (a static flag) would swallow the room tag's tap.
        VoiceRoomManager.enterRoomInProgress.set(false)
        UserSession.saveLogin(LoginEntity("a", "n", "r", "bearer", 7, "ticket-7", false))
        backEnd.start()
        val activity = launchMain()
        assertTrue(awaitMain { FragmentFinder.getTopFragment(activity.supportFragmentManager, 0) is MainFragment })
        val fans = FansListTab()
        activity.findFragment(MainFragment::class.java)!!.startFragment(fans)
        assertTrue(runUntil { fans.binding != null })

        fans.binding!!.filterView.performClick()
        assertTrue(runUntil { activity.findFragment(FriendListFragment::class.java)?.userListAdapter?.items?.size == 1 })
        val friends = activity.findFragment(FriendListFragment::class.java)!!
        assertEquals("Rami", (friends.userListAdapter.items.single() as UserInfoEntity).nick)
        assertEquals(1, dataOf(backEnd.requestsTo("/fans/listFriend").first())["pageNo"].asInt)

        // The row's texts stand apart; the room tag shows its word and, reached by a finger, asks to enter the room.
        backEnd.answer("/room/stream/get", """{"code":500,"msg":"closed","data":null}""")
        val row = { friends.binding!!.recyclerView.findViewHolderForAdapterPosition(0)?.itemView }
        assertTrue(runUntil { row()?.isShown == true && row()!!.width > 0 })
        assertEquals(emptyList<String>(), overlaps(row()!!))
        val tag = row()!!.findViewById<android.widget.TextView>(R.id.nsv_loading_spin)!!
        assertEquals("In room", tag.text.toString())
        assertEquals("ok", reach(tag))
        fingerTap(tag)
        assertTrue(runUntil { backEnd.requestsTo("/room/stream/get").isNotEmpty() })
        assertEquals(4242, dataOf(backEnd.requestsTo("/room/stream/get").single())["roomUid"].asInt)
    }
}
