package app.web

import app.session.UserSession
import com.nw.nawa.voice.business.login.bean.LoginEntity
import android.content.DialogInterface
import android.net.http.SslCertificate
import android.net.http.SslError
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebView
import app.main.MainFragment
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.AppTestSupport.idleMain
import com.nw.nawa.voice.support.AppTestSupport.launchMain
import com.nw.nawa.voice.support.FakeBackEnd
import fragments.FragmentFinder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.Date

/**
 * A web page as the "me" tab's levels entry opens it: the page's path under the domain setting, with the app language, loaded in the page's web view;
 * the session ticket its script asks the app's bridge for, and a page whose certificate fails.
 */
@RunWith(RobolectricTestRunner::class)
class AgentWebFragmentTest {

    private val backEnd = FakeBackEnd()

    @After
    fun stop() = backEnd.shutdown()

    private fun webViewIn(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webViewIn(view.getChildAt(it)) }
        else -> null
    }

    /** Signed in, the "me" tab's levels entry opens a page: the page on top then. */
    private fun openLevelsPage(): Any? {
        UserSession.saveLogin(LoginEntity("a", "n", "r", "bearer", 1001, "ticket-1001", false))
        backEnd.start()
        val activity = launchMain()
        // Signed in, the launcher shows the main page.
        assertTrue(awaitMain { FragmentFinder.getTopFragment(activity.supportFragmentManager, 0) is MainFragment })
        idleMain()
        val main = activity.findFragment(MainFragment::class.java)!!
        main.binding!!.meTab.root.performClick()
        idleMain()

        main.meFragment!!.binding!!.levelsEntry.performClick()
        idleMain()
        return FragmentFinder.getTopFragment(activity.supportFragmentManager, 0)
    }

    @Test
    fun theLevelsEntryLoadsTheLevelsPageFromTheChosenDomain() {
        val page = openLevelsPage()
        val domain = backEnd.server.url("/").toString().trimEnd('/')
        assertTrue("top page: $page", page is AgentWebFragment)
        page as AgentWebFragment
        assertTrue(page.getUrl(), page.getUrl().startsWith("$domain/#/levels?lang="))
        val web = assertNotNull(webViewIn(page.getContainer())).let { webViewIn(page.getContainer())!! }
        assertTrue(awaitMain { shadowOf(web).lastLoadedUrl != null })
        assertEquals(page.getUrl(), shadowOf(web).lastLoadedUrl)
    }

    /** The levels page's web view, which from then on runs a phone's page load callbacks. */
    private fun levelsPageWebView(): WebView {
        val page = openLevelsPage() as AgentWebFragment
        return webViewIn(page.getContainer())!!.also { shadowOf(it).performSuccessfulPageLoadClientCallbacks() }
    }

    /** What the script of the page at [url], loaded in [web], gets from the app's "nawa" bridge (called on another thread, as a script's call comes) for "getTicket". */
    private fun ticketAt(web: WebView, url: String): String {
        web.loadUrl(url)
        idleMain()
        val bridge = shadowOf(web).getJavascriptInterface("nawa") as app.bridge.JavaScriptHandler
        var ticket = ""
        Thread { ticket = bridge.call("""{"action":"getTicket"}""") }.apply { start(); join() }
        return ticket
    }

    @Test
    fun theSessionTicketGoesToThePagesOfTheAppsDomainOnly() {
        val web = levelsPageWebView()
        val levels = shadowOf(web).lastLoadedUrl

        assertEquals("ticket-1001", ticketAt(web, levels))
        assertEquals("", ticketAt(web, "https://partner.example/events"))
    }

    @Test
    fun aPageWhoseCertificateFailsStaysUnloadedWhenTheUserTapsContinue() {
        val web = levelsPageWebView()
        val answers = mutableListOf<String>()
        val handler = object : SslErrorHandler() {
            override fun proceed() { answers += "proceed" }
            override fun cancel() { answers += "cancel" }
        }
        val url = "https://partner.example/events"
        val error = SslError(SslError.SSL_UNTRUSTED, SslCertificate("partner.example", "partner.example", Date(), Date()), url)

        shadowOf(web).webViewClient.onReceivedSslError(web, handler, error)
        idleMain()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleMain()

        assertEquals(listOf("cancel"), answers)
    }
}
