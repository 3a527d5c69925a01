package app.home

import android.os.Bundle
import android.view.View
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

/** The "followed rooms" tab (tabId 0): page 1 of /index/roomAttention, each followed room shown as a cell. */
@RunWith(RobolectricTestRunner::class)
class HomeTabFragmentTest {

    private val server = MockWebServer()
    private val seen = CopyOnWriteArrayList<RecordedRequest>()

    @After
    fun stop() = server.shutdown()

    @Test
    fun theFollowedTabAsksForPageOneAndShowsTheFollowedRooms() {
        val room = """{"uid":51,"title":"Followed","avatar":"","frontCover":"","countryIcon":"","boxLevel":0,"degree":0,"themeId":0,"hasRoomCoverGif":false,"hasRoomCoverFrame":false,"hasWheel":false,"hasRedPacket":false,"hasLudo":false}"""
        val answer = """{"code":200,"msg":"","data":[$room]}"""
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                seen += request
                val body = if (request.path!!.startsWith("/index/roomAttention?")) answer else """{"code":200,"data":null}"""
                return MockResponse().setBody(body)
            }
        }
        server.start()
        val activity = launchMain()
        useServer(server)

        val fragment = HomeTabFragment().apply { arguments = Bundle().apply { putInt("tabId", 0) } }
        activity.showFragment(fragment)
        idleMain()

        assertTrue(awaitMain { fragment.isAdded && fragment.adapter.items.size == 1 })
        val request = seen.first { it.path!!.startsWith("/index/roomAttention?") }
        val data = JsonParser.parseString(request.requestUrl!!.queryParameter("data")).asJsonObject
        assertEquals(1, data.get("pageNo").asInt)
        assertEquals(20, data.get("pageSize").asInt)

        val item = fragment.adapter.items.single() as HomeUIEntity
        assertEquals(2, item.uiType)
        assertEquals("Followed", item.homeData?.title)
        val binding = fragment.mViewBinding!!
        assertEquals(View.GONE, binding.empty.visibility)
        binding.recycler.measure(0, 0); binding.recycler.layout(0, 0, 1080, 1920)
        assertTrue(binding.recycler.childCount > 0)
    }
}
