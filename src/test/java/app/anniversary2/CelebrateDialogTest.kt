package app.anniversary2

import android.view.View
import android.view.ViewGroup
import app.binding.CelebrateBinding
import app.config.ConfigHolder
import app.room.socket.SocketEventHandler2
import app.session.UserSession
import com.nw.nawa.voice.business.login.bean.LoginEntity
import com.nw.nawa.voice.support.AppTestSupport.launchMain
import com.nw.nawa.voice.support.AppTestSupport.runUntil
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The anniversary celebration (the socket's "broadcastRewardEvent"): for an event whose resources the app does not
 * hold yet it loads them; once held, the celebration popup shows the time left (at most 20 s) and its bottom closes it.
 */
@RunWith(RobolectricTestRunner::class)
class CelebrateDialogTest {

    private val backEnd = FakeBackEnd()

    @After
    fun stop() {
        ConfigHolder.anniversaryRes = null
        backEnd.shutdown()
    }

    @Test
    fun theCelebrationLoadsItsResourcesThenShowsTheTimeLeft() {
        ConfigHolder.anniversaryRes = null
        backEnd.answer("/config/getActivityTemplate", ok("""{"id":7,"titleImage":"","buttonSpriteUrl":"","giftBgImageUrl":"","popupBgImageUrl":"","mp4AnimationUrl":"","pagAnimationUrl":""}"""))
        UserSession.saveLogin(LoginEntity("a", "n", "r", "bearer", 1001, "ticket-1001", false))
        backEnd.start()
        val activity = launchMain()
        val decor = activity.window.decorView as ViewGroup
        fun shown() = (0 until decor.childCount).map(decor::getChildAt).filterIsInstance<CelebrateDialog>().firstOrNull()
        val broadcast = SocketEventHandler2(10) // "broadcastRewardEvent", as the room socket hands it on
        val message = """{"actId":7,"countDown":45,"timeStamp":0}"""

        broadcast.call(arrayOf<Any>(message))
        assertTrue(runUntil { ConfigHolder.anniversaryRes?.id == 7 })
        assertEquals(1, backEnd.requestsTo("/config/getActivityTemplate").size)
        assertTrue(shown() == null)

        broadcast.call(arrayOf<Any>(message))
        assertTrue(runUntil { shown()?.mViewBinding != null })
        val celebration = shown()!!
        val views = celebration.mViewBinding as CelebrateBinding
        assertEquals("(20s)", views.tvTimes.text.toString()) // a longer time is cut to 20 s
        assertTrue(views.tvTimes.isShown)
        assertEquals(1, backEnd.requestsTo("/config/getActivityTemplate").size)

        views.flBottom.performClick()
        assertTrue((0 until decor.childCount).map { decor.getChildAt(it).javaClass.simpleName }.toString(),
            runUntil { !celebration.isAttachedToWindow })
    }
}
