package app.svip3

import android.view.View
import app.binding.SVipPreviewBinding
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.AppTestSupport.idleMain
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
import com.nw.nawa.voice.support.findShown
import com.nw.nawa.voice.support.openSvip
import com.nw.nawa.voice.support.closeSvipSlide
import com.nw.nawa.voice.support.fingerTap
import com.nw.nawa.voice.support.fingerTapLater
import com.nw.nawa.voice.support.AppTestSupport.runUntil
import com.nw.nawa.voice.support.overlaps
import com.nw.nawa.voice.support.reach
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
        closeSvipSlide(page)
        assertTrue(awaitMain { grid.findViewHolderForAdapterPosition(2) != null })
        // Each privilege cell in the window takes a finger at its middle (no neighbour covers it).
        val tab = android.graphics.Rect().also { levels.requireView().getGlobalVisibleRect(it) }
        val inWindow = (0 until grid.adapter!!.itemCount).mapNotNull { grid.findViewHolderForAdapterPosition(it)?.itemView }.filter {
            val at = IntArray(2).also { a -> it.getLocationInWindow(a) }
            tab.contains(at[0] + it.width / 2, at[1] + it.height / 2)
        }
        assertTrue("cells in the window: ${inWindow.size}", inWindow.size >= 3)
        for (cell in inWindow) assertEquals("ok", reach(cell))
        fingerTap(grid.findViewHolderForAdapterPosition(2)!!.itemView)

        val preview = findShown(activity.window.decorView, SVipPreviewDialog::class.java)
        assertNotNull("the preview opens", preview)
        assertEquals(3, preview!!.year)
        assertEquals(2, preview.pageIndex)
        val pager = (preview.mViewBinding as SVipPreviewBinding).bannerPager
        assertEquals(app.jalrinia.AppUtils.getSvipPrizes(3).size, pager.adapter!!.itemCount)
        assertTrue(awaitMain { pager.currentItem == 2 })
        // Previous and next take a finger; the privilege's name and description lie apart.
        idleMain()
        val views = preview.mViewBinding as SVipPreviewBinding
        assertEquals("ok", reach(views.previousView))
        assertEquals("ok", reach(views.nextView))
        assertEquals(listOf<String>(), overlaps(views.root))
        // The picked privilege shows with its words; next and previous by finger page through them.
        val prizes = app.jalrinia.AppUtils.getSvipPrizes(3)
        fun words(at: Int) = listOf(prizes[at].prizeName, prizes[at].prizeContent).map { activity.getString(it) }
        assertTrue(seenTexts(pager).toString(), seenTexts(pager).containsAll(words(2)))
        fingerTapLater(views.nextView)
        assertTrue(seenTexts(pager).toString(), runUntil { pager.currentItem == 3 && seenTexts(pager).containsAll(words(3)) })
        fingerTapLater(views.previousView)
        assertTrue(seenTexts(pager).toString(), runUntil { pager.currentItem == 2 && seenTexts(pager).containsAll(words(2)) })
    }

    /** The texts under [root] that show some of themselves in the window. */
    private fun seenTexts(root: View): List<String> =
        if (!root.isShown) emptyList()
        else if (root is android.widget.TextView) listOfNotNull(root.text.toString().takeIf { root.getGlobalVisibleRect(android.graphics.Rect()) })
        else if (root is android.view.ViewGroup) (0 until root.childCount).flatMap { seenTexts(root.getChildAt(it)) }
        else emptyList()
}
