package app.svip3

import android.graphics.Rect
import android.view.View
import app.binding.SVipSlideBinding
import app.web.AgentWebFragment
import com.nw.nawa.voice.support.AppTestSupport.runUntil
import com.nw.nawa.voice.support.AppTestSupport.idleMain
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
import com.nw.nawa.voice.support.openSvip
import com.nw.nawa.voice.support.fingerTap
import com.nw.nawa.voice.support.reach
import com.nw.nawa.voice.support.topPage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The SVIP page's slide-in panel: it opens with the page, in the window (the screen's width, 188dp tall, 240dp from
 * the top), and hides the page's tab to bring it back; its close, gift and detail buttons take a finger; closing it
 * shows that tab again, and the tab opens the panel anew.
 */
@RunWith(RobolectricTestRunner::class)
class SVipSlideDialogTest {

    private val backEnd = FakeBackEnd()

    @After
    fun stop() {
        backEnd.shutdown()
        app.vap.LazyFactory.sidUrl = null
    }

    /** The panel once it shows, laid out: it lies inside the window and its three buttons take a finger. */
    private fun shownPanel(slide: SVipSlideDialog): SVipSlideBinding {
        assertTrue(runUntil { slide.isShowing })
        idleMain()
        val panel = slide.mViewBinding as SVipSlideBinding
        val window = Rect(0, 0, slide.rootView.width, slide.rootView.height)
        val at = IntArray(2).also { panel.root.getLocationInWindow(it) }
        val box = Rect(at[0], at[1], at[0] + panel.root.width, at[1] + panel.root.height)
        assertTrue("panel $box, window $window", !box.isEmpty && window.contains(box))
        for (control in listOf(panel.closeView, panel.giftView, panel.detailView))
            assertEquals("ok", reach(control))
        return panel
    }

    @Test
    fun aClosedPanelLeavesATabThatBringsItBack() {
        val (_, page) = backEnd.openSvip()
        val back = page.binding!!.svipBackView
        val slide = page.popupDialog!!
        assertTrue(runUntil { slide.isShowing })
        assertEquals(View.GONE, back.visibility)

        val panel = shownPanel(slide)
        for (control in listOf(panel.closeView, panel.giftView, panel.detailView))
            assertTrue(control.width > 0 && control.height > 0 && (control as android.widget.ImageView).drawable != null)
        // The finger starts the close (the page would close the panel by itself only 5 s after it opens).
        fingerTap(panel.closeView)
        assertNotEquals(1, slide.status)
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

    @Test
    fun thePanelsGiftButtonOpensTheSvipGiftPageByFinger() {
        val (activity, page) = backEnd.openSvip()
        val slide = page.popupDialog!!
        fingerTap(shownPanel(slide).giftView)
        val gift = activity.topPage()
        assertTrue("top page: $gift", gift is AgentWebFragment)
        assertTrue((gift as AgentWebFragment).getUrl(), gift.getUrl().contains("#/svip/gift"))
        assertTrue(runUntil { !slide.isShowing })
    }

    @Test
    fun thePanelsDetailButtonOpensTheSidLinkByFinger() {
        backEnd.answer("/user/svip/getSvipSid", ok("""{"sidUrl":"#/svip/sid"}"""))
        val (activity, page) = backEnd.openSvip("/user/svip/getSvipSid")
        assertTrue(runUntil { app.vap.LazyFactory.sidUrl == "#/svip/sid" })
        val slide = page.popupDialog!!
        fingerTap(shownPanel(slide).detailView)
        val sid = activity.topPage()
        assertTrue("top page: $sid", sid is AgentWebFragment)
        assertTrue((sid as AgentWebFragment).getUrl(), sid.getUrl().contains("#/svip/sid"))
        assertTrue(runUntil { !slide.isShowing })
    }
}
