package app.family.ui

import android.widget.TextView
import app.main.MainFragment
import app.session.UserSession
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.login.bean.LoginEntity
import com.nw.nawa.voice.global.EventOpenFamilyApply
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
import org.robolectric.RobolectricTestRunner

/** The family's apply list: it lists who asked to join, and Apply on a row admits that user and takes the row off. */
@RunWith(RobolectricTestRunner::class)
class FamilyApplyListFragmentTest {

    private val backEnd = FakeBackEnd()

    @After
    fun stop() = backEnd.shutdown()

    @Test
    fun theApplicantsShowAndApplyAdmitsTheTappedOne() {
        backEnd.answer("/family/apply/userList", ok("""[{"uid":31,"nick":"Bo","memberType":0},{"uid":32,"nick":"Cy","memberType":0}]"""))
        backEnd.answer("/family/auditApply", ok("{}"))
        UserSession.saveLogin(LoginEntity("a", "n", "r", "bearer", 7, "ticket-7", false))
        backEnd.start()
        val activity = launchMain()
        assertTrue(awaitMain { FragmentFinder.getTopFragment(activity.supportFragmentManager, 0) is MainFragment })

        LiveEventBus.get(EventOpenFamilyApply::class.java).post(EventOpenFamilyApply(77))
        val page = { activity.findFragment(FamilyApplyListFragment::class.java) }
        val row = { page()?.binding?.rvApply?.findViewHolderForAdapterPosition(0)?.itemView }
        assertTrue(runUntil { row()?.findViewById<TextView>(R.id.family_apply_nick)?.text?.toString() == "Bo" })
        val asked = dataOf(backEnd.requestsTo("/family/apply/userList").single())
        assertEquals(77, asked["familyId"].asInt)
        assertEquals(1, asked["pageNo"].asInt)
        assertEquals(2, page()!!.memberAdapter.items.size)
        // The back arrow stands out from the page behind it (3:1 or more).
        assertTrue(com.nw.nawa.voice.support.contrastOf(page()!!.binding!!.ivBack) >= 3.0)

        row()!!.findViewById<TextView>(R.id.tv_apply)!!.performClick()
        assertTrue(runUntil { page()!!.memberAdapter.items.size == 1 })
        val audit = dataOf(backEnd.requestsTo("/family/auditApply").single())
        assertEquals(77, audit["familyId"].asInt)
        assertEquals(31, audit["memberId"].asInt)
        assertEquals(0, audit["auditType"].asInt)
    }
}
