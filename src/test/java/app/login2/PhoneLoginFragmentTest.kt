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
import org.robolectric.shadows.ShadowToast

/** Phone login: the typed phone and password go to /oauth2/token; a refusal is shown and the loading ends. */
@RunWith(RobolectricTestRunner::class)
class PhoneLoginFragmentTest {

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
    fun loginSendsPhoneAndPasswordAndShowsTheRefusal() {
        useServer(server)
        answers["/oauth2/token"] = """{"code":10012,"msg":"Wrong password","data":null}"""
        val activity = launchMain()
        activity.showFragment(PhoneLoginFragment())
        idleMain()
        val page = FragmentFinder.getTopFragment(activity.supportFragmentManager, 0) as PhoneLoginFragment
        val binding = page.binding!!

        binding.phoneInput.setText("501234567")
        binding.passwordInput.setText("secret12")
        idleMain()
        for (v in listOf(binding.phoneInput, binding.passwordInput, binding.loginButton, binding.registerLinkText,
            binding.registerText, binding.eyeIcon, binding.backIcon, binding.countryCodeText)) assertEquals("ok", reach(v))
        assertEquals(emptyList<String>(), overlaps(binding.root))
        assertTrue(fingerTap(binding.loginButton))

        assertTrue(awaitMain { sent.isNotEmpty() })
        val request = sent.poll()!!
        assertEquals("POST", request.method)
        assertEquals("/oauth2/token", request.requestUrl!!.encodedPath)
        val form = request.body.readUtf8()
        val data = JsonParser.parseString(URLDecoder.decode(form.substringAfter("data="), "UTF-8")).asJsonObject
        assertEquals("501234567", data.get("phone").asString)
        assertEquals("secret12", data.get("password").asString)
        assertEquals(page.countryCode, data.get("globalRoaming").asString)

        assertTrue(awaitMain { ShadowToast.getTextOfLatestToast() == "Wrong password" })
        assertNull("loading ended", page.loadingDialog)
    }
}
