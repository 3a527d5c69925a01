package app.family.ui

import android.os.Looper
import app.main.MainFragment
import app.session.UserSession
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nw.nawa.voice.business.family.entity.FamilyMemberEntity
import com.nw.nawa.voice.business.login.bean.LoginEntity
import com.nw.nawa.voice.business.main.MainActivity
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.AppTestSupport.launchMain
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.FakeBackEnd.Companion.dataOf
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
import com.nw.nawa.voice.webview.web.EventOpenFamilyDetail
import fragments.FragmentFinder
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The family's member list, opened from the settings: it asks for the family's members and lists them; an admin sees Invite. */
@RunWith(RobolectricTestRunner::class)
class FamilyMemberListFragmentTest {

    private val backEnd = FakeBackEnd()

    @After
    fun stop() = backEnd.shutdown()

    private fun runUntil(done: () -> Boolean): Boolean {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return true
            Thread.sleep(20)
        }
        return done()
    }

    /** The owner's family page, then its settings, as the family page's Detail button opens them. */
    private fun openSettings(memberType: Int, msgNotifyStatus: Int = 0): Pair<MainActivity, FamilySettingFragment> {
        val family = """{"familyId":77,"familyOwnerId":9,"familyTitle":"Night Owls","familyDesc":"we sing late","memberNum":12,
            "memberNumLimit":50,"joinFamilyStatus":1,"memberType":$memberType,"msgNotifyStatus":$msgNotifyStatus,"imTid":"tid-77","joinType":0,"muteType":0}"""
        backEnd.answer("/family/info", ok(family))
        backEnd.answer("/family/details", ok(family))
        UserSession.saveLogin(LoginEntity("a", "n", "r", "bearer", 7, "ticket-7", false))
        backEnd.start()
        val activity = launchMain()
        assertTrue(awaitMain { FragmentFinder.getTopFragment(activity.supportFragmentManager, 0) is MainFragment })
        LiveEventBus.get(EventOpenFamilyDetail::class.java).post(EventOpenFamilyDetail(9))
        assertTrue(runUntil { activity.findFragment(FamilyDetailFragment::class.java)?.binding != null })
        activity.findFragment(FamilyDetailFragment::class.java)!!.binding!!.tvDetail.performClick()
        assertTrue(runUntil { activity.findFragment(FamilySettingFragment::class.java)?.family != null })
        return activity to activity.findFragment(FamilySettingFragment::class.java)!!
    }

    @Test
    fun theMembersOfTheFamilyAreListed() {
        backEnd.answer("/family/member/list", ok("""[{"uid":9,"nick":"Owner Ann","memberType":1},{"uid":31,"nick":"Bo","memberType":3}]"""))
        val (activity, settings) = openSettings(memberType = 2)
        settings.binding!!.secondPanel.performClick()
        assertTrue(runUntil { activity.findFragment(FamilyMemberListFragment::class.java)?.adapter?.items?.size == 2 })
        val members = activity.findFragment(FamilyMemberListFragment::class.java)!!
        val sent = dataOf(backEnd.requestsTo("/family/member/list").last())
        assertEquals(77, sent["familyId"].asInt)
        assertEquals(1, sent["pageNo"].asInt)
        assertEquals(listOf("Owner Ann", "Bo"), members.adapter.items.map { (it as FamilyMemberEntity).nick })
        assertEquals(android.view.View.VISIBLE, members.binding!!.tvInvite.visibility)
    }
}
