package app.list.events

import android.os.Looper
import android.view.View
import app.session.UserSession
import com.nw.nawa.voice.business.profile.entity.UserInfoEntity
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
import org.robolectric.Shadows.shadowOf
import visitor.VisitorViewHolder
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

/** The "me" tab's visitors page asks for the user's visitors as it opens and lists each one by name and id. */
@RunWith(RobolectricTestRunner::class)
class VisitorFragmentTest {
    private val server = MockWebServer()
    private val asked = CopyOnWriteArrayList<String>()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                return when (request.requestUrl!!.encodedPath) {
                    "/user/getUserVisitorRecord" -> {
                        asked.add(request.requestUrl!!.queryParameter("data").orEmpty())
                        json("""{"code":200,"data":[{"nick":"Sara","appNoStr":"778899","visitorUid":2002,"visitorNum":3,"lastVisitorTime":1765800000000}]}""")
                    }
                    else -> json("""{"code":200,"data":null}""")
                }
            }
        }
        server.start()
        useServer(server)
        UserSession.update(UserInfoEntity(uid = 1001, nick = "Me"))
    }

    @After
    fun tearDown() = server.shutdown()

    private fun json(text: String) = MockResponse().setHeader("Content-Type", "application/json").setBody(text)

    @Test
    fun theVisitorsAreAskedForAndListedByNameAndId() {
        val activity = launchMain()
        val page = VisitorFragment()
        activity.showFragment(page)
        assertTrue(awaitMain { page.binding != null })
        // The pull-to-refresh starts on its own after a short delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        assertTrue("the page asks /user/getUserVisitorRecord", awaitMain { asked.isNotEmpty() })
        assertTrue(asked[0], asked[0].contains("\"pageNo\":1"))
        assertTrue(awaitMain { page.getAdapter().getItems().size == 1 })

        val list = page.binding!!.recyclerView
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        val row = list.findViewHolderForAdapterPosition(0) as VisitorViewHolder
        assertEquals("Sara", row.views.tvNick.text.toString())
        assertEquals("ID:778899", row.views.tvId.text.toString())
    }
}
