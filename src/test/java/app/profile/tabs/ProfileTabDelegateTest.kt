package app.profile.tabs

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.factory.UserProfileFragment
import app.web.AgentWebFragment
import com.nw.nawa.voice.business.main.MainActivity
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.AppTestSupport.idleMain
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
import com.nw.nawa.voice.support.layOutScreen
import com.nw.nawa.voice.support.layOutWindow
import com.nw.nawa.voice.support.openVisitorsProfile
import com.nw.nawa.voice.support.overlaps
import com.nw.nawa.voice.support.fingerTapLater
import com.nw.nawa.voice.support.fingerDrag
import com.nw.nawa.voice.support.AppTestSupport.runUntil
import org.junit.Assert.assertEquals
import org.robolectric.annotation.Config
import com.nw.nawa.voice.support.openMeTab
import com.nw.nawa.voice.support.topPage
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A user's profile tab (ProfileTabDelegate), on another user's profile as the app opens it (a visitor's, by finger):
 * the relations arrow opens the relationship page of that user. On the user's own profile (the "me" tab's nick), a
 * failed union-info answer hides the union row and the page stays.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileTabDelegateTest {

    private val backEnd = FakeBackEnd()

    @After
    fun stop() = backEnd.shutdown()

    /** Another user's profile opened by finger (the visitors' list): a finger on the relations row's arrow, drawn above the relations grid, opens that user's relationship page. */
    @Test
    fun byFingerTheRelationsArrowOfAVisitorsProfileOpensTheirRelationships() {
        backEnd.answer("/user/getUserInfo") { request ->
            if (FakeBackEnd.dataOf(request).get("targetUid")?.asInt == 2002) ok("""{"uid":2002,"appNoStr":"778899","nick":"Sara","gender":2}""")
            else ok("""{"uid":1001,"appNoStr":"880011","nick":"Mona","gender":1}""")
        }
        backEnd.answer("/user/getUserVisitorRecord", ok("""[{"nick":"Sara","appNoStr":"778899","visitorUid":2002,"visitorNum":3,"lastVisitorTime":1765800000000}]"""))
        backEnd.answer("/relation/listSpecialRelationTop3", ok("""[{"user":{"uid":3003,"nick":"Lina"},"relationType":1,"days":12,"vipLevel":0}]"""))
        val (activity, page) = backEnd.openVisitorsProfile()
        val pages = page.binding!!.viewPager.getChildAt(0) as RecyclerView
        assertTrue(runUntil { (pages.findViewHolderForAdapterPosition(0) as? CpProfileHolder)?.binding?.rvRelation?.adapter?.itemCount == 1 })
        val tab = pages.findViewHolderForAdapterPosition(0) as CpProfileHolder
        layOutWindow(page.requireView())
        fingerDrag(tab.itemView, -150f) // the tab scrolled up by a finger, the relations row above the bottom bar
        layOutWindow(page.requireView())
        val arrow = tab.binding.ivRelationArrow

        fingerTapLater(arrow)

        assertTrue("top page: ${activity.topPage()}", awaitMain { activity.topPage() is AgentWebFragment })
        val web = activity.topPage() as AgentWebFragment
        assertTrue(web.getUrl(), web.getUrl().contains("#/relationship") && web.getUrl().contains("2002"))
    }

    @Test
    fun aFailedUnionInfoAnswerHidesTheUnionRow() {
        backEnd.answer("/clubm/laborUnionInfo", """{"code":500,"msg":"busy","data":null}""")
        val (activity, mine) = backEnd.openMeTab()
        mine.binding!!.tvNick.performClick()
        idleMain()
        val tab = profileTab(activity)

        // The error reaches the tab as its answer (a code other than 200, no union): the row goes.
        assertTrue(awaitMain { tab.binding.layoutUnion.visibility == View.GONE })
        assertTrue(backEnd.requestsTo("/clubm/laborUnionInfo").isNotEmpty())
        assertTrue(activity.topPage() is UserProfileFragment)
        // The own profile has no follow button.
        assertFalse((activity.topPage() as UserProfileFragment).binding!!.blockLayout.isShown)
    }

    /**
     * Another user's profile opened by finger (the "me" tab's visitors, then the visitor's row) on a phone-sized
     * window, where the relations grid shows: each relation cell shows its name ("BFF", the lover's) and its days
     * ("12 days") apart.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun byFingerEachRelationCellShowsItsNameAndItsDaysApart() {
        backEnd.answer("/user/getUserInfo") { request ->
            if (FakeBackEnd.dataOf(request).get("targetUid")?.asInt == 2002) ok("""{"uid":2002,"appNoStr":"778899","nick":"Sara","gender":2}""")
            else ok("""{"uid":1001,"appNoStr":"880011","nick":"Mona","gender":1}""")
        }
        backEnd.answer("/user/getUserVisitorRecord", ok("""[{"nick":"Sara","appNoStr":"778899","visitorUid":2002,"visitorNum":3,"lastVisitorTime":1765800000000}]"""))
        backEnd.answer("/relation/listSpecialRelationTop3", ok("""[{"user":{"uid":3003,"nick":"Lina"},"relationType":1,"days":12,"vipLevel":0},{"user":{"uid":3004,"nick":"Omar"},"relationType":2,"days":3,"vipLevel":0}]"""))
        val (_, page) = backEnd.openVisitorsProfile()
        val pages = page.binding!!.viewPager.getChildAt(0) as RecyclerView
        assertTrue(runUntil { (pages.findViewHolderForAdapterPosition(0) as? CpProfileHolder)?.binding?.rvRelation?.adapter?.itemCount == 2 })
        layOutWindow(page.requireView())
        val cells = (pages.findViewHolderForAdapterPosition(0) as CpProfileHolder).binding.rvRelation
        val shown = (0 until cells.childCount).flatMap { i -> views(cells.getChildAt(i)).filter { it.isShown && it.text.isNotBlank() }.map { it.text.toString() } }
        assertTrue("cells show $shown", shown.containsAll(listOf("BFF", "12 days", "3 days")))
        assertEquals(listOf<String>(), overlaps(cells))
    }

    /** The texts under [view]. */
    private fun views(view: View): List<android.widget.TextView> = (view as? android.widget.TextView)?.let { listOf(it) }
        ?: (view as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList()

    /** The open profile page's profile tab, once its pager has laid it out. */
    private fun profileTab(activity: MainActivity): CpProfileHolder {
        val page = activity.topPage() as UserProfileFragment
        layOutScreen(page.requireView())
        val pages = page.binding!!.viewPager.getChildAt(0) as RecyclerView
        assertTrue(awaitMain { pages.findViewHolderForAdapterPosition(0) is CpProfileHolder })
        return pages.findViewHolderForAdapterPosition(0) as CpProfileHolder
    }
}
