package app.dialog.preview

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import app.bridge.JavaScriptHandler
import app.handler.CacheDirs
import app.main.MainFragment
import app.popup.BasePopup
import app.session.UserSession
import app.web.AgentWebFragment
import com.nw.nawa.voice.business.login.bean.LoginEntity
import com.nw.nawa.voice.business.main.MainActivity
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.AppTestSupport.idleMain
import com.nw.nawa.voice.support.AppTestSupport.launchMain
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.FakeBackEnd.Companion.dataOf
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
import fragments.FragmentFinder
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/**
 * A web page's gift previews: the page asks the app's "nawa" bridge to play a custom gift or an agency gift, and
 * the main page shows that gift's preview, which fetches the gift's video; its "uploadLog" call uploads the app's logs.
 */
@RunWith(RobolectricTestRunner::class)
class WebGiftPreviewDialogsTest {

    private val backEnd = FakeBackEnd()

    @After
    fun stop() = backEnd.shutdown()

    private fun webViewIn(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webViewIn(view.getChildAt(it)) }
        else -> null
    }

    private fun <T : BasePopup> findShown(view: View, type: Class<T>): T? {
        if (type.isInstance(view) && type.cast(view).isShow) return type.cast(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) findShown(view.getChildAt(i), type)?.let { return it }
        return null
    }

    /** Signs in, opens the "me" tab's levels page and gives the app bridge its web view offers the page's script. */
    private fun openWebPage(): Pair<MainActivity, JavaScriptHandler> {
        UserSession.saveLogin(LoginEntity("a", "n", "r", "bearer", 1001, "ticket-1001", false))
        backEnd.start()
        val activity = launchMain()
        assertTrue(awaitMain { FragmentFinder.getTopFragment(activity.supportFragmentManager, 0) is MainFragment })
        idleMain()
        val main = activity.findFragment(MainFragment::class.java)!!
        main.binding!!.meTab.root.performClick()
        idleMain()
        main.meFragment!!.binding!!.levelsEntry.performClick()
        idleMain()
        val page = FragmentFinder.getTopFragment(activity.supportFragmentManager, 0) as AgentWebFragment
        val web = webViewIn(page.getContainer())!!
        return activity to shadowOf(web).getJavascriptInterface("nawa") as JavaScriptHandler
    }

    @Test
    fun aCustomGiftAskedForByThePageIsPreviewedWithItsVideo() {
        val (activity, bridge) = openWebPage()
        val video = backEnd.server.url("/fx/custom-gift.mp4").toString()

        bridge.call("""{"action":"playCustomGift","data":{"customLevel":1,"customAvatar":"","customNick":"Mona","mp4Url":"$video"}}""")
        idleMain()

        val dialog = findShown(activity.window.decorView, CustomGiftPreviewDialog::class.java)
        assertNotNull("the page's custom gift is previewed", dialog)
        assertEquals(video, dialog!!.mediaUrl)
        assertTrue("the gift's video is fetched", awaitMain { backEnd.requestsTo("/fx/custom-gift.mp4").isNotEmpty() })
    }

    @Test
    fun anAgencyGiftAskedForByThePageIsPreviewedWithItsVideo() {
        val (activity, bridge) = openWebPage()
        val video = backEnd.server.url("/fx/agency-gift.mp4").toString()
        // A video the renderer can play: a failed one closes the preview.
        backEnd.serve("/fx/agency-gift.mp4", com.nw.nawa.voice.support.RoomEffects.video(5, 500))

        bridge.call("""{"action":"playAgencyGift","data":{"agencyLevel":2,"laborUnionId":31,"laborName":"Falcons","mp4Url":"$video"}}""")
        idleMain()

        val dialog = findShown(activity.window.decorView, AgencyGiftPreviewDialog::class.java)
        assertNotNull("the page's agency gift is previewed", dialog)
        assertEquals(video, dialog!!.mediaUrl)
        assertEquals("Falcons", dialog.label)
        assertTrue("the gift's video is fetched", awaitMain { backEnd.requestsTo("/fx/agency-gift.mp4").isNotEmpty() })
    }

    /** Has the page call "uploadLog" (IndexedSupplier 17) with two log files in the app's log folder: the zip of the
     * logs (in the app's cache folder, kept from the first test of the run) goes to /user/file/upload. */
    private fun uploadLogs(): File {
        val (_, bridge) = openWebPage()
        val logs = File(CacheDirs.getLogDir()).apply { mkdirs() }
        File(logs, "app-1.log").writeText("first log")
        File(logs, "app-2.log").writeText("second log")
        val zip = File(CacheDirs.cacheRoot, "zip/log.zip").apply { delete() }
        bridge.call("""{"action":"uploadLog","data":{}}""")
        assertTrue("the zip is uploaded", awaitMain { backEnd.requestsTo("/user/file/upload").isNotEmpty() })
        val sent = backEnd.requestsTo("/user/file/upload").single().body.clone().readUtf8()
        assertTrue(sent, listOf("log.zip", "app-1.log", "app-2.log").all { it in sent })
        return zip
    }

    @Test
    fun thePagesUploadLogCallUploadsTheZippedLogsAndPostsTheirUrl() {
        backEnd.answer("/user/file/upload", ok("""{"fileName":"log.zip","url":"https://cdn.example/log.zip"}"""))
        val zip = uploadLogs()

        assertTrue("the url is posted", awaitMain { backEnd.requestsTo("/config/log/upload").isNotEmpty() })
        assertEquals("https://cdn.example/log.zip", dataOf(backEnd.requestsTo("/config/log/upload").single()).get("url").asString)
        assertTrue("the zip is deleted", awaitMain { !zip.exists() })
    }

    /** A refused upload goes to its error handler (MultiCallback 26), which posts no url and keeps the zip. */
    @Test
    fun aRefusedLogUploadIsHandledAsAnError() {
        backEnd.answer("/user/file/upload") { """{"code":413,"msg":"file too large","data":null}""" }
        val zip = uploadLogs()

        assertTrue("the refusal is handled", awaitMain {
            ShadowLog.getLogsForTag("HttpManager").any { it.msg == "request failed: /user/file/upload" }
        })
        assertTrue(backEnd.requestsTo("/config/log/upload").isEmpty())
        assertTrue(zip.exists())
    }
}
