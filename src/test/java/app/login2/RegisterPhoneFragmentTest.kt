package app.login2

import com.google.gson.JsonParser
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.AppTestSupport.idleMain
import com.nw.nawa.voice.support.AppTestSupport.launchMain
import com.nw.nawa.voice.support.AppTestSupport.useServer
import fragments.FragmentFinder
import com.nw.nawa.voice.support.fingerTap
import com.nw.nawa.voice.support.overlaps
import com.nw.nawa.voice.support.reach
import java.net.URLDecoder
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Code login, opened from the phone login page: "send code" asks /account/smsCode for a login code and starts the countdown. */
@RunWith(RobolectricTestRunner::class)
class RegisterPhoneFragmentTest {

    private val server = MockWebServer()

    private val answers = java.util.concurrent.ConcurrentHashMap<String, String>()
    private val sent = java.util.concurrent.LinkedBlockingQueue<RecordedRequest>()

    @Before fun start() {
        // Each path in answers gets its JSON; any other request of the app gets a 404, as with no back end.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val body = answers[request.requestUrl?.encodedPath] ?: return MockResponse().setResponseCode(404)
                sent.add(request)
                return MockResponse().setBody(body)
            }
        }
        server.start()
    }

    @After fun stop() = server.shutdown()

    @Test
    fun sendCodeRequestsALoginCodeAndStartsTheCountdown() {
        useServer(server)
        answers["/account/smsCode"] = """{"code":200,"msg":"success","data":true}"""
        val activity = launchMain()
        activity.showFragment(PhoneLoginFragment())
        idleMain()
        val phoneLogin = FragmentFinder.getTopFragment(activity.supportFragmentManager, 0) as PhoneLoginFragment
        assertTrue(fingerTap(phoneLogin.binding!!.registerLinkText))
        val page = FragmentFinder.getTopFragment(activity.supportFragmentManager, 0)
        assertTrue("top page: $page", page is RegisterPhoneFragment)
        page as RegisterPhoneFragment
        assertTrue(page.isLogin)

        page.binding!!.phoneInput.setText("501234567")
        page.binding!!.smsCodeInput.setText("1234")
        idleMain()
        page.binding!!.run {
            for (v in listOf(phoneInput, smsCodeInput, sendCodeText, actionButton, backIcon, countryCodeText)) assertEquals("ok", reach(v))
            assertEquals(emptyList<String>(), overlaps(root))
        }
        assertTrue(fingerTap(page.binding!!.sendCodeText))

        assertTrue(awaitMain { sent.isNotEmpty() })
        val request = sent.poll()!!
        assertEquals("/account/smsCode", request.requestUrl!!.encodedPath)
        val form = request.body.readUtf8()
        val data = JsonParser.parseString(URLDecoder.decode(form.substringAfter("data="), "UTF-8")).asJsonObject
        assertEquals("501234567", data.get("phone").asString)
        assertEquals(1, data.get("type").asInt)
        assertEquals(page.countryCode, data.get("globalRoaming").asString)

        assertTrue(awaitMain { page.countdownTimer?.isRunning == true })
        assertNull("loading ended", page.loadingDialog)
    }
}
