package app.svip3

import app.binding.SVipRewardBinding
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.AppTestSupport.idleMain
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.FakeBackEnd.Companion.dataOf
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
import com.nw.nawa.voice.support.findShown
import com.nw.nawa.voice.support.layOutScreen
import com.nw.nawa.voice.support.openSvip
import com.nw.nawa.voice.support.closeSvipSlide
import com.nw.nawa.voice.support.fingerTap
import com.nw.nawa.voice.support.overlaps
import com.nw.nawa.voice.support.reach
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import svip.SVipRewardFragment

/**
 * Exchanging an SVIP prize: tapping a prize on the rewards tab opens the exchange dialog with what is left of it;
 * confirming sends /user/svip/exchangePrize for it; a done exchange is told and the points and prizes reload, a
 * refused one (too few points) shows the back end's message and reloads nothing.
 */
@RunWith(RobolectricTestRunner::class)
class SVipRewardChangeDialogTest {

    private val backEnd = FakeBackEnd()

    @After
    fun stop() = backEnd.shutdown()

    private fun exchangeThePrize(): Pair<SVipRewardFragment, Int> {
        // 120 points before an exchange, 20 after.
        backEnd.answer("/user/svip/myPoint") { _ ->
            ok(if (backEnd.requestsTo("/user/svip/exchangePrize").isEmpty()) """{"leftPoint":120}""" else """{"leftPoint":20}""")
        }
        backEnd.answer("/user/svip/exchangeList", ok("""[{"prizeId":7,"prizeType":"vip","prizeName":"VIP 3","prizeUrl":"","prizePoint":100,"quantity":1,"leftCount":3}]"""))
        val (activity, page) = backEnd.openSvip("/user/svip/myPoint", "/user/svip/exchangeList")
        closeSvipSlide(page)
        fingerTap(page.binding!!.buttonModel)
        val rewards = page.thirdTabFragment!!
        assertTrue(awaitMain { rewards.adapter.items.size == 1 })
        idleMain()
        val prize = rewards.binding!!.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("ok", reach(prize))
        fingerTap(prize)

        val dialog = findShown(activity.window.decorView, SVipRewardChangeDialog::class.java)
        assertNotNull("the prize opens the exchange", dialog)
        val b = dialog!!.mViewBinding as SVipRewardBinding
        assertEquals("3", b.leftCountText.text.toString())
        assertEquals("Spend 100 points on VIP 3 x1?", b.rewardText.text.toString())
        val pointQueries = backEnd.requestsTo("/user/svip/myPoint").size
        // Cancel and Confirm show and take a finger; the question and the count left lie apart.
        idleMain()
        assertEquals("ok", reach(b.closeButton))
        assertEquals("ok", reach(b.confirmButton))
        assertEquals(listOf<String>(), overlaps(b.root))
        fingerTap(b.confirmButton)
        assertTrue(awaitMain { backEnd.requestsTo("/user/svip/exchangePrize").isNotEmpty() })
        assertEquals(7, dataOf(backEnd.requestsTo("/user/svip/exchangePrize").single()).get("prizeId").asInt)
        return rewards to pointQueries
    }

    @Test
    fun aDoneExchangeIsToldAndThePointsReload() {
        backEnd.answer("/user/svip/exchangePrize", ok("{}"))
        val (rewards, pointQueries) = exchangeThePrize()

        assertTrue(awaitMain { rewards.binding!!.leftPoint.text.toString() == "20" })
        assertTrue(backEnd.requestsTo("/user/svip/myPoint").size > pointQueries)
        assertEquals(rewards.getString(com.nw.nawa.voice.R.string.platform_svip_reward_received), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aRefusedExchangeShowsWhyAndReloadsNothing() {
        backEnd.answer("/user/svip/exchangePrize", """{"code":3001,"msg":"Not enough points","data":null}""")
        val (rewards, pointQueries) = exchangeThePrize()

        assertTrue(awaitMain { ShadowToast.getTextOfLatestToast() == "Not enough points" })
        assertEquals(pointQueries, backEnd.requestsTo("/user/svip/myPoint").size)
        assertEquals("120", rewards.binding!!.leftPoint.text.toString())
    }
}
