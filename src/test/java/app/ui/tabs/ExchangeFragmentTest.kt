package app.ui.tabs

import app.session.UserSession
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.main.MainActivity
import com.nw.nawa.voice.business.profile.entity.UserInfoEntity
import com.nw.nawa.voice.business.wallet.entity.UserWalletEntity
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.AppTestSupport.launchMain
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
import com.nw.nawa.voice.support.AppTestSupport.idleMain
import com.nw.nawa.voice.support.fingerTap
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
        backEnd.start()
        UserSession.update(UserInfoEntity(uid = 1001, nick = "Me"))
        UserSession.currentWalletEntity = UserWalletEntity(diamondNum = "500", goldNum = 0L, uid = 1001)
    }

    /** The wallet set here is static and outlives the test: a later test of the same uid would read its balance. */
    @After
    fun tearDown() {
        backEnd.shutdown()
        UserSession.currentWalletEntity = null
    }

    /** The exchange page shown on the launcher, and its binding. */
    private fun openExchange(): Pair<MainActivity, app.binding.ExchangeBinding> {
        val activity = launchMain()
        val page = ExchangeFragment()
        activity.showFragment(page)
        assertTrue(awaitMain { page.binding != null })
        return activity to page.binding as app.binding.ExchangeBinding
    }

    @Test
    fun confirmingAnAmountExchangesThoseDiamonds() {
        val (activity, binding) = openExchange()

        binding.etAmount.setText("100")
        assertEquals("100", binding.tvExchangeAmount.text.toString())
        idleMain()
        // Back and the confirm show and take a finger; the balance, the labels and the amount lie apart.
        assertEquals("ok", reach(binding.ivBack))
        assertEquals("ok", reach(binding.tvConfirm))
        assertEquals(listOf<String>(), overlaps(binding.root))
        fingerTap(binding.tvConfirm)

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
}
