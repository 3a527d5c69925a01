package app.dialog.preview

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import app.bridge.JavaScriptHandler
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
import fragments.FragmentFinder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A web page's gift previews: the page asks the app's "nawa" bridge to play a custom gift or an agency gift, and
 * the main page shows that gift's preview, which fetches the gift's video; its "uploadLog" call reaches the log upload.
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

    /** The page's "uploadLog" call reaches the log upload (IndexedSupplier 17), which zips the app's logs for
     * /user/file/upload in the app's cache folder (kept from the first test of the run). */
    @Test
    fun thePagesUploadLogCallZipsTheLogsForUpload() {
        val (_, bridge) = openWebPage()
        val zip = java.io.File(app.handler.CacheDirs.cacheRoot, "zip/log.zip").apply { delete() }

        bridge.call("""{"action":"uploadLog","data":{}}""")

        assertTrue(zip.path, com.nw.nawa.voice.support.AppTestSupport.runUntil { zip.exists() })
    }
}
