package app.home3

import app.state.TypeHelper
import com.google.gson.JsonParser
import com.nw.nawa.voice.business.home.entity.HomeUIEntity
import com.nw.nawa.voice.business.profile.entity.RegionInfoVO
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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.RoomEffects
import com.nw.nawa.voice.support.FakeBackEnd.Companion.dataOf
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
import android.widget.TextView
import app.home.newuser.PopularPageFragment
import com.nw.nawa.voice.R
import com.nw.nawa.voice.support.openHomeInTheUsersOwnRegion
import com.nw.nawa.voice.support.showTab
import com.nw.nawa.voice.support.layOutScreen
import com.nw.nawa.voice.support.layOutWindow
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseBindingAdapter
import app.binding.RegionDialogBinding
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.nw.nawa.voice.support.reach
import com.nw.nawa.voice.support.AppTestSupport.runUntil
import com.nw.nawa.voice.support.overlaps
import com.nw.nawa.voice.support.fingerTap

/** The home page's country room list: page 1 of /index/getRegionRoomList for the chosen region, each room shown as a cell. */
@RunWith(RobolectricTestRunner::class)
class CountryHomeFragmentTest {

    private val server = MockWebServer()
    private val seen = CopyOnWriteArrayList<RecordedRequest>()

    @After
    fun stop() = server.shutdown()

    private fun room(uid: Int, title: String) =
        """{"uid":$uid,"title":"$title","avatar":"","frontCover":"","countryIcon":"","boxLevel":0,"degree":0,"themeId":0,"hasRoomCoverGif":false,"hasRoomCoverFrame":false,"hasWheel":false,"hasRedPacket":false,"hasLudo":false}"""

    @Test
    fun theChosenRegionsFirstPageIsAskedForAndItsRoomsShowAsCells() {
        val answer = """{"code":200,"msg":"","data":[${room(31, "Riyadh")}]}"""
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                seen += request
                val body = if (request.path!!.startsWith("/index/getRegionRoomList?")) answer else """{"code":200,"data":null}"""
                return MockResponse().setBody(body)
            }
        }
        server.start()
        val activity = launchMain()
        useServer(server)
        TypeHelper.regionInfo = RegionInfoVO(regionId = 7, simpleCode = "SA", regionGroupId = 3)

        val fragment = CountryHomeFragment()
        activity.showFragment(fragment)
        idleMain()

        assertTrue(awaitMain { fragment.isAdded && fragment.homeAdapter.items.size == 1 })
        val request = seen.first { it.path!!.startsWith("/index/getRegionRoomList?") }
        val data = JsonParser.parseString(request.requestUrl!!.queryParameter("data")).asJsonObject
        assertEquals(1, data.get("pageNo").asInt)
        assertEquals(20, data.get("pageSize").asInt)
        assertEquals(3, data.get("regionGroupId").asInt)
        assertEquals("SA", data.get("simpleCode").asString)

        val item = fragment.homeAdapter.items.single() as HomeUIEntity
        assertEquals(2, item.uiType)
        assertEquals("Riyadh", item.homeData?.title)
        val list = fragment.mViewBinding!!.recyclerView
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        assertTrue(list.childCount > 0)
        // A room of no known theme (themeId 0) shows no theme badge, so no "null" theme name.
        assertFalse(RoomEffects.shownTexts(list).toString(), "null" in RoomEffects.shownTexts(list))
    }

    @Test
    fun withNoRegionPickedTheCountryTabListsTheUsersOwnRegionUntilAnotherOrAnyIsPicked() {
        val backEnd = FakeBackEnd()
        try {
            backEnd.answer("/index/getRegionRoomList", ok("[${room(51, "Giza")}]"))
            val home = backEnd.openHomeInTheUsersOwnRegion()

            // The home page's popular tab (the page it starts on, made before or after the user's region comes), then its
            // country tab, labelled with the user's region.
            val popular = showTab(home, home.binding!!.tabLayout, 1, PopularPageFragment::class.java)
            val tabs = popular.binding!!.tabLayout
            layOutWindow(home.requireView())
            // The lamp has a size and a picture; the popular page's tabs and layout switch are above its pager, each in reach.
            home.binding!!.svgaView.let { assertTrue("${it.width}x${it.height} ${it.drawable}", it.width > 0 && it.height > 0 && it.drawable != null) }
            for (v in listOf(popular.binding!!.ivLayoutSwitch, tabs.getTabAt(0)!!.view, tabs.getTabAt(1)!!.view)) assertEquals("ok", reach(v))
            assertTrue(awaitMain { tabs.getTabAt(1)!!.customView!!.findViewById<TextView>(R.id.tv_content)!!.text.toString() == "EG" })
            val fragment = showTab(popular, tabs, 1, CountryHomeFragment::class.java)

            assertTrue(awaitMain { fragment.homeAdapter.items.size == 1 })
            val data = dataOf(backEnd.requestsTo("/index/getRegionRoomList").last())
            assertEquals("EG", data.get("simpleCode").asString)
            assertEquals(4, data.get("regionGroupId").asInt)
            assertEquals("Giza", (fragment.homeAdapter.items.single() as HomeUIEntity).homeData?.title)
            // The room's row: its title and heat side by side.
            assertTrue(runUntil { layOutWindow(home.requireView()); fragment.binding!!.recyclerView.childCount > 0 })
            assertEquals(emptyList<String>(), overlaps(fragment.binding!!.recyclerView.getChildAt(0)))

            // The country tab tapped again opens the region picker; AE picked there lists AE's rooms and names the tab.
            backEnd.answer("/index/getRegionGroups", ok("""{"curGroupId":1,"regionGroupDTO":[{"regionGroupName":"Gulf","id":1,"allRegion":0}]}"""))
            backEnd.answer("/index/getRegionByGroupId", ok("""[{"regionId":12,"simpleCode":"AE","regionGroupId":1}]"""))
            fun pick(row: Int) {
                tabs.getTabAt(1)!!.select()
                val picker = popular.regionDialog!!
                fun regions() = ((picker.mViewBinding as RegionDialogBinding).viewPager.getChildAt(0) as RecyclerView)
                    .findViewHolderForAdapterPosition(0)?.itemView as RecyclerView?
                assertTrue(awaitMain { picker.groups.size == 1 })
                // The group's regions, after the group-wide entry that leads them.
                assertTrue(awaitMain { layOutScreen(picker); (regions()?.adapter as BaseBindingAdapter?)?.items?.size == 2 })
                layOutWindow(picker)
                assertEquals("ok", reach((picker.mViewBinding as RegionDialogBinding).ivClose))
                assertEquals("ok", reach(regions()!!.findViewHolderForAdapterPosition(row)!!.itemView))
                assertTrue(fingerTap(regions()!!.findViewHolderForAdapterPosition(row)!!.itemView))
                assertTrue(awaitMain { !picker.isShowing() })
            }
            pick(1)
            assertTrue(awaitMain { dataOf(backEnd.requestsTo("/index/getRegionRoomList").last()).get("simpleCode").asString == "AE" })
            assertEquals("AE", tabs.getTabAt(1)!!.customView!!.findViewById<TextView>(R.id.tv_content)!!.text.toString())
            // The group-wide entry, "Any", picked next names the tab "Any".
            pick(0)
            assertEquals("Any", tabs.getTabAt(1)!!.customView!!.findViewById<TextView>(R.id.tv_content)!!.text.toString())
        } finally {
            TypeHelper.regionInfo = null
            backEnd.shutdown()
        }
    }
}
