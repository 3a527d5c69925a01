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
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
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
}
