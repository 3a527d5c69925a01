package app.mall.mine

import android.widget.TextView
import com.nw.nawa.voice.R
import com.nw.nawa.voice.support.AppTestSupport.runUntil
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.FakeBackEnd.Companion.dataOf
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
import com.nw.nawa.voice.support.layOutScreen
import com.nw.nawa.voice.support.openMyItems
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The user's CP cars (the "mine" pages' fifth tab): it lists /relation/getUserRelationCarList for the user, each car with the pair's nicks. */
@RunWith(RobolectricTestRunner::class)
class MallMineCpFragmentTest {

    private val backEnd = FakeBackEnd()

    @After
    fun stop() = backEnd.shutdown()

    @Test
    fun theUsersCpCarsAreListedWithThePairsNicks() {
        backEnd.answer("/relation/getUserRelationCarList", ok("""[{"carId":5,"leftUser":{"uid":1001,"nick":"Mona"},"rightUser":{"uid":2002,"nick":"Sami"},"mp4Url":"","picUrl":""}]"""))
        val (_, pages) = backEnd.openMyItems(4, "/relation/getUserRelationCarList")
        val cars = pages.filterIsInstance<MallMineCpFragment>().single()
        assertTrue("requests: ${backEnd.requests.map { it.path }}", runUntil { cars.adapter.items.size == 1 })
        val sent = dataOf(backEnd.requestsTo("/relation/getUserRelationCarList").last())
        assertEquals(1001, sent.get("queryUid").asInt)
        assertEquals(1, sent.get("pageNum").asInt)

        val list = cars.binding!!.rvList
        layOutScreen(list)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Mona", row.findViewById<TextView>(R.id.tv_left_nick)!!.text.toString())
        assertEquals("Sami", row.findViewById<TextView>(R.id.tv_right_nick)!!.text.toString())
    }
}
