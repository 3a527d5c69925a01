package app.taltenor

import android.widget.TextView
import app.ui2.MallFragment
import app.util.ResourceUtils
import com.nw.nawa.voice.R
import com.nw.nawa.voice.support.AppTestSupport.runUntil
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.openMeTab
import com.nw.nawa.voice.support.topPage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import android.view.View
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
import com.nw.nawa.voice.support.openShop
import com.nw.nawa.voice.support.openMyItems
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The mall's shop tabs: the tab the user picks takes the selected look (white, 18sp), the one left goes dim (60% white, 15sp). */
@RunWith(RobolectricTestRunner::class)
class MallTabSelectionTest {

    private val backEnd = FakeBackEnd()

    @After
    fun stop() = backEnd.shutdown()

    @Test
    fun pickingAShopTabHighlightsItsTitleAndDimsTheFirst() {
        val (activity, mine) = backEnd.openMeTab()
        mine.binding!!.mallEntry.performClick()
        assertTrue(runUntil { (activity.topPage() as? MallFragment)?.binding != null })
        val tabs = (activity.topPage() as MallFragment).binding!!.tabLayout
        fun title(position: Int) = tabs.getTabAt(position)!!.customView!!.findViewById<TextView>(R.id.tv_tab_title)!!

        tabs.getTabAt(4)!!.select()

        assertTrue(runUntil { title(4).currentTextColor == ResourceUtils.getColor(2131100082) })
        assertEquals(18f, title(4).textSize / activity.resources.displayMetrics.scaledDensity, 0.01f)
        assertEquals(ResourceUtils.getColor(2131100924), title(0).currentTextColor)
        assertEquals(15f, title(0).textSize / activity.resources.displayMetrics.scaledDensity, 0.01f)
    }

    @Test
    fun pickingASectionTabMovesTheIndicatorToIt() {
        // The headwear shop's third list.
        backEnd.answer("/headwear/listMallByType", ok("[]"))
        val (_, shop) = backEnd.openShop(1, 2)
        val tabs = ((shop.parentFragment as app.mall.mine.MallPageFragment).binding as app.binding.CoinPagerBinding).tabLayout
        fun line(position: Int) = tabs.getTabAt(position)!!.customView!!.findViewById<View>(R.id.tabIndicator)!!.visibility
        assertTrue(runUntil { line(2) == View.VISIBLE })
        assertEquals(View.INVISIBLE, line(0))
    }

    @Test
    fun pickingAnOwnItemsTabMovesTheIndicatorToIt() {
        val (_, pages) = backEnd.openMyItems(1)
        val tabs = ((pages.first().parentFragment as app.ui2.MallMineFragment).binding as app.binding.ProfilePagerBinding).tabLayout
        fun line(position: Int) = tabs.getTabAt(position)!!.customView!!.findViewById<View>(R.id.view_line)!!.visibility
        assertTrue(runUntil { line(1) == View.VISIBLE })
        assertEquals(View.INVISIBLE, line(0))
    }
}
