package svip

import app.svip3.SVipRewardChangeDialog
import com.nw.nawa.voice.business.svip.entity.SVipRewardEntity
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.AppTestSupport.idleMain
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
import com.nw.nawa.voice.support.findShown
import com.nw.nawa.voice.support.layOutScreen
import com.nw.nawa.voice.support.openSvip
import com.nw.nawa.voice.support.closeSvipSlide
import com.nw.nawa.voice.support.fingerTap
import com.nw.nawa.voice.support.overlaps
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The SVIP rewards tab (the SVIP page's third button): it shows the user's points (/user/svip/myPoint) and the
 * prizes to exchange (/user/svip/exchangeList); a prize with none left opens no exchange.
 */
@RunWith(RobolectricTestRunner::class)
class SVipRewardFragmentTest {

    private val backEnd = FakeBackEnd()

    @After
    fun stop() = backEnd.shutdown()

    @Test
    fun thePointsAndPrizesAreShownAndASoldOutPrizeOpensNothing() {
        backEnd.answer("/user/svip/myPoint", ok("""{"leftPoint":120}"""))
        backEnd.answer("/user/svip/exchangeList", ok("""[{"prizeId":7,"prizeType":"vip","prizeName":"VIP 3","prizeUrl":"","prizePoint":100,"quantity":1,"leftCount":0}]"""))
        val (activity, page) = backEnd.openSvip("/user/svip/myPoint", "/user/svip/exchangeList")

        closeSvipSlide(page)
        fingerTap(page.binding!!.buttonModel)
        val rewards = page.thirdTabFragment!!
        assertTrue(awaitMain { rewards.binding?.leftPoint?.text.toString() == "120" })
        assertTrue(awaitMain { rewards.adapter.items.size == 1 })
        assertEquals(7, (rewards.adapter.items[0] as SVipRewardEntity).prizeId)

        // The points, and each prize's points and count left, lie apart.
        idleMain()
        assertEquals(listOf<String>(), overlaps(rewards.requireView()))
        fingerTap(rewards.binding!!.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView)
        assertNull(findShown(activity.window.decorView, SVipRewardChangeDialog::class.java))
    }
}
