package app.mall.mine

import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.AppTestSupport.idleMain
import com.nw.nawa.voice.support.AppTestSupport.runUntil
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.FakeBackEnd.Companion.dataOf
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
import com.nw.nawa.voice.support.layOutScreen
import com.nw.nawa.voice.support.openMyItems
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

    @Test
    fun anOwnedItemsRowShowsTheDaysItHasLeft() {
        backEnd.answer("/giftCar/user/list", ok("""[{"carId":5,"carName":"Falcon","daysRemaining":12,"effectiveTime":30,"goldPrice":0}]"""))
        val (_, pages) = backEnd.openMyItems(0, "/giftCar/user/list")
        val cars = pages.filterIsInstance<MallMineFragment>().first { it.fatherPage == 0 }
        assertTrue(runUntil { cars.adapter.items.size == 1 })
        val list = cars.binding!!.recyclerView
        layOutScreen(list)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("12 days left", row.findViewById<android.widget.TextView>(com.nw.nawa.voice.R.id.tv_days)!!.text.toString())
    }
}
