package app.fans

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
import com.nw.nawa.voice.support.layOutScreen
import com.nw.nawa.voice.R
import fragments.FragmentFinder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.nw.nawa.voice.support.fingerTap
import com.nw.nawa.voice.support.overlaps
import com.nw.nawa.voice.support.reach
import org.robolectric.RobolectricTestRunner

/**
 * The fans list, opened from the "me" tab's fans entry: it asks for the first page of fans and lists them by name; a
 * row's follow icon follows that fan (/fans/like).
 */
@RunWith(RobolectricTestRunner::class)
class FansListTabTest {

    private val backEnd = FakeBackEnd()

    @After
    fun stop() = backEnd.shutdown()

    @Test
    fun theFansAreAskedForAndListedByName() {
        backEnd.answer("/fans/fanslist", ok("""[{"uid":2001,"nick":"Lina","appNoStr":"2001"},{"uid":2002,"nick":"Omar","appNoStr":"2002"}]"""))
        UserSession.saveLogin(LoginEntity("a", "n", "r", "bearer", 7, "ticket-7", false))
        backEnd.start()
        val activity = launchMain()
        assertTrue(awaitMain { FragmentFinder.getTopFragment(activity.supportFragmentManager, 0) is MainFragment })
        val main = activity.findFragment(MainFragment::class.java)!!
        main.binding!!.meTab.root.performClick()
        assertTrue(runUntil { main.meFragment?.binding != null })

        main.meFragment!!.binding!!.layoutFans.performClick()
        assertTrue(runUntil { activity.findFragment(FansListTab::class.java)?.userListAdapter?.items?.size == 2 })
        val fans = activity.findFragment(FansListTab::class.java)!!
        assertEquals(listOf("Lina", "Omar"), fans.userListAdapter.items.map { (it as UserInfoEntity).nick })
        assertEquals(1, dataOf(backEnd.requestsTo("/fans/fanslist").first())["pageNo"].asInt)
        assertEquals(fans.getTitle(), fans.binding!!.titleView.text.toString())

        // A fan's row shows the name and the ID side by side, and its follow icon, reached by a finger, follows them back.
        val row = { fans.binding!!.recyclerView.findViewHolderForAdapterPosition(1)?.itemView }
        assertTrue(runUntil { row()?.isShown == true && row()!!.width > 0 })
        assertEquals(emptyList<String>(), overlaps(row()!!))
        val follow = row()!!.findViewById<android.view.View>(R.id.nsv_loading_spin2)!!
        assertEquals("ok", reach(follow))
        fingerTap(follow)
        assertTrue(runUntil { backEnd.requestsTo("/fans/like").isNotEmpty() })
        val like = dataOf(backEnd.requestsTo("/fans/like").single())
        assertEquals(2002, like["likedUid"].asInt)
        assertEquals(1, like["type"].asInt)
    }
}
