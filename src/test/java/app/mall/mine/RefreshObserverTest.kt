package app.mall.mine

import app.binding.MallConfirmDialogBinding
import app.popup2.MallConfirmDialog
import app.session.UserSession
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.AppTestSupport.idleMain
import com.nw.nawa.voice.support.AppTestSupport.runUntil
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
import com.nw.nawa.voice.support.findShown
import com.nw.nawa.voice.support.layOutScreen
import com.nw.nawa.voice.support.openShop
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The mall's balance follows the wallet (RefreshObserver): after a purchase the reloaded wallet's coins are shown. */
@RunWith(RobolectricTestRunner::class)
class RefreshObserverTest {

    private val backEnd = FakeBackEnd()

    @After
    fun stop() = backEnd.shutdown()

    @Test
    fun afterAPurchaseTheShopShowsTheReloadedBalance() {
        UserSession.currentWalletEntity = null
        // 1000 coins before the purchase, 700 after.
        backEnd.answer("/purse/query") { _ ->
            ok("""{"diamondNum":"0","goldNum":${if (backEnd.requestsTo("/headwear/purse").isEmpty()) 1000 else 700},"redbeanNum":"0","uid":1001}""")
        }
        backEnd.answer("/headwear/listMallByType", ok("""[{"headwearId":41,"headwearName":"Crown","goldPrice":300,"effectiveTime":7}]"""))
        backEnd.answer("/headwear/purse", ok("{}"))
        backEnd.answer("/headwear/use", ok("{}"))
        val (activity, shop) = backEnd.openShop(1, 0)
        assertTrue(runUntil { shop.adapter.items.size == 1 })
        assertTrue("shown: ${shop.binding!!.tvBalance.text}", awaitMain { shop.binding!!.tvBalance.text.toString() == "1000" })
        val list = shop.binding!!.recyclerView
        layOutScreen(list)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idleMain()
        shop.binding!!.tvSecondaryAction.performClick()
        idleMain()
        (findShown(activity.window.decorView, MallConfirmDialog::class.java)!!.mViewBinding as MallConfirmDialogBinding).tvConfirm.performClick()

        assertTrue("shown: ${shop.binding!!.tvBalance.text}", awaitMain { shop.binding!!.tvBalance.text.toString() == "700" })
    }
}
