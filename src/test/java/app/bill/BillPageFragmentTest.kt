package app.bill

import android.view.View
import androidx.fragment.app.Fragment
import vip.VipFragment
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.AppTestSupport.idleMain
import com.nw.nawa.voice.support.AppTestSupport.launchMain
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
import com.scwang.smart.refresh.layout.constant.RefreshState
import fragments.FragmentFinder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The bills, opened from the VIP page's records button: the coin page lists /billrecord/shard/v2/get from the start, and loading more asks from the last bill's id on. */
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

    @Test
    fun theCoinBillsShowAndMoreAreAskedFromTheLastBill() {
        backEnd.answer("/billrecord/shard/v2/get") { request ->
            if (FakeBackEnd.dataOf(request).get("lastId").asLong == 0L)
                ok("""[{"id":5030,"billName":"Gift","changeNumValue":"-100","changeType":2,"createTime":1765843200000},{"id":5021,"billName":"Top-up","changeNumValue":"+600","changeType":1,"createTime":1765756800000}]""")
            else ok("""[{"id":5001,"billName":"Mall","changeNumValue":"-300","changeType":2,"createTime":1765670400000}]""")
        }
        backEnd.answer("/billrecord/shard/type", ok("""{"days":30,"billType":[{"billType":3,"billTypeName":"Top-up","expense":false,"expenseName":"","income":true,"incomeName":"Top-up"},{"billType":5,"billTypeName":"Gift","expense":true,"expenseName":"Gift","income":false,"incomeName":""}]}"""))
        backEnd.answer("/user/vip/list", ok("""[{"vipId":11,"days":30,"goldNum":1000,"useDays":30,"vipLevel":1,"skipUri":""}]"""))
        val activity = launchMain()
        backEnd.start()
        activity.showFragment(VipFragment())
        idleMain()
        val vip = FragmentFinder.getTopFragment(activity.supportFragmentManager, 0) as VipFragment
        vip.binding!!.ivRecord.performClick()
        idleMain()
        val bills = FragmentFinder.getTopFragment(activity.supportFragmentManager, 0)
        assertTrue("top page: $bills", bills is BillFragment)
        bills as BillFragment
        bills.requireView().measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)
        )
        bills.requireView().layout(0, 0, 1080, 1920)
        idleMain()
        assertTrue("requests: ${backEnd.requests.map { it.path }}", awaitSettled { pages(bills).isNotEmpty() })
        val coins = pages(bills).first()

        assertTrue("requests: ${backEnd.requests.map { it.path }}", awaitSettled { coins.getTotal() == 2 })
        assertTrue(awaitMain { coins.days == 30 })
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
}
