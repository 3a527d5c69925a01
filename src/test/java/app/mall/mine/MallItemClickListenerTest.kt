package app.mall.mine

import app.web.AgentWebFragment
import com.nw.nawa.voice.support.AppTestSupport.idleMain
import com.nw.nawa.voice.support.AppTestSupport.runUntil
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.openShop
import com.nw.nawa.voice.support.topPage
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The mall's buttons (MallItemClickListener): on a level shop, the level row with nothing chosen opens the level rewards page. */
@RunWith(RobolectricTestRunner::class)
class MallItemClickListenerTest {

    private val backEnd = FakeBackEnd()

    @After
    fun stop() = backEnd.shutdown()

    @Test
    fun theLevelRowOpensTheLevelRewards() {
        val (activity, shop) = backEnd.openShop(1, 2)
        assertTrue(shop.binding!!.llLevel.isShown)

        shop.binding!!.llLevel.performClick()
        idleMain()

        assertTrue("top page: ${activity.topPage()}", runUntil { activity.topPage() is AgentWebFragment })
        val web = activity.topPage() as AgentWebFragment
        assertTrue(web.getUrl(), web.getUrl().contains("#/levelReward"))
    }
}
