package region

import android.widget.TextView
import app.binding.RegionDialogBinding
import app.event.dispatch.PopupHelper
import com.nw.nawa.voice.R
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.AppTestSupport.idleMain
import com.nw.nawa.voice.support.AppTestSupport.launchMain
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The region picker of the country list: it asks for the region groups and shows one tab per group. */
@RunWith(RobolectricTestRunner::class)
class RegionDialogTest {

    private val backEnd = FakeBackEnd()

    @After
    fun stop() = backEnd.shutdown()

    @Test
    fun theRegionGroupsFromTheBackEndBecomeTheTabs() {
        backEnd.answer("/index/getRegionGroups", ok("""{"curGroupId":1,"regionGroupDTO":[{"regionGroupName":"Gulf","id":1,"allRegion":0},{"regionGroupName":"Asia","id":2,"allRegion":0}]}"""))
        val activity = launchMain()
        backEnd.start()

        val dialog = RegionDialog(activity)
        PopupHelper.showPopupDefault(activity, dialog, 12)
        idleMain()

        assertTrue(awaitMain { dialog.groups.size == 2 })
        assertEquals(1, backEnd.requestsTo("/index/getRegionGroups").size)
        val binding = dialog.mViewBinding as RegionDialogBinding
        val names = (0 until binding.tabLayout.tabCount).map {
            binding.tabLayout.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.tab_name)!!.text.toString()
        }
        assertEquals(listOf("Gulf", "Asia"), names)
        assertEquals(2, binding.viewPager.adapter!!.itemCount)
    }
}
