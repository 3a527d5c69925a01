package app.login2

import app.main.MainFragment
import app.session.UserSession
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
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The new user's profile page: picking a gender and tapping start sends /user/update, then the main page opens. */
@RunWith(RobolectricTestRunner::class)
class AddInformationFragmentTest {

    private val server = MockWebServer()
    private val updates = LinkedBlockingQueue<String>()

    @Before fun start() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                if (request.requestUrl?.encodedPath != "/user/update") return MockResponse().setResponseCode(404)
                updates.add(request.body.readUtf8())
                return MockResponse().setBody("""{"code":200,"msg":"","data":null}""")
            }
        }
        server.start()
    }

    @After fun stop() = server.shutdown()

    @Test
    fun startSendsTheProfileAndOpensTheMainPage() {
        useServer(server)
        val activity = launchMain()
        // A new user: no nickname yet (an earlier test may have left its user in the session).
        UserSession.currentUser = null
        activity.showFragment(AddInformationFragment())
        idleMain()
        val page = FragmentFinder.getTopFragment(activity.supportFragmentManager, 0) as AddInformationFragment
        val binding = page.binding!!
        assertTrue(binding.rechargeTextView.text.toString(), binding.rechargeTextView.text.matches(Regex("User\\d{6}")))
        binding.rechargeTextView.setText("Sara")
        idleMain()
        for (v in listOf(binding.ivBoy, binding.ivGirl, binding.tvBirthdayPicker, binding.tvCountry,
            binding.rechargeTextView, binding.backButton)) assertEquals("ok", reach(v))
        assertEquals("Boy | Girl", "${binding.tvBoy.text} | ${binding.tvGirl.text}")
        assertTrue(fingerTap(binding.ivGirl))
        assertEquals("ok", reach(binding.startButton))
        assertEquals(emptyList<String>(), overlaps(binding.root))
        assertTrue(fingerTap(binding.startButton))

        assertTrue(awaitMain { updates.isNotEmpty() })
        val form = updates.poll(1, TimeUnit.SECONDS)
        assertNotNull(form)
        val data = JsonParser.parseString(URLDecoder.decode(form!!.substringAfter("data="), "UTF-8")).asJsonObject
        assertEquals(2, data.get("gender").asInt)
        assertEquals("Sara", data.get("nick").asString)
        assertEquals(page.birthday, data.get("birth").asString)

        assertTrue(awaitMain { FragmentFinder.getTopFragment(activity.supportFragmentManager, 0) is MainFragment })
    }
}
