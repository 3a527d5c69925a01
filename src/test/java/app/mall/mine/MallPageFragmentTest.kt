package app.mall.mine

import app.utils.CommonUtils
import com.nw.nawa.voice.support.AppTestSupport.idleMain
import com.nw.nawa.voice.support.AppTestSupport.launchMain
import fragments.FragmentFinder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The mall: four sections as tabs; choosing a tab turns the pager to that section. */
@RunWith(RobolectricTestRunner::class)
class MallPageFragmentTest {

    @Test
    fun choosingATabShowsItsSection() {
        val activity = launchMain()
        activity.showFragment(CommonUtils.newPageFragment(1))
        idleMain()
        val page = FragmentFinder.getTopFragment(activity.supportFragmentManager, 0)
        assertTrue("top page: $page", page is MallPageFragment)
        page as MallPageFragment
        val binding = page.binding as app.binding.CoinPagerBinding
        assertEquals(4, binding.tabLayout.tabCount)

        binding.tabLayout.getTabAt(2)!!.select()
        idleMain()

        assertEquals(2, binding.viewPager.currentItem)
    }
}
