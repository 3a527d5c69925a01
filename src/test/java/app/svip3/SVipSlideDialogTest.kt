package app.svip3

import android.view.View
import app.binding.SVipSlideBinding
import com.nw.nawa.voice.support.AppTestSupport.runUntil
import com.nw.nawa.voice.support.AppTestSupport.idleMain
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.openSvip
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

        (slide.mViewBinding as SVipSlideBinding).closeView.performClick()
        assertTrue(runUntil { !slide.isShowing && back.visibility == View.VISIBLE })

        back.performClick()
        idleMain()
        val again = page.popupDialog!!
        assertNotSame(slide, again)
        assertTrue(runUntil { again.isShowing })
        assertEquals(View.GONE, back.visibility)
    }
}
