package app.ui2

import app.mall.mine.MallPageFragment
import com.nw.nawa.voice.support.AppTestSupport.runUntil
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.layOutScreen
import com.nw.nawa.voice.support.openMeTab
import com.nw.nawa.voice.support.topPage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The mall (the "me" tab's mall entry): six shop tabs, item kinds 0, 1, 2, 3, 5 and 6; a tab shows its kind's shop. */
@RunWith(RobolectricTestRunner::class)
class MallFragmentTest {

    private val backEnd = FakeBackEnd()

    @After
    fun stop() = backEnd.shutdown()

    @Test
    fun theFifthTabShowsTheShopOfItemKindFive() {
        val (activity, mine) = backEnd.openMeTab()
        mine.binding!!.mallEntry.performClick()
        assertTrue(runUntil { (activity.topPage() as? MallFragment)?.binding != null })
        val mall = activity.topPage() as MallFragment
        val views = mall.binding!!
        assertEquals(6, views.tabLayout.tabCount)

        views.tabLayout.getTabAt(4)!!.select()

        assertTrue(runUntil { views.viewPager.currentItem == 4 })
        fun shownShop() = mall.childFragmentManager.fragments.filterIsInstance<MallPageFragment>().firstOrNull { it.isResumed && it.view?.isShown == true }
        assertTrue(runUntil { layOutScreen(mall.requireView()); shownShop()?.fatherPage == 5 })
    }

    @Test
    fun eachTabIsLabelledWithTheKindOfItemsItsShopSells() {
        val (activity, mine) = backEnd.openMeTab()
        mine.binding!!.mallEntry.performClick()
        assertTrue(runUntil { (activity.topPage() as? MallFragment)?.binding != null })
        val tabs = (activity.topPage() as MallFragment).binding!!.tabLayout
        val labels = (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.customView!!.findViewById<android.widget.TextView>(com.nw.nawa.voice.R.id.tv_tab_title)!!.text.toString() }
        // Kinds 0, 1, 2, 3, 5 and 6: the shops of /giftCar, /headwear, /chatBubble, /soundWave, /floatingScreen and /entranceEffect.
        assertEquals(listOf("Vehicles", "Headwear", "Bubbles", "Sound waves", "Floating screens", "Entrance effects"), labels)

        // The tab labelled "Headwear" asks for the headwear shop's items, not the cars'.
        val mall = activity.topPage() as MallFragment
        layOutScreen(mall.requireView())
        tabs.getTabAt(labels.indexOf("Headwear"))!!.select()
        fun shownShop() = mall.childFragmentManager.fragments.filterIsInstance<MallPageFragment>().firstOrNull { it.isResumed && it.view?.isShown == true }
        assertTrue(runUntil { layOutScreen(mall.requireView()); shownShop()?.fatherPage == 1 && backEnd.requestsTo("/headwear/listMallByType").isNotEmpty() })
    }
}
