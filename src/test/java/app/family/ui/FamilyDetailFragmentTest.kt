package app.family.ui

import app.main.MainFragment
import app.session.UserSession
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.login.bean.LoginEntity
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.AppTestSupport.launchMain
import com.nw.nawa.voice.support.AppTestSupport.runUntil
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.FakeBackEnd.Companion.dataOf
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
import com.nw.nawa.voice.support.fingerTap
import com.nw.nawa.voice.support.overlaps
import com.nw.nawa.voice.support.reach
import com.nw.nawa.voice.webview.web.EventOpenFamilyDetail
import fragments.FragmentFinder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The family page: opened for a family's owner, it shows the family, and Join asks to join it, after which the button offers to cancel. */
@RunWith(RobolectricTestRunner::class)
class FamilyDetailFragmentTest {

    private val backEnd = FakeBackEnd()

    @After
    fun stop() = backEnd.shutdown()

    @Test
    fun theOwnersFamilyShowsAndJoinSendsTheApply() {
        backEnd.answer("/family/info", ok("""{"familyId":77,"familyOwnerId":9,"familyTitle":"Night Owls","familyDesc":"we sing late",
            "memberNum":12,"memberNumLimit":50,"familyLevel":2,"familyCurrentValue":45,"familyMaxValue":120,"joinFamilyStatus":0,"imTid":"tid-77"}"""))
        backEnd.answer("/family/applyJoin", ok("1"))
        UserSession.saveLogin(LoginEntity("a", "n", "r", "bearer", 7, "ticket-7", false))
        backEnd.start()
        val activity = launchMain()
        assertTrue(awaitMain { FragmentFinder.getTopFragment(activity.supportFragmentManager, 0) is MainFragment })

        LiveEventBus.get(EventOpenFamilyDetail::class.java).post(EventOpenFamilyDetail(9))
        assertTrue(runUntil { activity.findFragment(FamilyDetailFragment::class.java)?.binding != null })
        assertEquals(9, dataOf(backEnd.requestsTo("/family/info").single())["targetUid"].asInt)
        val page = activity.findFragment(FamilyDetailFragment::class.java)!!
        val b = page.binding!!
        assertEquals("Night Owls", b.titleView.text.toString())
        assertEquals("12", b.memberCountView.text.toString())
        assertEquals("45/120", b.valueText.text.toString())
        assertEquals(37, b.progressBar.progress)
        assertEquals(activity.getString(R.string.join), b.tvJoin.text.toString())
        // Each control has its place on the page, and the page's texts don't cover each other.
        val tabs = (0 until b.tabLayout.tabCount).map { b.tabLayout.getTabAt(it)!!.view }
        for (v in listOf(b.backView, b.editView, b.shareView, b.levelIcon, b.tvDetail, b.tvJoin) + tabs) assertEquals("ok", reach(v))
        // (The first tab's list keeps its load-more footer below its own end, where the list clips it away.)
        assertEquals(listOf<String>(), overlaps(b.root).filterNot { it.contains("Pull up to load more") })
        // The first tab's empty list says so in words that read on the page (4.5:1).
        val empty = java.util.ArrayList<android.view.View>()
        assertTrue(runUntil { empty.clear(); b.root.findViewsWithText(empty, "No data yet", android.view.View.FIND_VIEWS_WITH_TEXT); empty.any { it.isShown } })
        assertTrue(com.nw.nawa.voice.support.contrastOf(empty.first { it.isShown }) >= 4.5)

        fingerTap(b.tvJoin)
        assertTrue(runUntil { b.tvJoin.text.toString() == activity.getString(R.string.cancel) })
        assertEquals(77, dataOf(backEnd.requestsTo("/family/applyJoin").single())["familyId"].asInt)
        assertEquals(2, page.familyEntity!!.joinFamilyStatus)
    }

    /** For a member (join status 1) the button reads Chat, not a role, and opens the family's group chat. */
    @Test
    fun aMembersButtonReadsChatAndOpensTheGroupChat() {
        backEnd.answer("/family/info", ok("""{"familyId":79,"familyOwnerId":29,"familyTitle":"Moon Choir","memberNum":3,
            "memberNumLimit":50,"joinFamilyStatus":1,"memberType":3,"imTid":"tid-79"}"""))
        backEnd.answer("/family/checkFamilyChat", ok("{}"))
        UserSession.saveLogin(LoginEntity("a", "n", "r", "bearer", 7, "ticket-7", false))
        backEnd.start()
        val activity = launchMain()
        assertTrue(awaitMain { FragmentFinder.getTopFragment(activity.supportFragmentManager, 0) is MainFragment })

        LiveEventBus.get(EventOpenFamilyDetail::class.java).post(EventOpenFamilyDetail(29))
        assertTrue(runUntil { activity.findFragment(FamilyDetailFragment::class.java)?.familyEntity?.joinFamilyStatus == 1 })
        val b = activity.findFragment(FamilyDetailFragment::class.java)!!.binding!!
        assertTrue(runUntil { b.tvJoin.text.toString() == "Chat" })

        assertEquals("ok", reach(b.tvJoin))
        fingerTap(b.tvJoin)
        assertTrue(runUntil { activity.findFragment(groupchat.GroupChatFragment::class.java)?.teamId == "tid-79" })
    }

    /** A join the server refuses shows its reason, and the page still offers to join. */
    @Test
    fun aRefusedJoinShowsTheReasonAndTheButtonStaysJoin() {
        backEnd.answer("/family/info", ok("""{"familyId":78,"familyOwnerId":19,"familyTitle":"Day Larks","memberNum":50,"memberNumLimit":50,"joinFamilyStatus":0,"imTid":"tid-78"}"""))
        backEnd.answer("/family/applyJoin") { """{"code":500,"msg":"this family is full","data":null}""" }
        UserSession.saveLogin(LoginEntity("a", "n", "r", "bearer", 7, "ticket-7", false))
        backEnd.start()
        val activity = launchMain()
        assertTrue(awaitMain { FragmentFinder.getTopFragment(activity.supportFragmentManager, 0) is MainFragment })
        LiveEventBus.get(EventOpenFamilyDetail::class.java).post(EventOpenFamilyDetail(19))
        assertTrue(runUntil { activity.findFragment(FamilyDetailFragment::class.java)?.familyEntity?.familyId == 78 })
        val page = activity.findFragment(FamilyDetailFragment::class.java)!!

        page.binding!!.tvJoin.performClick()
        // The refusal's toast, whatever toast comes after it.
        assertTrue(runUntil { ShadowToast.showedToast("this family is full") })
        assertEquals(78, dataOf(backEnd.requestsTo("/family/applyJoin").single())["familyId"].asInt)
        assertEquals(activity.getString(R.string.join), page.binding!!.tvJoin.text.toString())
        assertEquals(0, page.familyEntity!!.joinFamilyStatus)
    }
}
