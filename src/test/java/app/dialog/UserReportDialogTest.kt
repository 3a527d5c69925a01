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
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
import com.nw.nawa.voice.support.fingerTap
import com.nw.nawa.voice.support.overlaps
import com.nw.nawa.voice.support.reach
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Another user's profile menu: it shows who is reported, and a reason picked from the report list is sent. */
@RunWith(RobolectricTestRunner::class)
class UserReportDialogTest {
    private val backEnd = FakeBackEnd()

    @Before
    fun setUp() {
        backEnd.answer("/user/getUserInfo", ok("""{"uid":2002,"appNoStr":"778899","nick":"Sara","gender":2}"""))
        backEnd.answer("/user/blacklist/checkBothSides", ok("{}"))
        backEnd.start()
        UserSession.update(UserInfoEntity(uid = 1001, nick = "Me"))
    }

    @After
    fun tearDown() = backEnd.shutdown()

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

        idleMain()
        // Close, copy, Block and Report each take a finger; "Block", "Sara" and the ID each in its own place.
        val controls = listOf(binding.ivClose, binding.ivTopAction, binding.tvBlockAction, binding.tvReportAction)
        assertEquals(controls.map { "ok" }, controls.map { reach(it) })
        assertEquals(emptyList<String>(), overlaps(binding.root))

        fingerTap(binding.tvReportAction)
        val options = findOptions(activity.window.decorView)
        assertNotNull("report opens the list of reasons", options)
        val list = (options!!.mViewBinding as app.binding.OptionBinding).optionList
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        list.findViewHolderForAdapterPosition(3)!!.itemView.performClick()

        assertTrue("the report goes to /user/report/save", awaitMain { backEnd.requestsTo("/user/report/save").isNotEmpty() })
        val sent = FakeBackEnd.formOf(backEnd.requestsTo("/user/report/save")[0])
        assertTrue(sent, sent.contains("\"reportType\":4") && sent.contains("\"type\":1") && sent.contains("\"reportUid\":2002"))
        assertEquals(activity.getString(R.string.report_success), ShadowToast.getTextOfLatestToast())
    }
}
