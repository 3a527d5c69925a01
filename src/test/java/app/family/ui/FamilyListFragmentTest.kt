package app.family.ui

import android.os.Looper
import android.widget.TextView
import com.nw.nawa.voice.R
import com.nw.nawa.voice.support.AppTestSupport.idleMain
import com.nw.nawa.voice.support.AppTestSupport.launchMain
import com.nw.nawa.voice.support.AppTestSupport.useServer
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.URLDecoder
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

/** The family list: the families the back end lists show with their size, and Join asks to join the tapped one. */
@RunWith(RobolectricTestRunner::class)
class FamilyListFragmentTest {

    private val server = MockWebServer()
    private val joins = CopyOnWriteArrayList<String>()

    @After
    fun stop() = server.shutdown()

    /** Lets the main looper's time run on (the refresh layout animates) until [done] holds. */
    private fun runUntil(done: () -> Boolean): Boolean {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return true
            Thread.sleep(20)
        }
        return done()
    }

    @Test
    fun theListedFamiliesShowAndJoinAsksToJoinTheTappedFamily() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = when {
                request.path!!.startsWith("/family/list") -> MockResponse().setBody(
                    """{"code":200,"msg":"","data":[{"familyId":77,"familyOwnerId":9,"familyTitle":"Night Owls","memberNum":12,"joinFamilyStatus":0}]}""")
                request.path!!.startsWith("/family/applyJoin") -> {
                    joins += URLDecoder.decode(request.body.readUtf8(), "UTF-8")
                    MockResponse().setBody("""{"code":200,"msg":"","data":1}""")
                }
                else -> MockResponse().setResponseCode(404)
            }
        }
        server.start()
        useServer(server)
        val activity = launchMain()
        val page = FamilyListFragment()
        activity.startFragment(page, 0)
        idleMain()

        val list = page.binding!!.recyclerView
        assertTrue(runUntil { list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.tv_nickname) != null })
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Night Owls", row.findViewById<TextView>(R.id.tv_nickname)!!.text.toString())
        assertEquals("12", row.findViewById<TextView>(R.id.tv_number)!!.text.toString())
        val join = row.findViewById<TextView>(R.id.tv_join)!!
        assertEquals(activity.getString(R.string.join), join.text.toString())

        join.performClick()
        assertTrue(runUntil { joins.isNotEmpty() })
        assertTrue(joins.single(), joins.single().contains("\"familyId\":77"))
    }
}
