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
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Forgotten password, opened from the phone login page: confirm sends /account/pwd/reset and goes back to the login page. */
@RunWith(RobolectricTestRunner::class)
class ForgetPasswordFragmentTest {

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
    fun confirmResetsThePasswordAndReturnsToTheLoginPage() {
        useServer(server)
        answers["/account/pwd/reset"] = """{"code":200,"msg":"success","data":true}"""
        val activity = launchMain()
        activity.showFragment(PhoneLoginFragment())
        idleMain()
        val phoneLogin = FragmentFinder.getTopFragment(activity.supportFragmentManager, 0) as PhoneLoginFragment
        assertTrue(fingerTap(phoneLogin.binding!!.registerText))
        val page = FragmentFinder.getTopFragment(activity.supportFragmentManager, 0)
        assertTrue("top page: $page", page is ForgetPasswordFragment)
        page as ForgetPasswordFragment

        page.binding!!.etPhone.setText("501234567")
        page.binding!!.etPassword.setText("newSecret9")
        page.binding!!.etSmsCode.setText("4321")
        idleMain()
        page.binding!!.run {
            for (v in listOf(etPhone, etPassword, etSmsCode, tvGetCode, tvConfirm, tvAreaCode, ivBack, ivPasswordEye)) assertEquals("ok", reach(v))
            assertEquals(emptyList<String>(), overlaps(root))
        }
        assertTrue(fingerTap(page.binding!!.tvConfirm))

        assertTrue(awaitMain { sent.isNotEmpty() })
        val request = sent.poll()!!
        assertEquals("/account/pwd/reset", request.requestUrl!!.encodedPath)
        val form = request.body.readUtf8()
        val data = JsonParser.parseString(URLDecoder.decode(form.substringAfter("data="), "UTF-8")).asJsonObject
        assertEquals("501234567", data.get("phone").asString)
        assertEquals("newSecret9", data.get("newPwd").asString)
        assertEquals("4321", data.get("smsCode").asString)
        assertEquals(page.regionCode, data.get("globalRoaming").asString)

        assertTrue(awaitMain { FragmentFinder.getTopFragment(activity.supportFragmentManager, 0) is PhoneLoginFragment })
    }
}
