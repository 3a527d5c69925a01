package app.dialog

import android.view.View
import android.view.ViewGroup
import app.chat.dialog.OptionDialog
import app.event.dispatch.PopupHelper
import app.session.UserSession
import com.nw.nawa.voice.R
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
import org.robolectric.shadows.ShadowToast
import java.net.URLDecoder
import java.util.concurrent.CopyOnWriteArrayList

/** Another user's profile menu: it shows who is reported, and a reason picked from the report list is sent. */
@RunWith(RobolectricTestRunner::class)
class UserReportDialogTest {
    private val server = MockWebServer()
    private val reports = CopyOnWriteArrayList<String>()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val body = request.body.readUtf8()
                return when (request.requestUrl!!.encodedPath) {
                    "/user/getUserInfo" -> json("""{"code":200,"data":{"uid":2002,"appNoStr":"778899","nick":"Sara","gender":2}}""")
                    "/user/blacklist/checkBothSides" -> json("""{"code":200,"data":{}}""")
                    "/user/report/save" -> { reports.add(URLDecoder.decode(body, "UTF-8")); json("""{"code":200,"data":null}""") }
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

    private fun findOptions(view: View): OptionDialog? {
        if (view is OptionDialog) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findOptions(view.getChildAt(i))?.let { return it }
        return null
    }

    @Test
    fun aReasonPickedFromTheReportListIsSentForThatUser() {
        val activity = launchMain()
        // As the profile page's menu button opens it for another user.
        val popup = UserReportDialog(activity)
        popup.reportReason = ""
        popup.userId = 2002
        PopupHelper.showPopupCenterInside(activity, popup)
        val binding = popup.mViewBinding!!
        assertTrue("the reported user's name shows", awaitMain { binding.tvNick.text.toString() == "Sara" })
        assertEquals("ID:778899", binding.tvUserId.text.toString())

        binding.tvReportAction.performClick()
        idleMain()
        val options = findOptions(activity.window.decorView)
        assertNotNull("report opens the list of reasons", options)
        val list = (options!!.mViewBinding as app.binding.OptionBinding).optionList
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        list.findViewHolderForAdapterPosition(3)!!.itemView.performClick()

        assertTrue("the report goes to /user/report/save", awaitMain { reports.isNotEmpty() })
        val sent = reports[0]
        assertTrue(sent, sent.contains("\"reportType\":4") && sent.contains("\"type\":1") && sent.contains("\"reportUid\":2002"))
        assertEquals(activity.getString(R.string.report_success), ShadowToast.getTextOfLatestToast())
    }
}
