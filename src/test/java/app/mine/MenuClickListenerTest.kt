package app.mine

import android.content.ClipboardManager
import android.content.Context
import com.nw.nawa.voice.R
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.AppTestSupport.idleMain
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
import com.nw.nawa.voice.support.openMeTab
import com.nw.nawa.voice.support.topPage
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * The "me" tab's menu (MenuClickListener): tapping the shown id copies it to the clipboard and says so; Special ID
 * opens the pretty-number page (#/beautifulNumber) when the configuration names no page of its own.
 */
@RunWith(RobolectricTestRunner::class)
class MenuClickListenerTest {

    private val backEnd = FakeBackEnd()

    @After
    fun stop() = backEnd.shutdown()

    @Test
    fun tappingTheIdCopiesItAndSaysSo() {
        backEnd.answer("/user/getUserInfo", ok("""{"uid":1001,"appNoStr":"880011","nick":"Mona","gender":1}"""))
        val (activity, mine) = backEnd.openMeTab()
        assertEquals(true, awaitMain { mine.text == "880011" })

        mine.binding!!.tvUserId.performClick()
        idleMain()

        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("880011", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals(activity.getString(R.string.copy_success), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun specialIdOpensThePrettyNumberPage() {
        // The configuration comes with the first heartbeat (3 s after the start, real time), from this test's back end.
        app.config.ConfigHolder.config = null
        val (activity, mine) = backEnd.openMeTab()
        assertEquals(true, awaitMain(10_000) { app.config.ConfigHolder.config != null })

        mine.binding!!.prettyIdEntry.performClick()
        idleMain()

        val page = activity.topPage() as app.web.AgentWebFragment
        assertTrue(page.getUrl(), page.getUrl().contains("#/beautifulNumber"))
    }
}
