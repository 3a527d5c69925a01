package app.svip3

import android.view.View
import app.binding.SVipPreviewBinding
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.AppTestSupport.idleMain
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
import com.nw.nawa.voice.support.findShown
import com.nw.nawa.voice.support.openSvip
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A privilege's preview: tapping a privilege on the SVIP levels tab opens the preview of that level's privileges
 * (SVipPrizeAdapter's pages), on the one tapped.
 */
@RunWith(RobolectricTestRunner::class)
class SVipPreviewDialogTest {

    private val backEnd = FakeBackEnd()

    @After
    fun stop() = backEnd.shutdown()

    @Test
    fun aTappedPrivilegeOpensItsLevelsPreviewOnIt() {
        backEnd.answer("/user/getUserInfo", ok("""{"uid":1001,"appNoStr":"880011","nick":"Mona","svipLevel":3}"""))
        val (activity, page) = backEnd.openSvip()
        assertTrue(awaitMain { app.session.UserSession.currentUser?.svipLevel == 3 })
        val levels = page.vipTabFragment!!
        val grid = levels.binding!!.svipLevelRv
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        grid.layout(0, 0, 1080, grid.measuredHeight)
        idleMain()

        grid.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        idleMain()

        val preview = findShown(activity.window.decorView, SVipPreviewDialog::class.java)
        assertNotNull("the preview opens", preview)
        assertEquals(3, preview!!.year)
        assertEquals(2, preview.pageIndex)
        val pager = (preview.mViewBinding as SVipPreviewBinding).bannerPager
        assertEquals(app.jalrinia.AppUtils.getSvipPrizes(3).size, pager.adapter!!.itemCount)
        assertTrue(awaitMain { pager.currentItem == 2 })
    }
}
