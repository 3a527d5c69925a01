package app.home3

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
import app.session.UserSession
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The home page's hot room list: it asks the back end for page 1 of /index/getMain and shows the answer's rooms. */
@RunWith(RobolectricTestRunner::class)
class HotHomeFragmentTest {

    private val server = MockWebServer()
    private val seen = CopyOnWriteArrayList<RecordedRequest>()

    @After
    fun stop() = server.shutdown()

    private fun room(uid: Int, title: String) =
        """{"uid":$uid,"title":"$title","avatar":"","frontCover":"","countryIcon":"","boxLevel":0,"degree":0,"themeId":0,"hasRoomCoverGif":false,"hasRoomCoverFrame":false,"hasWheel":false,"hasRedPacket":false,"hasLudo":false}"""

    @Test
    fun theFirstPageShowsTheTopRoomThenTwoCellsThenTheBannerRowThenTheRest() {
        val rooms = listOf(room(11, "Top"), room(12, "Two"), room(13, "Three"), room(14, "Four")).joinToString(",")
        val answer = """{"code":200,"msg":"","data":{"bannerList":[{"bannerPic":"","skipType":1,"skipUri":""}],"roomVoList":[$rooms]}}"""
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                seen += request
                val body = if (request.path!!.startsWith("/index/getMain")) answer else """{"code":200,"data":null}"""
                return MockResponse().setBody(body)
            }
        }
        server.start()
        // No one signed in (an earlier test may leave its session): the start opens no main page, whose requests this
        // server answers with no data.
        UserSession.saveLogin(null)
        val activity = launchMain()
        useServer(server)

        val fragment = HotHomeFragment()
        activity.showFragment(fragment)
        idleMain()

        assertTrue(awaitMain { fragment.isAdded && fragment.homeAdapter.items.size == 5 })
        val request = seen.first { it.path!!.startsWith("/index/getMain") }
        val data = JsonParser.parseString(request.requestUrl!!.queryParameter("data")).asJsonObject
        assertEquals(1, data.get("pageNo").asInt)
        assertEquals(20, data.get("pageSize").asInt)

        val items = fragment.homeAdapter.items.map { it as HomeUIEntity }
        assertEquals(listOf(1, 2, 2, 3, 2), items.map { it.uiType })
        assertEquals(listOf("Top", "Two", "Three", null, "Four"), items.map { it.homeData?.title })
        assertEquals(1, items[3].bannerList!!.size)
        // Four rooms are fewer than a page of 20: no more pages to load.
        val loadMore = com.scwang.smart.refresh.layout.SmartRefreshLayout::class.java.getDeclaredField("mEnableLoadMore").apply { isAccessible = true }
        assertEquals(false, loadMore.get(fragment.mViewBinding!!.refreshLayout))
        // The list lays its rows out on screen.
        val list = fragment.mViewBinding!!.recyclerView
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        assertTrue(list.childCount > 0)
    }

    @Test
    fun aFullPageLetsTheNextPageLoadAndItsRoomsAppendAsPlainCellsWithoutBanners() {
        val banner = """{"bannerPic":"","skipType":1,"skipUri":""}"""
        val page1 = (1..20).joinToString(",") { room(100 + it, "P1-$it") }
        val page2 = listOf(room(201, "P2-1"), room(202, "P2-2")).joinToString(",")
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                seen += request
                if (!request.path!!.startsWith("/index/getMain")) return MockResponse().setBody("""{"code":200,"data":null}""")
                val page = JsonParser.parseString(request.requestUrl!!.queryParameter("data")).asJsonObject.get("pageNo").asInt
                val rooms = if (page == 1) page1 else page2
                return MockResponse().setBody("""{"code":200,"msg":"","data":{"bannerList":[$banner],"roomVoList":[$rooms]}}""")
            }
        }
        server.start()
        // No one signed in (an earlier test may leave its session): the start opens no main page, whose requests this
        // server answers with no data.
        UserSession.saveLogin(null)
        val activity = launchMain()
        useServer(server)
        val fragment = HotHomeFragment()
        activity.showFragment(fragment)
        idleMain()
        assertTrue(awaitMain { fragment.isAdded && fragment.homeAdapter.items.size == 21 })
        val loadMore = com.scwang.smart.refresh.layout.SmartRefreshLayout::class.java.getDeclaredField("mEnableLoadMore").apply { isAccessible = true }
        assertEquals(true, loadMore.get(fragment.mViewBinding!!.refreshLayout))

        // What the refresh layout's load-more listener (TaggedDelegate kind 18) calls.
        fragment.loadMainData(false)
        assertTrue(awaitMain { fragment.homeAdapter.items.size == 23 })
        val pages = seen.filter { it.path!!.startsWith("/index/getMain") }
            .map { JsonParser.parseString(it.requestUrl!!.queryParameter("data")).asJsonObject.get("pageNo").asInt }
        assertEquals(listOf(1, 2), pages)
        val added = fragment.homeAdapter.items.takeLast(2).map { it as HomeUIEntity }
        assertEquals(listOf(2, 2), added.map { it.uiType })
        assertEquals(listOf("P2-1", "P2-2"), added.map { it.homeData?.title })
        assertEquals(false, loadMore.get(fragment.mViewBinding!!.refreshLayout))
    }

    @Test
    fun thePageStillShowsItsRoomsWhenItsViewIsMadeAgain() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = MockResponse().setBody(
                if (request.path!!.startsWith("/index/getMain")) """{"code":200,"msg":"","data":{"bannerList":[],"roomVoList":[${room(11, "Top")}]}}"""
                else """{"code":200,"data":null}"""
            )
        }
        server.start()
        UserSession.saveLogin(null)
        val activity = launchMain()
        useServer(server)
        val fragment = HotHomeFragment()
        activity.showFragment(fragment)
        idleMain()

        // The pager or the back stack drops the page's view and makes a new one; the page itself stays.
        fragment.parentFragmentManager.beginTransaction().detach(fragment).commitNow()
        fragment.parentFragmentManager.beginTransaction().attach(fragment).commitNow()
        idleMain()

        assertTrue(awaitMain { fragment.homeAdapter.items.isNotEmpty() })
        assertTrue(fragment.mViewBinding!!.recyclerView.layoutManager != null)
    }
}
