package app.mall.mine

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.binding.MallConfirmDialogBinding
import app.popup2.MallConfirmDialog
import app.utils.CommonUtils
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.AppTestSupport.idleMain
import com.nw.nawa.voice.support.AppTestSupport.launchMain
import com.nw.nawa.voice.support.AppTestSupport.runUntil
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
import com.nw.nawa.voice.support.findShown
import com.nw.nawa.voice.support.layOutScreen
import com.nw.nawa.voice.support.openMeTab
import com.nw.nawa.voice.support.openShop
import com.nw.nawa.voice.support.tapShown
import com.nw.nawa.voice.support.RoomEffects
import com.nw.nawa.voice.support.swipeUp
import com.nw.nawa.voice.support.topPage
import com.scwang.smart.refresh.layout.constant.RefreshState
import fragments.FragmentFinder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The mall's headwear shop: it lists /headwear/listMallByType; choosing an item and confirming the buy dialog sends /headwear/purse for it, tells of the purchase and puts the headwear on. */
@RunWith(RobolectricTestRunner::class)
class MallSecondFragmentTest {

    private val backEnd = FakeBackEnd()

    @After
    fun stop() = backEnd.shutdown()

    /** Like awaitMain, letting the main looper's clock run on (pull-to-refresh starts and animates on it). */
    private fun awaitSettled(done: () -> Boolean) = awaitMain {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        done()
    }

