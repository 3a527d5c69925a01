package app.common.dialog

import android.view.View
import android.webkit.WebView
import app.main.MainFragment
import app.session.UserSession
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nw.nawa.voice.business.login.bean.LoginEntity
import com.nw.nawa.voice.global.EventShowWebDialog
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.AppTestSupport.launchMain
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.RoomPages.Companion.find
import fragments.FragmentFinder
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A page asks for a web dialog (EventShowWebDialog): the dialog loads the page's address, and the page's "close" closes it. */
@RunWith(RobolectricTestRunner::class)
class WebPopupDialogTest {

    private val backEnd = FakeBackEnd()

    @After
    fun stop() = backEnd.shutdown()

    @Test
    fun theWebDialogLoadsItsPageAndClosesWhenThePageAsks() {
        UserSession.saveLogin(LoginEntity("a", "n", "r", "bearer", 7, "ticket-7", false))
        backEnd.start()
        val main = launchMain()
        assertTrue(awaitMain { FragmentFinder.getTopFragment(main.supportFragmentManager, 0) is MainFragment })

        LiveEventBus.get(EventShowWebDialog::class.java).post(EventShowWebDialog("https://h5.test/game"))
        val decor = main.window.decorView
        assertTrue(awaitMain { find(decor, WebPopupDialog::class.java) != null })
        val dialog = find(decor, WebPopupDialog::class.java)!!
        val web = find(dialog, WebView::class.java)!!
        val loaded = shadowOf(web).lastLoadedUrl
        assertTrue(loaded, loaded.startsWith("https://h5.test/game"))

        dialog.webCallback.android("close")
        assertTrue(awaitMain { find(decor, WebPopupDialog::class.java) == null })
        assertFalse(dialog.isShow)
    }
}
