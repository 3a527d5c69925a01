package app.dispatch3

import android.view.View
import android.view.ViewGroup
import app.anniversary2.SignDialog
import app.binding.AnniversaryDialogBinding
import app.session.UserSession
import app.vap.VapUtils
import com.nw.nawa.voice.business.login.bean.LoginEntity
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.AppTestSupport.launchMain
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The home page at start: after the version check it asks whether today is signed, and an unsigned day opens the sign-in popup. */
@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {

    private fun <T : View> find(root: View, type: Class<T>): T? {
        if (type.isInstance(root)) return type.cast(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), type)?.let { return it }
        return null
    }

    private val backEnd = FakeBackEnd()

    @After
    fun stop() = backEnd.shutdown()

    @Test
    fun anUnsignedDayOpensTheSignInPopupAtStart() {
        backEnd.answer("/hd/aladdin-lamp/checkUserSign", ok("""{"signFlag":false,"signSwitch":true}"""))
        UserSession.saveLogin(LoginEntity("a", "n", "r", "bearer", 7, "ticket-7", false))
        backEnd.start()

        val main = launchMain()

        assertTrue(awaitMain { find(main.window.decorView, SignDialog::class.java) != null })
        assertTrue(VapUtils.showingSign)
        assertTrue(backEnd.requestsTo("/version/check").isNotEmpty())
        // The fireworks reward is asked for after every sign check.
        assertTrue(awaitMain { backEnd.requestsTo("/hd/first-anniversary/getFireworksReward").isNotEmpty() })
    }

    @Test
    fun aRunningFireworksCountdownOpensTheAnniversaryPopup() {
        // The event's countdown, an hour from the server's time; the popup counts down at most 20 s.
        backEnd.answer("/hd/first-anniversary/getFireworksReward") { ok("""{"countDown":3600,"actId":1,"timeStamp":${System.currentTimeMillis()}}""") }
        UserSession.saveLogin(LoginEntity("a", "n", "r", "bearer", 7, "ticket-7", false))
        backEnd.start()

        val main = launchMain()

        assertTrue(awaitMain { main.secondDialog?.mViewBinding != null })
        assertEquals("(20s)", (main.secondDialog!!.mViewBinding as AnniversaryDialogBinding).countdownText.text.toString())
    }
}
