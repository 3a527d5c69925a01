package app.ui2

import app.mall.mine.MallPageFragment
import com.nw.nawa.voice.support.AppTestSupport.runUntil
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
import com.nw.nawa.voice.support.layOutScreen
import com.nw.nawa.voice.support.openMeTab
import com.nw.nawa.voice.support.topPage
import com.nw.nawa.voice.support.AppTestSupport.idleMain
import com.nw.nawa.voice.support.fingerTap
import com.nw.nawa.voice.support.overlaps
import com.nw.nawa.voice.support.reach
import com.nw.nawa.voice.support.contrastOf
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

    @Test
    fun aFingerTurnsTheMallTabsAndOpensMyItems() {
        backEnd.answer("/giftCar/listMallByType", ok("""[{"carId":31,"carName":"Falcon","goldPrice":2001,"effectiveTime":7,"picUrl":""},{"carId":32,"carName":"Comet","goldPrice":900,"effectiveTime":30,"picUrl":""}]"""))
        listOf("/giftCar/user/list", "/headwear/user/list", "/chatBubble/user/list", "/soundWave/user/list", "/floatingScreen/user/list",
            "/entranceEffect/user/list", "/relation/getUserRelationCarList").forEach { backEnd.answer(it, ok("[]")) }
        val (activity, mine) = backEnd.openMeTab()
        mine.binding!!.mallEntry.performClick()
        assertTrue(runUntil { (activity.topPage() as? MallFragment)?.binding != null })
        val mall = activity.topPage() as MallFragment
        val views = mall.binding!!
        fun shops() = mall.childFragmentManager.fragments.filterIsInstance<MallPageFragment>()
            .flatMap { it.childFragmentManager.fragments.filterIsInstance<app.mall.mine.MallSecondFragment>() }
        assertTrue(runUntil { shops().any { it.isResumed && it.adapter.items.size == 2 } })
        idleMain()
        val headwear = views.tabLayout.getTabAt(1)!!.view
        for (control in listOf(views.ivBack, views.tvAction, views.tabLayout.getTabAt(0)!!.view, headwear))
            assertEquals("ok", reach(control))
        // The other tabs in the window take a finger too (the strip scrolls; the sixth starts at its edge): none lies under back, title or My items.
        for (tab in 2..4) assertEquals("ok", reach(views.tabLayout.getTabAt(tab)!!.view))
        // Each card's price and days, and the shop's bar, lie apart (the list's "Pull up to load more" footer waits below it, clipped).
        // The shop on show (the pager keeps its neighbours made, off the window, and they get the same answer).
        val cars = shops().first { it.isResumed && it.adapter.items.size == 2 }
        // (SmartRefreshLayout keeps the list moved down until its first refresh has finished, by real time.)
        assertTrue(runUntil { cars.binding!!.refreshLayout.state == com.scwang.smart.refresh.layout.constant.RefreshState.None })
        val carTabs = (mall.childFragmentManager.fragments.filterIsInstance<MallPageFragment>().first { it.fatherPage == 0 }.binding as app.binding.CoinPagerBinding).tabLayout
        assertEquals("ok", reach(carTabs.getTabAt(1)!!.view))
        val card = cars.binding!!.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("ok", reach(card))
        val coin = card.findViewById<android.view.View>(com.nw.nawa.voice.R.id.iv_coin)!!
        assertTrue("the card's coin: ${coin.width} x ${coin.height}", coin.isShown && coin.width > 0 && coin.height > 0)
        assertEquals(listOf<String>(), overlaps(cars.requireView()).filterNot { it.contains("Pull up to load more") })
        // The title bar's and the tabs' words lie apart from each other and from the shop's.
        assertEquals(listOf<String>(), overlaps(mall.requireView()).filterNot { it.contains("Pull up to load more") })

        fingerTap(headwear)
        assertTrue(runUntil { views.viewPager.currentItem == 1 && backEnd.requestsTo("/headwear/listMallByType").isNotEmpty() })
        // The tabs' words, picked (white) and not (60% white), read on what lies behind them (4.5:1).
        assertEquals(listOf<CharSequence>(), (0..4).map { views.tabLayout.getTabAt(it)!!.customView!!.findViewById<android.widget.TextView>(com.nw.nawa.voice.R.id.tv_tab_title)!! }
            .filter { contrastOf(it) < 4.5 }.map { it.text })

        fingerTap(views.tvAction)
        assertTrue(runUntil { (activity.topPage() as? MallMineFragment)?.binding != null })
        val items = (activity.topPage() as MallMineFragment).binding as app.binding.ProfilePagerBinding
        idleMain()
        val ownHeadwear = items.tabLayout.getTabAt(1)!!.view
        for (control in listOf(items.ivBack, items.ivAction, items.tabLayout.getTabAt(0)!!.view, ownHeadwear))
            assertEquals("ok", reach(control))
        fingerTap(ownHeadwear)
        assertTrue(runUntil { items.viewPager.currentItem == 1 && backEnd.requestsTo("/headwear/user/list").isNotEmpty() })
    }
}
