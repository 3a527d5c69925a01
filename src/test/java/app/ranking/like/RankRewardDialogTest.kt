package app.ranking.like

import android.view.ViewGroup
import app.binding.RankRewardBinding
import app.dialogs.NavClickListener
import app.like.reward.LikeRankRewardAdapter
import com.nw.nawa.voice.business.like.entity.LikeRankRewardEntity
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.AppTestSupport.launchMain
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
import com.nw.nawa.voice.support.overlaps
import com.nw.nawa.voice.support.fingerTap

/** The charm rank's rewards popup: it asks for the charm rank prizes and lists those of places 1, 2 and 3 in their own rows. */
@RunWith(RobolectricTestRunner::class)
class RankRewardDialogTest {

    private val backEnd = FakeBackEnd()

    @After
    fun stop() = backEnd.shutdown()

    private fun prize(num: Int) = """{"day":7,"prizeNum":$num,"prizeImgUrl":"","prizeType":"gift","svgaUrl":"","pagUrl":"","mp4Url":""}"""

    @Suppress("UNCHECKED_CAST")
    private fun shown(binding: RankRewardBinding, row: Int) =
        ((listOf(binding.recycler1, binding.recycler2, binding.recycler3)[row].adapter as LikeRankRewardAdapter).items as List<LikeRankRewardEntity>).map { it.prizeNum }

    @Test
    fun theCharmRankPrizesAreListedPerPlace() {
        backEnd.answer("/activity/queryActPrizeList", ok("""{"1":[${prize(500)},${prize(501)}],"2":[${prize(200)}],"3":[${prize(100)}],"4":[${prize(1)}]}"""))
        val activity = launchMain()
        backEnd.start()

        NavClickListener(27).onClick(null) // the charm rank's reward button
        val decor = activity.window.decorView as ViewGroup
        fun dialog() = (0 until decor.childCount).map(decor::getChildAt).filterIsInstance<RankRewardDialog>().firstOrNull()
        assertTrue(awaitMain { dialog()?.mViewBinding != null })
        val binding = dialog()!!.mViewBinding as RankRewardBinding
        assertTrue(awaitMain { shown(binding, 2).isNotEmpty() })
        assertEquals(listOf(500, 501), shown(binding, 0))
        assertEquals(listOf(200), shown(binding, 1))
        assertEquals(listOf(100), shown(binding, 2))
        val sent = dataOf(backEnd.requestsTo("/activity/queryActPrizeList").single())
        assertEquals(25, sent.get("actType").asInt)
        assertEquals("charm_rank", sent.get("taskType").asString)
        // The three places side by side, their texts apart; the close button takes the finger and closes.
        layOutWindow(binding.root)
        assertEquals(emptyList<String>(), overlaps(binding.root))
        assertEquals("ok", reach(binding.closeButton))
        assertTrue(fingerTap(binding.closeButton))
        assertTrue(awaitMain { dialog() == null })
    }
}
