package app.family

import androidx.recyclerview.widget.RecyclerView
import app.family.ui.FamilyDetailFragment
import app.main.MainFragment
import app.session.UserSession
import android.widget.TextView
import app.network.RankMemberAdapter
import app.factory.UserProfileFragment
import app.ui.holder2.SimpleViewHolder
import com.nw.nawa.voice.support.reach
import com.nw.nawa.voice.support.swipeUp
import com.nw.nawa.voice.business.family.entity.FamilyMemberEntity
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nw.nawa.voice.business.login.bean.LoginEntity
import com.nw.nawa.voice.business.main.MainActivity
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.AppTestSupport.launchMain
import com.nw.nawa.voice.support.AppTestSupport.runUntil
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.FakeBackEnd.Companion.dataOf
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
import com.nw.nawa.voice.support.fingerTap
import com.nw.nawa.voice.webview.web.EventOpenFamilyDetail
import fragments.FragmentFinder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The family page's third tab: it asks for the family's member rank, shows the first three on the podium, the
 * rest in the list below and the user's own rank in the footer.
 */
@RunWith(RobolectricTestRunner::class)
class FamilyRankAdapterTest {

    private val backEnd = FakeBackEnd()

    @After
    fun stop() = backEnd.shutdown()

    @Test
    fun theThirdTabShowsThePodiumTheRestAndTheUsersOwnRank() {
        backEnd.answer("/family/info", ok("""{"familyId":77,"familyOwnerId":9,"familyTitle":"Night Owls","memberNum":12,"memberNumLimit":50,"joinFamilyStatus":1,"imTid":"tid-77"}"""))
        backEnd.answer("/family/member/rank", ok("""{"rankVoList":[{"uid":31,"nick":"Bo","familyScoreStr":"900"},{"uid":32,"nick":"Cy","familyScoreStr":"800"},
            {"uid":33,"nick":"Di","familyScoreStr":"700"},{"uid":34,"nick":"Ed","familyScoreStr":"600"}],"myRankVo":{"uid":7,"nick":"Me","rank":45,"familyScoreStr":"10"}}"""))
        val tab = openTab(2)
        assertTrue(runUntil { (tab()?.binding?.thirdNickSlot as TextView?)?.text?.toString() == "Di" })
        assertEquals(77, dataOf(backEnd.requestsTo("/family/member/rank").last())["familyId"].asInt)
        val b = tab()!!.binding
        assertEquals("Bo", (b.firstNickSlot as TextView).text.toString())
        assertEquals("800", (b.secondScoreSlot as TextView).text.toString())
        assertEquals(listOf("Ed"), (b.recyclerView.adapter as RankMemberAdapter).items.map { (it as FamilyMemberEntity).nick })
        assertEquals("30+", b.footerSlot.tvRank.text.toString())
        // The list below the podium has room on the page, so its row shows (it was 0 high).
        assertTrue("list height ${b.recyclerView.height}", runUntil { b.recyclerView.findViewHolderForAdapterPosition(0)?.itemView?.isShown == true })
        assertTrue(b.recyclerView.height > 0)
    }

    /** The avatar of a member listed below the podium opens the member's profile. */
    @Test
    fun aListedMembersAvatarOpensTheirProfile() {
        backEnd.answer("/family/info", ok("""{"familyId":77,"familyOwnerId":9,"familyTitle":"Night Owls","memberNum":12,"memberNumLimit":50,"joinFamilyStatus":1,"imTid":"tid-77"}"""))
        backEnd.answer("/family/member/rank", ok("""{"rankVoList":[{"uid":31,"nick":"Bo"},{"uid":32,"nick":"Cy"},{"uid":33,"nick":"Di"},{"uid":34,"nick":"Ed"}]}"""))
        val tab = openTab(2)
        assertTrue(runUntil { tab()?.binding?.recyclerView?.findViewHolderForAdapterPosition(0) is SimpleViewHolder })
        val avatar = (tab()!!.binding.recyclerView.findViewHolderForAdapterPosition(0) as SimpleViewHolder).binding.avatar
        // The list lies below the podium: a finger draws the page up until the row shows.
        repeat(4) { if (reach(avatar) != "ok") swipeUp(avatar.rootView, tab()!!.binding.root) }
        assertEquals("ok", reach(avatar))

        fingerTap(avatar)

        val activity = avatar.context as MainActivity
        assertTrue(runUntil { (FragmentFinder.getTopFragment(activity.supportFragmentManager, 0) as? UserProfileFragment)?.arguments?.getInt("uid") == 34 })
    }

    private fun openTab(index: Int): () -> DetailPanelHolder? {
        UserSession.saveLogin(LoginEntity("a", "n", "r", "bearer", 7, "ticket-7", false))
        backEnd.start()
        val activity: MainActivity = launchMain()
        assertTrue(awaitMain { FragmentFinder.getTopFragment(activity.supportFragmentManager, 0) is MainFragment })
        LiveEventBus.get(EventOpenFamilyDetail::class.java).post(EventOpenFamilyDetail(9))
        assertTrue(runUntil { activity.findFragment(FamilyDetailFragment::class.java)?.familyEntity != null })
        val page = activity.findFragment(FamilyDetailFragment::class.java)!!
        fingerTap(page.binding!!.tabLayout.getTabAt(index)!!.view)
        val pages = page.binding!!.pager.getChildAt(0) as RecyclerView
        return { pages.findViewHolderForAdapterPosition(index) as DetailPanelHolder? }
    }
}
