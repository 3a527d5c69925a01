package app.main

import android.view.View
import android.view.ViewGroup
import app.binding.WebShareBinding
import app.session.UserSession
import app.share.WebShareDialog
import app.share.WebShareFragment
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nw.nawa.voice.business.login.bean.LoginEntity
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.AppTestSupport.idleMain
import com.nw.nawa.voice.support.AppTestSupport.launchMain
import com.nw.nawa.voice.support.AppTestSupport.runUntil
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.webview.web.EventOpenWebShareDialog
import fragments.FragmentFinder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The main page's answer to the share sheet a web page opens (ThemeAndVersionHandler kind 0): the sheet's search
 * button opens the full share page, which searches for what was typed in the sheet.
 */
@RunWith(RobolectricTestRunner::class)
class ThemeAndVersionHandlerTest {

    private val backEnd = FakeBackEnd()

    @After
    fun stop() = backEnd.shutdown()

    private fun findSheet(view: View): WebShareDialog? {
        if (view is WebShareDialog) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findSheet(view.getChildAt(i))?.let { return it }
        return null
    }

    @Test
    fun theSheetsSearchOpensTheSharePageWithTheTypedText() {
        UserSession.saveLogin(LoginEntity("a", "n", "r", "bearer", 1001, "ticket-1001", false))
        backEnd.start()
        val activity = launchMain()
        assertTrue(awaitMain { FragmentFinder.getTopFragment(activity.supportFragmentManager, 0) is MainFragment })
        LiveEventBus.get(EventOpenWebShareDialog::class.java).post(EventOpenWebShareDialog())
        idleMain()
        assertTrue(awaitMain { findSheet(activity.window.decorView)?.mViewBinding != null })
        val sheet = findSheet(activity.window.decorView)!!
        val shown = sheet.mViewBinding as WebShareBinding

        shown.input.setText("Ali")
        shown.icon3.performClick()

        assertTrue(runUntil { FragmentFinder.getTopFragment(activity.supportFragmentManager, 0) is WebShareFragment })
        val page = FragmentFinder.getTopFragment(activity.supportFragmentManager, 0) as WebShareFragment
        assertEquals("Ali", page.searchText)
        assertTrue(runUntil { page.binding?.searchText?.text?.toString() == "Ali" })
        assertTrue(runUntil { findSheet(activity.window.decorView) == null })
    }
}
