package app.rank

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.binding.ChatTabBinding
import app.binding.RankAreaSelectBinding
import app.heartbeat.ErrorCallback
import app.ranking.ui.RankAreaSelectDialog
import app.region.RegionConfig
import app.session.UserSession
import com.nw.nawa.voice.business.login.bean.LoginEntity
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.AppTestSupport.launchMain
import com.nw.nawa.voice.support.AppTestSupport.runUntil
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.FakeBackEnd.Companion.dataOf
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.nw.nawa.voice.support.layOutScreen
import com.nw.nawa.voice.support.layOutWindow
import com.nw.nawa.voice.support.reach
import com.nw.nawa.voice.support.contrastOn
import com.nw.nawa.voice.support.overlaps
import com.nw.nawa.voice.support.fingerTap
import com.nw.nawa.voice.support.unreadOrMisstyledTabs

/** A rank type's page of the rank page: its region button opens the region picker, and "my area" ranks the user's region. */
@RunWith(RobolectricTestRunner::class)
class RankTimeFragmentTest {

    private val backEnd = FakeBackEnd()

    @After
    fun stop() {
        RegionConfig.regionId = -1
        backEnd.shutdown()
    }

    private fun pages(activity: FragmentActivity): List<RankTimeFragment> {
        fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        return all(activity.supportFragmentManager).filterIsInstance<RankTimeFragment>()
    }

    @Test
    fun myAreaRanksTheUsersRegionAndShowsItsCode() {
        RegionConfig.regionId = -1
        backEnd.answer("/allrank/getAllRank", ok("""{"skipUrl":"","rankVoList":[]}"""))
        backEnd.answer("/user/getUserInfo", ok("""{"uid":1001,"appNoStr":"1001","nick":"User 1001","avatar":"","gender":1,"birth":"2000-01-01",
            |"countryIcon":"","userDesc":"","vipInfo":{"useDays":0,"vipLevel":0},"medalList":[],"titleList":[],"userIdentity":[],
            |"regionInfoVO":{"regionId":5,"simpleCode":"SA","imgFileUrl":"","regionName":"Saudi Arabia"}}""".trimMargin()))
        UserSession.saveLogin(LoginEntity("a", "n", "r", "bearer", 1001, "ticket-1001", false))
        backEnd.start()
        val activity = launchMain()
        assertTrue(awaitMain { UserSession.currentUser?.regionInfoVO?.regionId == 5 })

        ErrorCallback.openRank(activity, 0, 0) // the rank page, as the home page's rank entry opens it
        assertTrue(runUntil { pages(activity).any { it.isVisible && it.binding != null } })
        val page = pages(activity).first { it.isVisible && it.binding != null }
        val views = page.binding as ChatTabBinding
        assertTrue(runUntil { backEnd.requestsTo("/allrank/getAllRank").isNotEmpty() })
        val before = backEnd.requestsTo("/allrank/getAllRank").size

        // The region chip and the rule icon beside the period tabs, above the pages; the chip opens the area picker.
        layOutWindow(views.root)
        for (v in listOf(views.topLayout, views.actionIcon, views.tabLayout.getTabAt(0)!!.view, views.tabLayout.getTabAt(1)!!.view)) assertEquals("ok", reach(v))
        assertTrue(fingerTap(views.topLayout))
        val decor = activity.window.decorView as ViewGroup
        fun picker() = (0 until decor.childCount).map(decor::getChildAt).filterIsInstance<RankAreaSelectDialog>().firstOrNull()
        assertTrue(runUntil { picker()?.mViewBinding != null })
        (picker()!!.mViewBinding as RankAreaSelectBinding).run {
            layOutWindow(root)
            for (v in listOf(llAllArea, llMyArea)) assertEquals("ok", reach(v))
            // Its words read on its own backdrop, not on the page's picture behind.
            for (t in listOf(llAllArea.getChildAt(1) as android.widget.TextView, tvRegionCode)) assertTrue(contrastOn(t, picker()!!) >= 4.5)
            assertTrue(fingerTap(llMyArea))
        }

        assertTrue(runUntil { backEnd.requestsTo("/allrank/getAllRank").drop(before).any { dataOf(it).get("regionId")?.asInt == 5 } })
        assertEquals("SA", views.regionName.text.toString())

        // The period tabs read (4.5:1) and the picked one alone is bold, at first and after a pick by finger.
        assertEquals(emptyList<String>(), unreadOrMisstyledTabs(views.tabLayout))
        assertTrue(fingerTap(views.tabLayout.getTabAt(1)!!.view))
        assertTrue(runUntil { views.tabLayout.selectedTabPosition == 1 })
        assertEquals(emptyList<String>(), unreadOrMisstyledTabs(views.tabLayout))
    }
}
