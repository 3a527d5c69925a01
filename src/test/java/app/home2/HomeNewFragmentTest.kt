package app.home2

import com.google.gson.JsonParser
import com.nw.nawa.voice.business.home.entity.HomeUIEntity
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.AppTestSupport.idleMain
import com.nw.nawa.voice.support.AppTestSupport.launchMain
import com.nw.nawa.voice.support.AppTestSupport.useServer
import java.util.concurrent.CopyOnWriteArrayList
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

/** The home page's "new" room list: page 1 of /index/getNewUserRoomList, each room shown as a plain cell. */
@RunWith(RobolectricTestRunner::class)
class HomeNewFragmentTest {

    private val server = MockWebServer()
    private val seen = CopyOnWriteArrayList<RecordedRequest>()

    @After
    fun stop() = server.shutdown()

    private fun room(uid: Int, title: String) =
        """{"uid":$uid,"title":"$title","avatar":"","frontCover":"","countryIcon":"","boxLevel":0,"degree":0,"themeId":0,"hasRoomCoverGif":false,"hasRoomCoverFrame":false,"hasWheel":false,"hasRedPacket":false,"hasLudo":false}"""

    @Test
    fun theFirstPageAsksForPageOneAndShowsEachRoomAsACell() {
        val answer = """{"code":200,"msg":"","data":[${room(21, "Fresh")},${room(22, "Newer")}]}"""
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                seen += request
                val body = if (request.path!!.startsWith("/index/getNewUserRoomList")) answer else """{"code":200,"data":null}"""
                return MockResponse().setBody(body)
            }
        }
        server.start()
        val activity = launchMain()
        useServer(server)

        val fragment = HomeNewFragment()
        activity.showFragment(fragment)
        idleMain()

        assertTrue(awaitMain { fragment.isAdded && fragment.getAdapter().items.size == 2 })
        val request = seen.first { it.path!!.startsWith("/index/getNewUserRoomList") }
        val data = JsonParser.parseString(request.requestUrl!!.queryParameter("data")).asJsonObject
        assertEquals(1, data.get("pageNo").asInt)
        assertEquals(20, data.get("pageSize").asInt)

        val items = fragment.getAdapter().items.map { it as HomeUIEntity }
        assertEquals(listOf(2, 2), items.map { it.uiType })
        assertEquals(listOf("Fresh", "Newer"), items.map { it.homeData?.title })
        val list = fragment.mViewBinding!!.recyclerView
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        assertTrue(list.childCount > 0)
    }
}
