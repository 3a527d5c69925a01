package app.vip

import androidx.recyclerview.widget.RecyclerView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nw.nawa.voice.R
import com.nw.nawa.voice.global.EventOpenTopUp
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.AppTestSupport.idleMain
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.FakeBackEnd.Companion.dataOf
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
import com.nw.nawa.voice.support.confirmShownDialog
import com.nw.nawa.voice.support.layOutScreen
import com.nw.nawa.voice.support.openMeTab
import com.nw.nawa.voice.support.topPage
import java.util.concurrent.atomic.AtomicInteger
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import vip.VipFragment

/**
 * A VIP level's page (VipTabAdapter), as the "me" tab's VIP entry opens it for a user without VIP: it shows the
 * level's price and a buy button; a confirmed buy sends /user/vip/buy with the level's vipId; a done buy is told
 * and the levels reload, a buy refused for want of coins (2103) opens the top-up instead.
 */
@RunWith(RobolectricTestRunner::class)
class VipTabAdapterTest {

    private val backEnd = FakeBackEnd()

    @After
    fun stop() = backEnd.shutdown()

    private fun buyTheFirstLevel(): VipFragment {
        backEnd.answer("/user/vip/list", ok("""[{"vipId":11,"days":30,"goldNum":1000,"useDays":0,"vipLevel":1,"skipUri":""},
            {"vipId":12,"days":30,"goldNum":3000,"useDays":0,"vipLevel":2,"skipUri":""}]"""))
        val (activity, mine) = backEnd.openMeTab()
        mine.binding!!.vipEntry.performClick()
        idleMain()
        val page = activity.topPage()
        assertTrue("top page: $page", page is VipFragment)
        page as VipFragment
        assertTrue(awaitMain { page.items.size == 2 })
        val pager = page.binding!!.viewPager
        layOutScreen(page.requireView())
        val levelPage = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(0) as VipTabViewHolder
        val b = levelPage.binding
        assertEquals("1000", b.expText.text.toString())
        assertEquals("Not activated", b.text3525.text.toString())
        assertEquals(activity.getString(R.string.buy), b.attentionView.text.toString())

        b.attentionView.performClick()
        idleMain()
        assertTrue("the buy asks to confirm", confirmShownDialog())
        assertTrue(awaitMain { backEnd.requestsTo("/user/vip/buy").isNotEmpty() })
        assertEquals(11, dataOf(backEnd.requestsTo("/user/vip/buy").single()).get("vipId").asInt)
        return page
    }

    @Test
    fun aConfirmedBuySendsTheLevelAndIsTold() {
        backEnd.answer("/user/vip/buy", ok("{}"))
        val lists = backEnd.requestsTo("/user/vip/list").size
        val page = buyTheFirstLevel()

        assertTrue(awaitMain { ShadowToast.getTextOfLatestToast() == page.getString(R.string.toastUpdateExpireLog) })
        assertTrue(awaitMain { backEnd.requestsTo("/user/vip/list").size > lists + 1 })
    }

    @Test
    fun aBuyRefusedForWantOfCoinsOpensTheTopUp() {
        backEnd.answer("/user/vip/buy", """{"code":2103,"msg":"not enough coins","data":null}""")
        val topUps = AtomicInteger()
        val counter = androidx.lifecycle.Observer<EventOpenTopUp> { topUps.incrementAndGet() }
        LiveEventBus.get(EventOpenTopUp::class.java).observeForever(counter)
        try {
            buyTheFirstLevel()
            assertTrue(awaitMain { topUps.get() == 1 })
        } finally {
            LiveEventBus.get(EventOpenTopUp::class.java).removeObserver(counter)
        }
    }
}
