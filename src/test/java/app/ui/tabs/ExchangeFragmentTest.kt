package app.ui.tabs

import app.session.UserSession
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.main.MainActivity
import com.nw.nawa.voice.business.wallet.entity.UserWalletEntity
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
import com.nw.nawa.voice.support.AppTestSupport.idleMain
import com.nw.nawa.voice.support.fingerTap
import com.nw.nawa.voice.support.fingerTapLater
import com.nw.nawa.voice.support.openMeTab
import com.nw.nawa.voice.support.topPage
import com.nw.nawa.voice.support.AppTestSupport.runUntil
import com.nw.nawa.voice.support.overlaps
import com.nw.nawa.voice.support.reach
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The wallet's exchange page: an amount of diamonds typed and confirmed is sent for exchange and the page says so; one above the balance is not. */
@RunWith(RobolectricTestRunner::class)
class ExchangeFragmentTest {
    private val backEnd = FakeBackEnd()

    @Before
    fun setUp() {
        backEnd.answer("/change/gold", ok("{}"))
        // The user's wallet, as the app asks for it at start and as pages open: 500 diamonds.
        backEnd.answer("/purse/query", ok("""{"diamondNum":"500","goldNum":0,"redbeanNum":"0","uid":1001}"""))
        UserSession.currentWalletEntity = UserWalletEntity(diamondNum = "500", goldNum = 0L, uid = 1001)
    }

    /** The wallet set here is static and outlives the test: a later test of the same uid would read its balance. */
    @After
    fun tearDown() {
        backEnd.shutdown()
        UserSession.currentWalletEntity = null
    }

    /** The exchange page as a finger opens it: the "me" tab's wallet entry, the wallet's Diamonds tab, its Exchange button. */
    private fun openExchange(): Pair<MainActivity, app.binding.ExchangeBinding> {
        val (activity, mine) = backEnd.openMeTab()
        fingerTapLater(mine.binding!!.walletEntry)
        assertTrue(runUntil { (activity.topPage() as? WalletFragment)?.binding != null })
        val wallet = (activity.topPage() as WalletFragment).binding!!
        idleMain()
        fingerTapLater(wallet.tabLayout.getTabAt(1)!!.view)
        val pages = wallet.viewPager.getChildAt(0) as androidx.recyclerview.widget.RecyclerView
        assertTrue(runUntil { wallet.viewPager.currentItem == 1 && pages.findViewHolderForAdapterPosition(1) != null })
        fingerTapLater((pages.findViewHolderForAdapterPosition(1) as app.home.delegate.WalletItemViewHolder).binding.button as android.view.View)
        assertTrue(runUntil { (activity.topPage() as? ExchangeFragment)?.binding != null })
        idleMain()
        return activity to (activity.topPage() as ExchangeFragment).binding as app.binding.ExchangeBinding
    }

    @Test
    fun confirmingAnAmountExchangesThoseDiamonds() {
        val (activity, binding) = openExchange()
        assertEquals(activity.getString(R.string.exchange_diamond_balance, "500"), binding.tvDiamond.text.toString())

        // A finger on the field (it takes the focus), then the amount typed.
        fingerTap(binding.etAmount)
        assertTrue(binding.etAmount.hasFocus())
        binding.etAmount.setText("100")
        assertEquals("100", binding.tvExchangeAmount.text.toString())
        idleMain()
        // Back and the confirm show and take a finger; the balance, the labels and the amount lie apart.
        assertEquals("ok", reach(binding.ivBack))
        assertEquals("ok", reach(binding.tvConfirm))
        assertEquals(listOf<String>(), overlaps(binding.root))
        fingerTapLater(binding.tvConfirm)

        assertTrue("the amount goes to /change/gold", awaitMain { backEnd.requestsTo("/change/gold").isNotEmpty() })
        val sent = FakeBackEnd.formOf(backEnd.requestsTo("/change/gold")[0])
        assertTrue(sent, sent.contains("\"diamondNum\":100"))
        assertTrue(awaitMain { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.exchange_success) })
    }

    @Test
    fun anAmountAboveTheBalanceSaysTheDiamondsAreNotEnoughAndSendsNothing() {
        val (_, binding) = openExchange()

        binding.etAmount.setText("600")
        binding.tvConfirm.performClick()

        assertTrue(awaitMain { ShadowToast.getTextOfLatestToast() == "Not enough diamonds" })
        assertTrue(backEnd.requestsTo("/change/gold").isEmpty())
    }

    /** A wallet that the back end sends without a diamond count: the page's balance reads 0. */
    @Test
    fun aWalletWithoutADiamondCountShowsABalanceOf0() {
        val json = """{"goldNum":0,"redbeanNum":"0","uid":1001}"""
        backEnd.answer("/purse/query", ok(json))
        UserSession.currentWalletEntity = com.google.gson.Gson().fromJson(json, UserWalletEntity::class.java)
        val (activity, binding) = openExchange()
        assertEquals(activity.getString(R.string.exchange_diamond_balance, "0"), binding.tvDiamond.text.toString())
    }
}
