package app.mall.mine

import android.view.View
import android.view.ViewGroup
import app.binding.MallConfirmDialogBinding
import app.popup2.MallConfirmDialog
import app.utils.CommonUtils
import com.nw.nawa.voice.R
import com.nw.nawa.voice.support.AppTestSupport.idleMain
import com.nw.nawa.voice.support.AppTestSupport.launchMain
import com.nw.nawa.voice.support.AppTestSupport.runUntil
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.FakeBackEnd.Companion.dataOf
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

/** The mall's floating screen shop: a bought floating screen is told of, and not put on right away as other items are. */
@RunWith(RobolectricTestRunner::class)
class PurchaseActionTest {

    private val backEnd = FakeBackEnd()

    @After
    fun stop() = backEnd.shutdown()

    private fun findConfirm(view: View): MallConfirmDialog? {
        if (view is MallConfirmDialog) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findConfirm(view.getChildAt(i))?.let { return it }
        return null
    }

    private fun layOut(view: View) {
        view.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)
        )
        view.layout(0, 0, 1080, 1920)
        idleMain()
    }

    @Test
    fun aBoughtFloatingScreenIsToldAndNotPutOn() {
        backEnd.answer("/floatingScreen/listMallByType", ok("""[{"floatingScreenId":51,"floatingScreenName":"Comet","goldPrice":800,"effectiveTime":7}]"""))
        backEnd.answer("/floatingScreen/purse", ok("{}"))
        backEnd.answer("/floatingScreen/use", ok("{}"))
        backEnd.start()
        val activity = launchMain()
        activity.showFragment(CommonUtils.newPageFragment(5))
        idleMain()
        val page = FragmentFinder.getTopFragment(activity.supportFragmentManager, 0) as MallPageFragment
        layOut(page.requireView())
        val shop = { page.childFragmentManager.fragments.filterIsInstance<MallSecondFragment>().firstOrNull { it.subPage == 0 } }
        assertTrue("the floating screens come in: ${backEnd.requests.map { it.path }}", runUntil { shop()?.adapter?.items?.size == 1 })
        val list = shop()!!.binding!!.recyclerView
        layOut(list)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idleMain()
        shop()!!.binding!!.tvSecondaryAction.performClick()
        idleMain()
        val dialog = findConfirm(activity.window.decorView)
        assertNotNull("the buy dialog opens", dialog)

        (dialog!!.mViewBinding as MallConfirmDialogBinding).tvConfirm.performClick()

        assertTrue(runUntil { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.mall_purchase_success) })
        assertEquals(51, dataOf(backEnd.requestsTo("/floatingScreen/purse").single()).get("floatingScreenId").asInt)
        assertTrue(backEnd.requestsTo("/floatingScreen/use").isEmpty())
    }
}
