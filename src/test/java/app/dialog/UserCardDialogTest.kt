package app.dialog

import android.view.View
import android.view.ViewGroup
import app.binding.UserCardDialogBinding
import app.session.UserSession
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
import app.util2.AppUtils
import java.util.concurrent.CopyOnWriteArrayList

/** Another user's card: it asks the back end for that user and shows the nick and id from the answer. */
@RunWith(RobolectricTestRunner::class)
class UserCardDialogTest {
    private val server = MockWebServer()
    private val asked = CopyOnWriteArrayList<String>()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val body = request.body.readUtf8()
                return when (request.requestUrl!!.encodedPath) {
                    "/user/getUserInfo" -> { asked.add(request.requestUrl.toString() + " " + body)
                        json("""{"code":200,"data":{"uid":2002,"appNoStr":"778899","nick":"Sara","gender":2}}""") }
                    "/relation/getUserRelationByType" -> json("""{"code":200,"data":[]}""")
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

    private fun findCard(view: View): UserCardDialog? {
        if (view is UserCardDialog) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findCard(view.getChildAt(i))?.let { return it }
        return null
    }

    @Test
    fun theCardShowsTheNickAndIdOfTheUserItAskedFor() {
        val activity = launchMain()
        // As a room's member list and chat open it for a user.
        AppUtils.showPayDialog(2002)
        idleMain()
        val card = findCard(activity.window.decorView)
        assertNotNull("the card opens", card)
        val binding = card!!.mViewBinding as UserCardDialogBinding
        assertTrue("the nick from the answer shows", awaitMain { binding.tvNick.text.toString() == "Sara" })
        assertTrue(asked[0], asked[0].contains("2002"))
        assertEquals("ID:778899", binding.tvUserId.text.toString())
    }
}
