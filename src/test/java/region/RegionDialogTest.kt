package region

import android.widget.TextView
import app.binding.RegionDialogBinding
import app.event.dispatch.PopupHelper
import com.nw.nawa.voice.R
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

/** The region picker of the country list: it asks for the region groups and shows one tab per group. */
@RunWith(RobolectricTestRunner::class)
class RegionDialogTest {

    private val server = MockWebServer()
    private val seen = CopyOnWriteArrayList<RecordedRequest>()

    @After
    fun stop() = server.shutdown()

    @Test
    fun theRegionGroupsFromTheBackEndBecomeTheTabs() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                seen += request
                val body = if (request.path!!.startsWith("/index/getRegionGroups?"))
                    """{"code":200,"msg":"","data":{"curGroupId":1,"regionGroupDTO":[{"regionGroupName":"Gulf","id":1,"allRegion":0},{"regionGroupName":"Asia","id":2,"allRegion":0}]}}"""
                else """{"code":200,"data":null}"""
                return MockResponse().setBody(body)
            }
        }
        server.start()
        val activity = launchMain()
        useServer(server)

        val dialog = RegionDialog(activity)
        PopupHelper.showPopupDefault(activity, dialog, 12)
        idleMain()

        assertTrue(awaitMain { dialog.groups.size == 2 })
        assertTrue(seen.any { it.path!!.startsWith("/index/getRegionGroups?") })
        val binding = dialog.mViewBinding as RegionDialogBinding
        val names = (0 until binding.tabLayout.tabCount).map {
            binding.tabLayout.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.tab_name)!!.text.toString()
        }
        assertEquals(listOf("Gulf", "Asia"), names)
        assertEquals(2, binding.viewPager.adapter!!.itemCount)
    }
}
