package app.ui.tabs

import app.session.UserSession
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.profile.entity.UserInfoEntity
import com.nw.nawa.voice.business.wallet.entity.UserWalletEntity
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.AppTestSupport.launchMain
import com.nw.nawa.voice.support.AppTestSupport.useServer
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.net.URLDecoder
import java.util.concurrent.CopyOnWriteArrayList

/** The wallet's exchange page: an amount of diamonds typed and confirmed is sent for exchange and the page says so. */
@RunWith(RobolectricTestRunner::class)
class ExchangeFragmentTest {
    private val server = MockWebServer()
    private val exchanges = CopyOnWriteArrayList<String>()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val body = request.body.readUtf8()
                return when (request.requestUrl!!.encodedPath) {
                    "/change/gold" -> { exchanges.add(URLDecoder.decode(body, "UTF-8")); json("""{"code":200,"data":{}}""") }
                    else -> json("""{"code":200,"data":null}""")
                }
            }
        }
        server.start()
        useServer(server)
        UserSession.update(UserInfoEntity(uid = 1001, nick = "Me"))
        UserSession.currentWalletEntity = UserWalletEntity(diamondNum = "500", goldNum = 0L, uid = 1001)
    }

    @After
    fun tearDown() = server.shutdown()

    private fun json(text: String) = MockResponse().setHeader("Content-Type", "application/json").setBody(text)

    @Test
    fun confirmingAnAmountExchangesThoseDiamonds() {
        val activity = launchMain()
        val page = ExchangeFragment()
        activity.showFragment(page)
        assertTrue(awaitMain { page.binding != null })
        val binding = page.binding as app.binding.ExchangeBinding

        binding.etAmount.setText("100")
        assertEquals("100", binding.tvExchangeAmount.text.toString())
        binding.tvConfirm.performClick()

        assertTrue("the amount goes to /change/gold", awaitMain { exchanges.isNotEmpty() })
        assertTrue(exchanges[0], exchanges[0].contains("\"diamondNum\":100"))
        assertTrue(awaitMain { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.exchange_success) })
    }
}
