package app.dialog.language

import android.view.View
import android.view.ViewGroup
import app.handler.LocaleUtils
import app.mine.MineFragment
import app.session.UserSession
import com.google.gson.JsonParser
import com.nw.nawa.voice.business.profile.entity.UserInfoEntity
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.AppTestSupport.idleMain
import com.nw.nawa.voice.support.AppTestSupport.launchMain
import com.nw.nawa.voice.support.AppTestSupport.useServer
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CopyOnWriteArrayList

/** The "me" tab's language entry opens the language list; a new pick is sent, kept and the app restarts in it. */
@RunWith(RobolectricTestRunner::class)
class LanguageChangeDialogTest {
    private val server = MockWebServer()
    private val sent = CopyOnWriteArrayList<String>()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val body = request.body.readUtf8()
                return when (request.requestUrl!!.encodedPath) {
                    "/user/live/updateUserLang" -> { sent.add(body); json("""{"code":200,"data":{}}""") }
                    else -> json("""{"code":200,"data":null}""")
                }
            }
        }
        server.start()
        useServer(server)
        UserSession.update(UserInfoEntity(uid = 1001, nick = "Me"))
    }

    @After
    fun tearDown() = server.shutdown()

    private fun json(text: String) = MockResponse().setHeader("Content-Type", "application/json").setBody(text)

    private fun findDialog(view: View): LanguageChangeDialog? {
        if (view is LanguageChangeDialog) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findDialog(view.getChildAt(i))?.let { return it }
        return null
    }

    @Test
    fun pickingALanguageSendsItKeepsItAndRestartsTheApp() {
        val activity = launchMain()
        val mine = MineFragment()
        activity.showFragment(mine)
        assertTrue(awaitMain { mine.binding != null })
        mine.binding!!.languageEntry.performClick()
        idleMain()
        val dialog = findDialog(activity.window.decorView)
        assertNotNull("the language entry opens the language list", dialog)

        val list = dialog!!.mViewBinding!!.recyclerView
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        val spanish = list.findViewHolderForAdapterPosition(3)!!.itemView
        assertEquals("Español", (spanish as android.widget.TextView).text.toString())
        spanish.performClick()

        assertTrue("the pick goes to /user/live/updateUserLang", awaitMain { sent.isNotEmpty() })
        val data = JsonParser.parseString(sent[0]).asJsonObject.get("data").asString
        assertEquals("es-ES", JsonParser.parseString(data).asJsonObject.get("newLang").asString)
        assertTrue(awaitMain { LocaleUtils.getAppLanguage() == "es-ES" })
        val restart = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertNotNull("the app starts again in the new language", restart)
        assertEquals(activity.packageManager.getLaunchIntentForPackage(activity.packageName)!!.component, restart.component)
    }
}
