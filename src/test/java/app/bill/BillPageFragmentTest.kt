package app.bill

import android.view.View
import androidx.fragment.app.Fragment
import vip.VipFragment
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.AppTestSupport.idleMain
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
import com.nw.nawa.voice.support.findShown
import com.nw.nawa.voice.support.openMeTab
import com.nw.nawa.voice.support.layOutScreen
import com.nw.nawa.voice.support.RoomEffects
import com.nw.nawa.voice.support.fingerTap
import com.nw.nawa.voice.support.fingerTapLater
import com.nw.nawa.voice.support.overlaps
import com.nw.nawa.voice.support.reach
import com.nw.nawa.voice.support.AppTestSupport.runUntil
import com.scwang.smart.refresh.layout.constant.RefreshState
import fragments.FragmentFinder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The bills, opened from the "me" tab's VIP entry and the VIP page's records button: the coin page lists /billrecord/shard/v2/get from the start, and
 * loading more asks from the last bill's id on; the type filter's pick and the time filter's day are sent and their bills show.
 */
@RunWith(RobolectricTestRunner::class)
class BillPageFragmentTest {

    private val backEnd = FakeBackEnd()

    @After
    fun stop() = backEnd.shutdown()

    /** Like awaitMain, letting the main looper's clock run on (pull-to-refresh starts and animates on it). */
    private fun awaitSettled(done: () -> Boolean) = awaitMain {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        done()
    }

    private fun pages(fragment: Fragment): List<BillPageFragment> =
        fragment.childFragmentManager.fragments.filterIsInstance<BillPageFragment>()

