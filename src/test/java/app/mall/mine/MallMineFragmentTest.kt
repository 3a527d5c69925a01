package app.mall.mine

import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.AppTestSupport.idleMain
import com.nw.nawa.voice.support.AppTestSupport.runUntil
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.FakeBackEnd.Companion.dataOf
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
import com.nw.nawa.voice.support.layOutScreen
import com.nw.nawa.voice.support.openMyItems
import com.nw.nawa.voice.support.findShown
import com.nw.nawa.voice.support.fingerTapLater
import com.nw.nawa.voice.support.openMallByFinger
import com.nw.nawa.voice.support.overlaps
import com.nw.nawa.voice.support.reach
import com.nw.nawa.voice.support.topPage
import com.nw.nawa.voice.business.mall.entity.ShopEntity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The user's own headwear (the "mine" pages' headwear tab): it lists /headwear/user/list for the user; tapping a
 * headwear puts it on (/headwear/use with its id), tapping it again takes it off (id -1).
 */
@RunWith(RobolectricTestRunner::class)
class MallMineFragmentTest {

    private val backEnd = FakeBackEnd()

    @After
    fun stop() = backEnd.shutdown()

    @Test
    fun tappingAnOwnedHeadwearPutsItOnAndAgainTakesItOff() {
        backEnd.answer("/headwear/user/list", ok("""[{"headwearId":41,"headwearName":"Crown","effectiveTime":7},{"headwearId":42,"headwearName":"Halo","effectiveTime":30}]"""))
        backEnd.answer("/headwear/use", ok("{}"))
        val (_, pages) = backEnd.openMyItems(1, "/headwear/user/list")
        val headwear = pages.filterIsInstance<MallMineFragment>().first { it.fatherPage == 1 }
        assertTrue("requests: ${backEnd.requests.map { it.path }}", runUntil { headwear.adapter.items.size == 2 })
        assertEquals(1001, dataOf(backEnd.requestsTo("/headwear/user/list").last()).get("queryUid").asInt)
        val list = headwear.binding!!.recyclerView
        layOutScreen(list)

        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertTrue(awaitMain { backEnd.requestsTo("/headwear/use").size == 1 })
        assertEquals(42, dataOf(backEnd.requestsTo("/headwear/use")[0]).get("headwearId").asInt)
        assertTrue((headwear.adapter.items[1] as ShopEntity).isSelect)

        idleMain()
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertTrue(awaitMain { backEnd.requestsTo("/headwear/use").size == 2 })
        assertEquals(-1, dataOf(backEnd.requestsTo("/headwear/use")[1]).get("headwearId").asInt)
    }

    /** My items as the user opens them (the "me" tab's mall entry, then My items, by a finger): its cars page shows the car's days, its controls take a finger and no words cover each other. */
    @Test
    fun anOwnedItemsRowShowsTheDaysItHasLeft() {
        backEnd.answer("/giftCar/user/list", ok("""[{"carId":5,"carName":"Falcon","daysRemaining":12,"effectiveTime":30,"goldPrice":0}]"""))
        listOf("/headwear/user/list", "/chatBubble/user/list", "/soundWave/user/list", "/floatingScreen/user/list",
            "/entranceEffect/user/list", "/relation/getUserRelationCarList").forEach { backEnd.answer(it, ok("[]")) }
        val (activity, mall) = backEnd.openMallByFinger()
        fingerTapLater(mall.binding!!.tvAction)
        assertTrue(runUntil { (activity.topPage() as? app.ui2.MallMineFragment)?.binding != null })
        val items = activity.topPage() as app.ui2.MallMineFragment
        val bar = items.binding as app.binding.ProfilePagerBinding
        // The page on show (the pager keeps its neighbours made, off the window, and not resumed).
        fun cars() = items.childFragmentManager.fragments.filterIsInstance<MallMineFragment>().firstOrNull { it.isResumed && it.fatherPage == 0 }
        assertTrue(runUntil { cars()?.adapter?.items?.size == 1 })
        idleMain()
        val page = cars()!!
        val row = page.binding!!.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("12 days", row.findViewById<android.widget.TextView>(com.nw.nawa.voice.R.id.tv_days)!!.text.toString())

        // The title bar, the tabs (not under the space car block), the block's help and the row's try-on take a finger;
        // the tabs' names, "Space car" and the row's words lie apart.
        val help = page.requireView().findViewById<android.view.View>(com.nw.nawa.voice.R.id.iv_help)!!
        val controls = listOf(bar.ivBack, bar.ivAction, bar.tabLayout.getTabAt(0)!!.view, bar.tabLayout.getTabAt(1)!!.view, help,
            row.findViewById<android.view.View>(com.nw.nawa.voice.R.id.tv_retry)!!)
        assertEquals(controls.map { "ok" }, controls.map { reach(it) })
        assertEquals(listOf<String>(), overlaps(items.requireView()))
        fingerTapLater(help)
        assertTrue("the space car's help shows its rules",
            runUntil { findShown(activity.window.decorView, app.popup2.ProfileSyncVehicleRuleDialog::class.java)?.isShow == true })
    }
}