    private fun layOut(view: View) {
        view.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)
        )
        view.layout(0, 0, 1080, 1920)
        idleMain()
    }

    private fun findConfirm(view: View): MallConfirmDialog? {
        if (view is MallConfirmDialog) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findConfirm(view.getChildAt(i))?.let { return it }
        return null
    }

    private fun shops(fragment: Fragment): List<MallSecondFragment> =
        fragment.childFragmentManager.fragments.filterIsInstance<MallSecondFragment>()

    /** Opens the headwear shop as the mall shows it, chooses its second item and confirms the buy dialog. */
    private fun buyTheSecondHeadwear(): android.app.Activity {
        backEnd.answer("/headwear/listMallByType", ok("""[{"headwearId":41,"headwearName":"Crown","goldPrice":300,"effectiveTime":7},{"headwearId":42,"headwearName":"Halo","goldPrice":500,"effectiveTime":30}]"""))
        val activity = launchMain()
        backEnd.start()
        activity.showFragment(CommonUtils.newPageFragment(1))
        idleMain()
        val page = FragmentFinder.getTopFragment(activity.supportFragmentManager, 0) as MallPageFragment
        layOut(page.requireView())
        assertTrue("requests: ${backEnd.requests.map { it.path }}", awaitSettled { shops(page).any { it.subPage == 0 } })
        val shop = shops(page).first { it.subPage == 0 }
        assertEquals(1, shop.fatherPage)
        assertTrue("requests: ${backEnd.requests.map { it.path }}", awaitSettled { shop.adapter.items.size == 2 })
        val list = shop.binding!!.recyclerView
        layOut(list)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idleMain()
        assertEquals(42, shop.shopEntity?.headwearId)

        shop.binding!!.tvSecondaryAction.performClick()
        idleMain()
        val dialog = findConfirm(activity.window.decorView)
        assertNotNull("the buy dialog opens", dialog)
        (dialog!!.mViewBinding as MallConfirmDialogBinding).tvConfirm.performClick()
        return activity
    }

    @Test
    fun buyingTheChosenHeadwearSendsItsIdAndPutsItOn() {
        backEnd.answer("/headwear/purse", ok("{}"))
        backEnd.answer("/headwear/use", ok("{}"))
        val activity = buyTheSecondHeadwear()

        assertTrue(awaitMain { backEnd.requestsTo("/headwear/use").isNotEmpty() })
        val purchase = backEnd.requestsTo("/headwear/purse").single()
        assertEquals(42, FakeBackEnd.dataOf(purchase).get("headwearId").asInt)
        assertEquals(42, FakeBackEnd.dataOf(backEnd.requestsTo("/headwear/use").single()).get("headwearId").asInt)
        assertEquals(activity.getString(com.nw.nawa.voice.R.string.mall_purchase_success), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aPurchaseRefusedForWantOfCoinsAsksForTheTopUpAndPutsNothingOn() {
        backEnd.answer("/headwear/purse", """{"code":2103,"msg":"not enough coins","data":null}""")
        val topUps = java.util.concurrent.atomic.AtomicInteger()
        com.jeremyliao.liveeventbus.LiveEventBus.get(com.nw.nawa.voice.global.EventShowTopUpDialog::class.java)
            .observeForever(androidx.lifecycle.Observer { topUps.incrementAndGet() })
        buyTheSecondHeadwear()

        assertTrue(awaitMain { topUps.get() == 1 })
        assertEquals(1, backEnd.requestsTo("/headwear/purse").size)
        assertTrue(backEnd.requestsTo("/headwear/use").isEmpty())
    }

    /** Each headwear card's "Preview" shows the headwear; below the list, "Send" opens the friend picker for the chosen card and "Buy" asks to confirm its purchase. */
    @Test
    fun previewSendAndBuyShowTheirWordsAndActOnATap() {
        backEnd.answer("/headwear/listMallByType", ok("""[{"headwearId":41,"headwearName":"Crown","goldPrice":300,"effectiveTime":7},{"headwearId":42,"headwearName":"Halo","goldPrice":500,"effectiveTime":30}]"""))
        backEnd.answer("/fans/listFriend", ok("[]"))
        val (activity, shop) = backEnd.openShop(1, 0)
        assertTrue(runUntil { shop.adapter.items.size == 2 && shop.binding!!.refreshLayout.state == RefreshState.None })
        val page = shop.requireView() as ViewGroup
        layOutScreen(page)
        val b = shop.binding!!
        val preview = b.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(com.nw.nawa.voice.R.id.rl_retry)!!
        val below = IntArray(2).also { b.recyclerView.getLocationInWindow(it) }[1] + b.recyclerView.height
        for ((view, word) in listOf(preview to "Preview", b.tvPrimaryAction to "Send", b.tvSecondaryAction to "Buy")) {
            assertEquals(listOf(word), RoomEffects.shownTexts(view).filter { it.isNotEmpty() })
            assertTrue("$word: ${view.width} x ${view.height}", view.width > 0 && view.height > 0 && view.isShown)
        }
        assertTrue(IntArray(2).also { b.tvSecondaryAction.getLocationInWindow(it) }[1] >= below)

        tapShown(page, preview)
        assertNotNull("the preview shows", findShown(activity.window.decorView, app.dialog.preview.HeadWearPreviewDialog::class.java))
        b.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idleMain()
        tapShown(page, b.tvSecondaryAction)
        assertNotNull("buy asks to confirm", findShown(activity.window.decorView, MallConfirmDialog::class.java))
        tapShown(page, b.tvPrimaryAction)
        assertTrue("send opens the friend picker", awaitMain { backEnd.requestsTo("/fans/listFriend").isNotEmpty() })
    }

    /** A full page of 20 cars (more may follow) for the Vehicles tab's first list; the other lists are empty. */
    private fun answerAFullPageOfCars() {
        val cars = ok((1..20).joinToString(",", "[", "]") { """{"giftCarId":$it,"goldPrice":10,"effectiveTime":7}""" })
        backEnd.answer("/giftCar/listMallByType") { if (FakeBackEnd.dataOf(it).get("type").asInt == 0) cars else ok("[]") }
    }

    /**
     * A full list settles: once the window has laid the shop out at its own size and gone quiet, a layout the list
     * asks for (as a change of its cards does) lays it out at its own size only; laid out at another size first (0),
     * it dropped its cards and bound new ones, which asked for the next pass without end.
     */
    @Test
    fun aFullListSettlesAndItsWindowStopsLayingOut() {
        answerAFullPageOfCars()
        val (activity, shop) = backEnd.openShop(0, 0)
        val list = shop.binding!!.recyclerView
        var passes = 0
        activity.window.decorView.viewTreeObserver.addOnGlobalLayoutListener { passes++ }
        var seen = -1
        assertTrue(runUntil {
            (passes == seen && list.childCount > 0 && shop.binding!!.refreshLayout.state == RefreshState.None).also { seen = passes }
        })
        val heights = mutableSetOf<Int>()
        list.addOnLayoutChangeListener { view, _, _, _, _, _, _, _, _ -> heights += view.height }
        list.requestLayout()
        repeat(10) { org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20)) }
        assertEquals(setOf(list.height), heights)
        assertTrue(list.height > 0 && list.childCount > 0)
    }

    /**
     * The mall as the "me" tab's mall entry opens it, at the window's own size: the Vehicles tab's first list asks
     * for page 1 once and shows its cards, and a finger swiping up the list past its end asks for page 2 (the list
     * sits inside its refresh layout).
     */
    @Test
    fun theFirstListAsksOnceAndTheNextPageOnASwipePastItsEnd() {
        answerAFullPageOfCars()
        val (activity, mine) = backEnd.openMeTab()
        mine.binding!!.mallEntry.performClick()
        assertTrue(runUntil { (activity.topPage() as? app.ui2.MallFragment)?.binding != null })
        val mall = activity.topPage() as app.ui2.MallFragment
        fun list() = mall.childFragmentManager.fragments.filterIsInstance<MallPageFragment>().firstOrNull { it.fatherPage == 0 }
            ?.let { shops(it).firstOrNull { shop -> shop.subPage == 0 } }
        fun pages() = backEnd.requestsTo("/giftCar/listMallByType").map { FakeBackEnd.dataOf(it) }
            .filter { it.get("type").asInt == 0 }.map { it.get("pageNo").asInt }
        // The swipe waits for the first page's refresh to have finished: the layout takes no drag until then.
        assertTrue("pages: ${pages()}", runUntil {
            list()?.adapter?.items?.size == 20 && list()!!.binding!!.recyclerView.childCount > 0 && list()!!.binding!!.refreshLayout.state == RefreshState.None
        })
        assertEquals(listOf(1), pages())

        // The mall's list is short in the window: the finger goes on far past its end.
        swipeUp(activity.window.decorView, list()!!.binding!!.recyclerView, steps = 100)

        assertTrue("pages: ${pages()}", runUntil { 2 in pages() })
        assertEquals(listOf(1, 2), pages())
    }
}
