package app.home.delegate

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.tabs.WalletFragment
import com.nw.nawa.voice.business.wallet.entity.CoinEntity
import com.nw.nawa.voice.support.AppTestSupport.runUntil
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.FakeBackEnd.Companion.dataOf
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
import com.nw.nawa.voice.support.layOutScreen
import com.nw.nawa.voice.support.openMeTab
import com.nw.nawa.voice.support.topPage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import app.billing.GPayManager
import org.junit.Assert.assertNull
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The wallet's coins tab: it asks for the coin products of the top-up channel and lists each with its coins and price; a product tapped starts its purchase. */
@RunWith(RobolectricTestRunner::class)
class WalletTabDelegateTest {

    private val backEnd = FakeBackEnd()

    @After
    fun stop() = backEnd.shutdown()

    @Test
    fun theCoinsTabListsTheCoinProductsWithTheirPricesAndAProductStartsItsPurchase() {
        backEnd.answer("/chargeprod/list", ok("""[{"changeGoldNum":1000,"chargeProdId":"coins_1000","money":0.99},{"changeGoldNum":5500,"chargeProdId":"coins_5500","money":4.99}]"""))
        backEnd.answer("/index/bannerByType", ok("[]"))
        val (activity, mine) = backEnd.openMeTab()
        mine.binding!!.walletEntry.performClick()
        assertTrue(runUntil { (activity.topPage() as? WalletFragment)?.binding != null })
        val wallet = activity.topPage() as WalletFragment
        layOutScreen(wallet.requireView())
        val pages = wallet.binding!!.viewPager.getChildAt(0) as RecyclerView
        fun coinsTab() = pages.findViewHolderForAdapterPosition(0) as BannerHeaderViewHolder?
        fun products() = ((coinsTab()?.binding?.flag as RecyclerView?)?.adapter as CoinAdapter?)?.items.orEmpty()

        assertTrue(backEnd.requests.map { it.requestUrl!!.encodedPath }.toString(), runUntil { products().size == 2 })
        assertEquals(listOf(1000, 5500), products().map { (it as CoinEntity).changeGoldNum })
        assertEquals(7, dataOf(backEnd.requestsTo("/chargeprod/list").last()).get("channelType").asInt)
        val list = coinsTab()!!.binding.flag as RecyclerView
        layOutScreen(list)
        val row = (list.findViewHolderForAdapterPosition(1) as DiamondViewHolder).binding
        assertEquals("5500", (row.textView as TextView).text.toString())
        assertEquals("4.99$", (row.button as TextView).text.toString())

        // Tapping a product starts its purchase; the billing stand-in has no service, so it stays unpaid.
        GPayManager.connectState.set(0)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(-1, GPayManager.connectState.get())
        assertNull("no billing client: the purchase is not made", GPayManager.billingClient)
        assertTrue(wallet.isResumed)
    }
}
