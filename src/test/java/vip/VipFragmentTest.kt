package vip

import android.os.Bundle
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.AppTestSupport.idleMain
import com.nw.nawa.voice.support.AppTestSupport.launchMain
import com.nw.nawa.voice.support.AppTestSupport.useServer
import fragments.FragmentFinder
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import com.nw.nawa.voice.support.fingerTap
import com.nw.nawa.voice.support.openMeTab
import com.nw.nawa.voice.support.overlaps
import com.nw.nawa.voice.support.reach
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The VIP page, opened for a level as EventOpenVipF opens it: it loads /user/vip/list and shows one tab per level, on the asked one. */
@RunWith(RobolectricTestRunner::class)
class VipFragmentTest {

    private val server = MockWebServer()

    @Before fun start() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (request.requestUrl?.encodedPath == "/user/vip/list") {
                    MockResponse().setBody(
                        """{"code":200,"msg":"","data":[""" +
                            """{"vipId":11,"days":30,"goldNum":1000,"useDays":30,"vipLevel":1,"skipUri":""},""" +
                            """{"vipId":12,"days":30,"goldNum":3000,"useDays":30,"vipLevel":2,"skipUri":""},""" +
                            """{"vipId":13,"days":30,"goldNum":9000,"useDays":30,"vipLevel":3,"skipUri":""}]}"""
                    )
                } else {
                    MockResponse().setResponseCode(404)
                }
        }
        server.start()
    }

    @After fun stop() = server.shutdown()

    @Test
    fun showsTheLevelsFromTheBackEndOnTheAskedLevel() {
        useServer(server)
        val activity = launchMain()
        val fragment = VipFragment()
        fragment.arguments = Bundle().apply { putInt("defaultVipLevel", 3) }
        activity.showFragment(fragment)
        idleMain()
        val page = FragmentFinder.getTopFragment(activity.supportFragmentManager, 0)
        assertTrue("top page: $page", page is VipFragment)

        assertTrue(awaitMain { fragment.items.size == 3 })
        val binding = fragment.binding!!
        assertEquals(listOf(1, 2, 3), fragment.items.map { it.vipLevel })
        assertEquals(8, binding.tabLayout.tabCount)
        assertEquals(2, binding.tabLayout.selectedTabPosition)
        assertEquals(2, binding.viewPager.currentItem)
    }

    /**
     * From the "me" tab's VIP entry by finger: back, send VIP, records and the level tabs reached; the page's texts apart;
     * Buy, the level's sub tabs and its first perk reached; a finger turns to VIP2, Buy asks first, its confirm buys that level (/user/vip/buy with its vipId) and the
     * levels are asked again; the records button opens the bills.
     */
    @Test
    fun aFingerReachesTheVipPageAndItsLevelTabsAndBuy() {
        val backEnd = com.nw.nawa.voice.support.FakeBackEnd()
        try {
            backEnd.answer("/user/vip/list", com.nw.nawa.voice.support.FakeBackEnd.ok("""[{"vipId":11,"days":30,"goldNum":1000,"useDays":0,"vipLevel":1,"skipUri":""},{"vipId":12,"days":30,"goldNum":3000,"useDays":0,"vipLevel":2,"skipUri":""}]"""))
            backEnd.answer("/user/vip/buy", com.nw.nawa.voice.support.FakeBackEnd.ok("{}"))
            val (activity, mine) = backEnd.openMeTab()
            assertEquals("ok", reach(mine.binding!!.vipEntry))
            fingerTap(mine.binding!!.vipEntry)
            val vip = FragmentFinder.getTopFragment(activity.supportFragmentManager, 0) as VipFragment
            assertTrue(awaitMain { vip.items.size == 2 })
            idleMain()
            val page = vip.binding!!
            val levelTwo = page.tabLayout.getTabAt(1)!!.view
            for (control in listOf(page.ivBack, page.ivHelp, page.ivRecord, page.tabLayout.getTabAt(0)!!.view, levelTwo))
                assertEquals("ok", reach(control))
            fun shownLevel() = ((page.viewPager.getChildAt(0) as androidx.recyclerview.widget.RecyclerView)
                .findViewHolderForAdapterPosition(page.viewPager.currentItem) as app.vip.VipTabViewHolder?)?.binding
            assertTrue(awaitMain { shownLevel() != null })
            // The page's texts (among them the price, the days left, the days a purchase lasts and Buy) lie apart, and Buy
            // takes a finger.
            assertEquals(listOf<String>(), overlaps(page.root))
            assertEquals("ok", reach(shownLevel()!!.attentionView))
            // The level's armor / privilege tabs and its first perk take a finger (the days left sit above the badge, so
            // the perks' list has the room for a row).
            val level = shownLevel()!!
            for (i in 0 until level.tabLayout.tabCount) assertEquals("ok", reach(level.tabLayout.getTabAt(i)!!.view))
            val perks = (level.viewPager24012.getChildAt(0) as androidx.recyclerview.widget.RecyclerView)
                .findViewHolderForAdapterPosition(level.viewPager24012.currentItem)!!.itemView
                .findViewById<androidx.recyclerview.widget.RecyclerView>(com.nw.nawa.voice.R.id.rv_list)!!
            assertEquals("ok", reach(perks.getChildAt(0)))

            fingerTap(levelTwo)
            assertTrue(awaitMain { page.viewPager.currentItem == 1 && shownLevel()?.expText?.text.toString() == "3000" })
            idleMain()
            assertEquals("ok", reach(shownLevel()!!.attentionView))
            fingerTap(shownLevel()!!.attentionView)
            val asked = org.robolectric.shadows.ShadowDialog.getLatestDialog() as android.app.AlertDialog?
            assertTrue("Buy asks first", asked != null && asked.isShowing)
            assertTrue("nothing is bought before the confirm", backEnd.requestsTo("/user/vip/buy").isEmpty())
            val yes = asked!!.getButton(android.content.DialogInterface.BUTTON_POSITIVE)
            assertEquals("ok", reach(yes))
            fingerTap(yes)
            assertTrue("the confirm buys VIP2", awaitMain { backEnd.requestsTo("/user/vip/buy").isNotEmpty() })
            assertEquals(12, com.nw.nawa.voice.support.FakeBackEnd.dataOf(backEnd.requestsTo("/user/vip/buy")[0]).get("vipId").asInt)
            assertTrue("the levels are asked again", awaitMain { backEnd.requestsTo("/user/vip/list").size == 2 })

            com.nw.nawa.voice.support.fingerTapLater(page.ivRecord)
            val records = FragmentFinder.getTopFragment(activity.supportFragmentManager, 0)
            assertTrue("the records button opens the bills: $records", records is app.bill.BillFragment)
        } finally {
            backEnd.shutdown()
        }
    }
}
