package app.gift3

import android.os.Looper
import android.view.View
import app.session.UserSession
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nw.nawa.voice.business.login.bean.LoginEntity
import com.nw.nawa.voice.business.room.fighter.entity.FighterOpenMsgEntity
import com.nw.nawa.voice.global.EventFighterOpen
import com.nw.nawa.voice.support.AppTestSupport
import com.nw.nawa.voice.support.FakeBackEnd
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The fighter game's banner on the main screen: a box opened in any room shows who opened it, then goes. */
@RunWith(RobolectricTestRunner::class)
class ChatQueueTest {

    private val backEnd = FakeBackEnd()

    @After
    fun stop() = backEnd.shutdown()

    @Test
    fun anOpenedFighterBoxShowsItsBannerThenTheBannerGoes() {
        backEnd.start()
        UserSession.saveLogin(LoginEntity("a", "n", "r", "bearer", 7, "ticket-7", false))
        val main = AppTestSupport.launchMain()

        LiveEventBus.get(EventFighterOpen::class.java).post(EventFighterOpen(FighterOpenMsgEntity(roomUid = 5, boxLevel = 3, lastStrawUidNick = "Bo")))

        // The event arrives on the main thread, so the banner shows at once.
        fun shown() = ArrayList<View>().also {
            main.window.decorView.findViewsWithText(it, "Bo opened a level 3 fighter box", View.FIND_VIEWS_WITH_TEXT)
        }
        assertEquals(1, shown().size)
        val banner = shown()[0].parent as View
        assertEquals(View.VISIBLE, banner.visibility)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))

        assertEquals(0, shown().size)
        assertEquals(View.GONE, banner.visibility)
    }
}
