package app.egg

import app.event.dispatch.PopupHelper
import com.nw.nawa.voice.support.AppTestSupport
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
import com.nw.nawa.voice.support.fingerTap
import com.nw.nawa.voice.support.overlaps
import com.nw.nawa.voice.support.reach
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The smash-eggs game's rank: it opens on today's charm rank (podium and list), and the rich tab asks for the rich rank.
 * Its tabs and close take a finger at their middle, and the podium's texts don't cover each other.
 */
@RunWith(RobolectricTestRunner::class)
class EggRankDialogTest {

    private val backEnd = FakeBackEnd()

    @After
    fun stop() = backEnd.shutdown()

    @Test
    fun theRankShowsTheTopThreeOnThePodiumAndTheTabsAskForTheRichAndTheWeekRank() {
        backEnd.answer("/egg/getRecentPrizes", ok("[]"))
        backEnd.answer("/egg/rank") { request ->
            val type = FakeBackEnd.dataOf(request).get("type").asInt
            ok("""{"rankVoList":[{"uid":1,"nick":"A$type","totalNum":900,"rank":1},{"uid":2,"nick":"B","totalNum":800,"rank":2},
                |{"uid":3,"nick":"C","totalNum":700,"rank":3},{"uid":4,"nick":"D","totalNum":600,"rank":4}]}""".trimMargin())
        }
        val activity = AppTestSupport.launchMain()
        backEnd.start()
        val egg = EggDialog(activity)
        PopupHelper.showPopupDefault(activity, egg, 12)
        AppTestSupport.idleMain()

        // The egg popup's rank button opens the rank popup.
        val before = backEnd.requestsTo("/egg/rank").size
        fingerTap(egg.mViewBinding!!.ivRank)
        val rank = findRank(activity)
        assertTrue(AppTestSupport.awaitMain { rank.mViewBinding?.tvNick1?.text.toString() == "A1" })
        val first = FakeBackEnd.dataOf(backEnd.requestsTo("/egg/rank")[before])
        assertEquals("day", first.get("cycleType").asString)
        assertEquals(1, first.get("type").asInt)
        val b = rank.mViewBinding!!
        assertEquals("B", b.tvNick2.text.toString())
        assertEquals("C", b.tvNick3.text.toString())
        assertEquals(1, b.rvRank.adapter!!.itemCount)
        for (v in listOf(b.tvCharming, b.tvRich, b.tvDay, b.tvAllTime, b.ivClose)) assertEquals("ok", reach(v))
        assertEquals(listOf<String>(), overlaps(b.rootView))

        fingerTap(b.tvRich)

        assertTrue(AppTestSupport.awaitMain { b.tvNick1.text.toString() == "A2" })
        assertEquals(2, FakeBackEnd.dataOf(backEnd.requestsTo("/egg/rank").last()).get("type").asInt)
        assertTrue(b.tvRich.isSelected)

        // The second period tab asks for the week's rank.
        fingerTap(b.tvAllTime)

        assertTrue(AppTestSupport.awaitMain { FakeBackEnd.dataOf(backEnd.requestsTo("/egg/rank").last()).get("cycleType").asString == "week" })
        assertEquals(2, FakeBackEnd.dataOf(backEnd.requestsTo("/egg/rank").last()).get("type").asInt)
    }

    private fun findRank(activity: android.app.Activity): EggRankDialog {
        fun find(v: android.view.View): EggRankDialog? {
            if (v is EggRankDialog) return v
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        return find(activity.window.decorView)!!
    }
}
