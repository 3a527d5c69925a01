package app.settings

import com.google.gson.JsonParser
import com.nw.nawa.voice.R
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.AppTestSupport.idleMain
import com.nw.nawa.voice.support.AppTestSupport.launchMain
import com.nw.nawa.voice.support.AppTestSupport.useServer
import fragments.FragmentFinder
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
import org.robolectric.shadows.ShadowToast

/** Change password from the settings: "send code" asks for a code and counts down; submit sends /account/pwd/reset, then tells the change and closes the page. */
@RunWith(RobolectricTestRunner::class)
class ResetPasswordFragmentTest {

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
    fun submitChangesThePasswordAndClosesThePage() {
        useServer(server)
        answers["/account/pwd/reset"] = """{"code":200,"msg":"success","data":true}"""
        val activity = launchMain()
        activity.showFragment(SettingFragment())
        idleMain()
        activity.showFragment(ResetPasswordFragment())
        idleMain()
        val page = FragmentFinder.getTopFragment(activity.supportFragmentManager, 0) as ResetPasswordFragment
        val binding = page.binding!!

        binding.phoneEdit.setText("501234567")
        // "Send code" asks for a code; the page's send-code text then counts down the seconds.
        answers["/account/smsCode"] = """{"code":200,"msg":"success","data":true}"""
        binding.sendCodeButton.performClick()
        assertTrue(awaitMain { sent.isNotEmpty() })
        assertEquals("/account/smsCode", sent.poll()!!.requestUrl!!.encodedPath)
        assertTrue(awaitMain { Regex("\\d+s").matches(binding.sendCodeButton.text) })
        binding.verifyCodeEdit.setText("4321")
        binding.passwordEdit.setText("newSecret9")
        binding.confirmPasswordEdit.setText("newSecret9")
        binding.submitButton.performClick()

        assertTrue(awaitMain { sent.isNotEmpty() })
        val request = sent.poll()!!
        assertEquals("/account/pwd/reset", request.requestUrl!!.encodedPath)
        val form = request.body.readUtf8()
        val data = JsonParser.parseString(URLDecoder.decode(form.substringAfter("data="), "UTF-8")).asJsonObject
        assertEquals("501234567", data.get("phone").asString)
        assertEquals("newSecret9", data.get("newPwd").asString)
        assertEquals("4321", data.get("smsCode").asString)

        val changed = activity.getString(R.string.login_account_password_changed)
        assertTrue(awaitMain { ShadowToast.getTextOfLatestToast() == changed })
        assertTrue(awaitMain { FragmentFinder.getTopFragment(activity.supportFragmentManager, 0) is SettingFragment })
    }
}
