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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import prefs.PreferenceStore

/** Set password after a code login: submit sends /user/setPwd, clears the set-password prompt and reloads the user. */
@RunWith(RobolectricTestRunner::class)
class SetPasswordFragmentTest {

    private val server = MockWebServer()

    private val answers = java.util.concurrent.ConcurrentHashMap<String, String>()
    private val sent = java.util.concurrent.CopyOnWriteArrayList<RecordedRequest>()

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
    fun submitSetsThePasswordAndReloadsTheUser() {
        useServer(server)
        answers["/user/setPwd"] = """{"code":200,"msg":"success","data":true}"""
        answers["/user/getUserInfo"] = """{"code":200,"msg":"success","data":{"uid":1001,"nick":"Sara"}}"""
        PreferenceStore.putBoolean(true, "IS_SHOW_SET_PSW")
        val activity = launchMain()
        activity.showFragment(SetPasswordFragment())
        idleMain()
        val page = FragmentFinder.getTopFragment(activity.supportFragmentManager, 0) as SetPasswordFragment

        page.binding!!.passwordEdit.setText("secret12")
        page.binding!!.confirmEdit.setText("secret12")
        idleMain()
        page.binding!!.run {
            for (v in listOf(passwordEdit, confirmEdit, passwordEye, confirmEye, submitButton, cancelButton, backButton)) assertEquals("ok", reach(v))
            assertEquals(emptyList<String>(), overlaps(root))
        }
        assertTrue(fingerTap(page.binding!!.submitButton))

        assertTrue(awaitMain { sent.any { it.requestUrl?.encodedPath == "/user/setPwd" } })
        val request = sent.first { it.requestUrl?.encodedPath == "/user/setPwd" }
        assertEquals("/user/setPwd", request.requestUrl!!.encodedPath)
        val form = request.body.readUtf8()
        val data = JsonParser.parseString(URLDecoder.decode(form.substringAfter("data="), "UTF-8")).asJsonObject
        assertEquals("secret12", data.get("password").asString)
        assertEquals("secret12", data.get("confirmPwd").asString)

        // The user is reloaded after the change.
        assertTrue(awaitMain { sent.dropWhile { it !== request }.any { it.requestUrl?.encodedPath == "/user/getUserInfo" } })
        assertTrue(awaitMain { page.loadingDialog == null })
        assertFalse(PreferenceStore.getBoolean("IS_SHOW_SET_PSW", true))
    }
}
