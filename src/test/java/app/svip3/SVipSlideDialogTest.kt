package app.svip3

import android.view.View
import app.binding.SVipSlideBinding
import com.nw.nawa.voice.support.AppTestSupport.runUntil
import com.nw.nawa.voice.support.AppTestSupport.idleMain
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.openSvip
import com.nw.nawa.voice.support.fingerTap
import com.nw.nawa.voice.support.reach
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The SVIP page's slide-in panel: it opens with the page and hides the page's tab to bring it back; closing it
 * shows that tab again, and the tab opens the panel anew.
 */
@RunWith(RobolectricTestRunner::class)
class SVipSlideDialogTest {

    private val backEnd = FakeBackEnd()

    @After
    fun stop() = backEnd.shutdown()

    @Test
    fun aClosedPanelLeavesATabThatBringsItBack() {
        val (_, page) = backEnd.openSvip()
        val back = page.binding!!.svipBackView
        val slide = page.popupDialog!!
        assertTrue(runUntil { slide.isShowing })
        assertEquals(View.GONE, back.visibility)

        idleMain()
        // The panel's buttons have their size and picture (the panel itself is placed by PositionPopup, at the x the
        // page passes, the screen's width: see the report of issue 63).
        val panel = slide.mViewBinding as SVipSlideBinding
        for (control in listOf(panel.closeView, panel.giftView, panel.detailView))
            assertTrue(control.width > 0 && control.height > 0 && (control as android.widget.ImageView).drawable != null)
        panel.closeView.performClick()
        assertTrue(runUntil { !slide.isShowing && back.visibility == View.VISIBLE })

        // The page's bars take a finger once the panel is gone: close, music, info, the panel's tab and the three page buttons.
        val bars = page.binding!!
        for (control in listOf(bars.btnClose, bars.actionButton, bars.infoButton, back, bars.buttonLeft, bars.buttonRight, bars.buttonModel))
            assertEquals("ok", reach(control))
        fingerTap(back)
        val again = page.popupDialog!!
        assertNotSame(slide, again)
        assertTrue(runUntil { again.isShowing })
        assertEquals(View.GONE, back.visibility)
    }
}