    /**
     * The coin bills as the "me" tab's VIP entry and the VIP page's records button open them, [bills] answering /billrecord/shard/v2/get, the
     * type config two types: 3 top-up (income) and 5 gift (expense). [inWindow]: the VIP entry and the records button are tapped with a finger and
     * the pages stay as the window lays them out (else they are laid out as a 1080 x 1920 screen).
     */
    private fun openCoinBills(inWindow: Boolean = false, bills: (okhttp3.mockwebserver.RecordedRequest) -> String): Pair<com.nw.nawa.voice.business.main.MainActivity, BillPageFragment> {
        backEnd.answer("/billrecord/shard/v2/get", bills)
        backEnd.answer("/billrecord/shard/type", ok("""{"days":30,"billType":[{"billType":3,"billTypeName":"Top-up","expense":false,"expenseName":"","income":true,"incomeName":"Top-up"},{"billType":5,"billTypeName":"Gift","expense":true,"expenseName":"Gift","income":false,"incomeName":""}]}"""))
        backEnd.answer("/user/vip/list", ok("""[{"vipId":11,"days":30,"goldNum":1000,"useDays":30,"vipLevel":1,"skipUri":""}]"""))
        val (activity, mine) = backEnd.openMeTab()
        if (inWindow) {
            assertEquals("ok", reach(mine.binding!!.vipEntry))
            fingerTap(mine.binding!!.vipEntry)
        } else mine.binding!!.vipEntry.performClick()
        idleMain()
        val vip = FragmentFinder.getTopFragment(activity.supportFragmentManager, 0) as VipFragment
        if (inWindow) {
            assertEquals("ok", reach(vip.binding!!.ivRecord))
            fingerTap(vip.binding!!.ivRecord)
        } else vip.binding!!.ivRecord.performClick()
        idleMain()
        val billPage = FragmentFinder.getTopFragment(activity.supportFragmentManager, 0)
        assertTrue("top page: $billPage", billPage is BillFragment)
        billPage as BillFragment
        if (!inWindow) billPage.requireView().measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)
        )
        if (!inWindow) billPage.requireView().layout(0, 0, 1080, 1920)
        idleMain()
        assertTrue("requests: ${backEnd.requests.map { it.path }}", awaitSettled { pages(billPage).isNotEmpty() })
        val coins = pages(billPage).first()
        return activity to coins
    }

    @Test
    fun theCoinBillsShowAndMoreAreAskedFromTheLastBill() {
        val (_, coins) = openCoinBills { request ->
            if (FakeBackEnd.dataOf(request).get("lastId").asLong == 0L)
                ok("""[{"id":5030,"billName":"Gift","changeNumValue":"-100","changeType":2,"createTime":1765843200000},{"id":5021,"billName":"Top-up","changeNumValue":"+600","changeType":1,"createTime":1765756800000}]""")
            else ok("""[{"id":5001,"billName":"Mall","changeNumValue":"-300","changeType":2,"createTime":1765670400000}]""")
        }

        assertTrue("requests: ${backEnd.requests.map { it.path }}", awaitSettled { coins.getTotal() == 2 })
        assertTrue(awaitMain { coins.days == 30 })
        // Both bills show as rows of the list.
        assertTrue(runUntil { layOutScreen(coins.requireParentFragment().requireView()); RoomEffects.shownTexts(coins.binding!!.recyclerView).containsAll(listOf("Gift", "Top-up")) })
        val first = backEnd.requestsTo("/billrecord/shard/v2/get").first()
        assertEquals(1, FakeBackEnd.dataOf(first).get("currencyType").asInt)
        // The pull-to-refresh first plays its finish out: a load-more only starts from the layout's idle state.
        val refresh = coins.binding!!.refreshLayout
        assertTrue("refresh state: ${refresh.state}", awaitSettled { refresh.state == RefreshState.None })
        refresh.autoLoadMore()
        assertTrue("requests: ${backEnd.requests.map { it.path }}", awaitSettled { coins.getTotal() == 3 })
        val more = backEnd.requestsTo("/billrecord/shard/v2/get").last()
        assertEquals(5021L, FakeBackEnd.dataOf(more).get("lastId").asLong)
    }

    @Test
    fun aPickedTypeIsSentAndItsBillsShow() {
        // Top-ups only when the request names type 3 as income; else both bills.
        val (activity, coins) = openCoinBills(inWindow = true) { request ->
            val data = FakeBackEnd.dataOf(request)
            if (data.get("billType").asInt == 3 && data.get("changeType").asInt == 1)
                ok("""[{"id":5021,"billName":"Top-up","changeNumValue":"+600","changeType":1,"createTime":1765756800000}]""")
            else ok("""[{"id":5030,"billName":"Gift","changeNumValue":"-100","changeType":2,"createTime":1765843200000},{"id":5021,"billName":"Top-up","changeNumValue":"+600","changeType":1,"createTime":1765756800000}]""")
        }
        assertTrue(awaitSettled { coins.getTotal() == 2 && coins.tabItems.isNotEmpty() })
        val refresh = coins.binding!!.refreshLayout
        assertTrue("refresh state: ${refresh.state}", awaitSettled { refresh.state == RefreshState.None })

        assertEquals("ok", reach(coins.binding!!.llFilterType))
        fingerTap(coins.binding!!.llFilterType)
        var dialog = findShown(activity.window.decorView, app.velvevik.VelveVikDialog::class.java)
        assertTrue("the type filter opens its dialog", dialog != null)
        var b = dialog!!.mViewBinding as app.binding.VelveVikBinding
        idleMain()
        assertEquals("ok", reach(b.btnReset))
        assertEquals("ok", reach(b.btnSubmit))
        // The chips of both lists ("All" of each, "Income" and "Top-up") and the titles lie apart.
        assertEquals(listOf<String>(), overlaps(b.root))
        // Reset closes the filter and asks for nothing.
        val asked = backEnd.requestsTo("/billrecord/shard/v2/get").size
        fingerTap(b.btnReset)
        assertTrue("the filter closes", findShown(activity.window.decorView, app.velvevik.VelveVikDialog::class.java) == null)
        assertEquals(asked, backEnd.requestsTo("/billrecord/shard/v2/get").size)

        fingerTapLater(coins.binding!!.llFilterType)
        dialog = findShown(activity.window.decorView, app.velvevik.VelveVikDialog::class.java)
        assertTrue("the type filter opens again", dialog != null)
        b = dialog!!.mViewBinding as app.binding.VelveVikBinding
        idleMain()
        fingerTap(b.velveVikView.findViewHolderForAdapterPosition(1)!!.itemView) // income
        fingerTap(b.accountView.findViewHolderForAdapterPosition(1)!!.itemView) // top-up
        fingerTap(b.btnSubmit)

        assertTrue("requests: ${backEnd.requests.map { it.path }}", awaitSettled { coins.getTotal() == 1 })
        val picked = FakeBackEnd.dataOf(backEnd.requestsTo("/billrecord/shard/v2/get").last())
        assertEquals(3, picked.get("billType").asInt)
        assertEquals(1, picked.get("changeType").asInt)
        // The filter buttons stay for the next pick.
        assertEquals("ok", reach(coins.binding!!.llFilterType))
        assertEquals("ok", reach(coins.binding!!.llFilterTime))
    }

    @Test
    fun aPickedDayIsSentAndTheFiltersStay() {
        val (_, coins) = openCoinBills(inWindow = true) {
            ok("""[{"id":5030,"billName":"Gift","changeNumValue":"-100","changeType":2,"createTime":1765843200000}]""")
        }
        assertTrue(awaitSettled { coins.getTotal() == 1 })
        val refresh = coins.binding!!.refreshLayout
        assertTrue("refresh state: ${refresh.state}", awaitSettled { refresh.state == RefreshState.None })

        assertEquals("ok", reach(coins.binding!!.llFilterTime))
        fingerTap(coins.binding!!.llFilterTime)
        val picker = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        assertTrue("the time filter opens its picker: $picker", picker is app.picker.DateRangePickerDialog && picker.isShowing)
        picker as app.picker.DateRangePickerDialog
        idleMain()
        assertEquals("ok", reach(picker.okView))
        fingerTap(picker.okView)

        // The picker starts at today, which the bills are then asked for.
        val today = java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(java.util.Date())
        fun dayRequests() = backEnd.requestsTo("/billrecord/shard/v2/get").filter { FakeBackEnd.dataOf(it).has("date") }
        assertTrue("requests: ${backEnd.requests.map { it.path }}", awaitSettled { dayRequests().isNotEmpty() })
        assertEquals(today, FakeBackEnd.dataOf(dayRequests().last()).get("date").asString)
        assertTrue(awaitSettled { refresh.state == RefreshState.None })
        assertEquals("ok", reach(coins.binding!!.llFilterTime))
        assertEquals("ok", reach(coins.binding!!.llFilterType))
    }

    /** A fragment result posted under the page's name, as a screen asking for a reload posts it, asks for the first page again. */
    @Test
    fun aResultUnderThePagesNameLoadsTheBillsAgain() {
        val (_, coins) = openCoinBills { ok("""[{"id":5030,"billName":"Gift","changeNumValue":"-100","changeType":2,"createTime":1765843200000}]""") }
        assertTrue(awaitSettled { coins.getTotal() == 1 })
        val refresh = coins.binding!!.refreshLayout
        assertTrue("refresh state: ${refresh.state}", awaitSettled { refresh.state == RefreshState.None })
        val asked = backEnd.requestsTo("/billrecord/shard/v2/get").size

        coins.parentFragmentManager.setFragmentResult(BillPageFragment::class.java.name, android.os.Bundle())

        assertTrue("requests: ${backEnd.requests.map { it.path }}", awaitSettled { backEnd.requestsTo("/billrecord/shard/v2/get").size > asked })
        assertEquals(0L, FakeBackEnd.dataOf(backEnd.requestsTo("/billrecord/shard/v2/get").last()).get("lastId").asLong)
    }

    /** Only the selected tab shows the line under its name and the name's highlight, through a switch and back. */
    @Test
    fun theLineAndTheHighlightFollowTheSelectedTab() {
        val (activity, _) = openCoinBills(inWindow = true) { ok("[]") }
        val tabs = (FragmentFinder.getTopFragment(activity.supportFragmentManager, 0) as BillFragment).binding!!.tabLayout
        fun leaves(v: View): List<View> = if (v is android.view.ViewGroup) (0 until v.childCount).flatMap { leaves(v.getChildAt(it)) } else listOf(v)
        // A tab's lines shown (views of its own with a size and no word) and its name's colour.
        fun lines(tab: Int) = leaves(tabs.getTabAt(tab)!!.customView!!).filter { it !is android.widget.TextView && it.isShown && it.width > 0 }
        fun colour(tab: Int) = leaves(tabs.getTabAt(tab)!!.customView!!).filterIsInstance<android.widget.TextView>().single().currentTextColor
        assertEquals(listOf(1, 0), listOf(lines(0).size, lines(1).size))

        fingerTapLater(tabs.getTabAt(1)!!.view)
        assertEquals(listOf(0, 1), listOf(lines(0).size, lines(1).size))
        val highlight = colour(1)
        assertTrue(colour(0) != highlight)

        fingerTapLater(tabs.getTabAt(0)!!.view)
        assertEquals(listOf(1, 0), listOf(lines(0).size, lines(1).size))
        assertEquals(highlight, colour(0))
        assertTrue(colour(1) != highlight)
    }

    @Test
    fun aFingerReachesTheBillPageAndTheDiamondsTabAsksForTheDiamondBills() {
        val (activity, coins) = openCoinBills(inWindow = true) {
            ok("""[{"id":5030,"billName":"Gift","billDesc":"To user 1002","changeNumValue":"-100","changeType":2,"createTime":1765843200000},{"id":5021,"billName":"Top-up","changeNumValue":"+600","changeType":1,"createTime":1765756800000}]""")
        }
        assertTrue(awaitSettled { coins.getTotal() == 2 })
        val page = (FragmentFinder.getTopFragment(activity.supportFragmentManager, 0) as BillFragment).binding!!
        val diamonds = page.tabLayout.getTabAt(1)!!.view
        for (control in listOf(page.ivLeft, page.tabLayout.getTabAt(0)!!.view, diamonds, coins.binding!!.llFilterTime, coins.binding!!.llFilterType))
            assertEquals("ok", reach(control))
        // The title, the tabs, the filters and the bills' names, descriptions, times and amounts lie apart.
        assertTrue(RoomEffects.shownTexts(coins.binding!!.recyclerView).containsAll(listOf("Gift", "To user 1002", "-100", "Top-up", "+600")))
        assertEquals(listOf<String>(), overlaps(page.root))
        fun diamondRequests() = backEnd.requestsTo("/billrecord/shard/v2/get").filter { FakeBackEnd.dataOf(it).get("currencyType").asInt == 2 }
        assertTrue(diamondRequests().isEmpty())

        fingerTap(diamonds)

        assertEquals(1, page.tabLayout.selectedTabPosition)
        assertTrue("requests: ${backEnd.requests.map { it.path }}", awaitSettled { page.viewPager.currentItem == 1 && diamondRequests().isNotEmpty() })

        // Back closes the bills, leaving the VIP page.
        fingerTapLater(page.ivLeft)
        assertTrue(awaitMain { FragmentFinder.getTopFragment(activity.supportFragmentManager, 0) is VipFragment })
    }
}
