package app.valnoto

import android.view.View
import android.widget.TextView
import app.factories.RoomContentTabDelegate
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.RoomPages
import com.nw.nawa.voice.support.RoomPages.Companion.room
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The room's lucky-bag entry: shown when the room socket tells of a bag; its tap opens the bag's count-down popup. */
@RunWith(RobolectricTestRunner::class)
class LuckyBagEntryTest {

    private val backEnd = FakeBackEnd()
    private val rooms = RoomPages(backEnd)

    @Before
    fun setUp() {
        ValnoToApi.valnoToList.clear()
        rooms.start()
    }

    @After
    fun tearDown() {
        ValnoToApi.valnoToList.clear()
        rooms.stop()
    }

    @Test
    fun aNewBagShowsTheEntryAndItsTapOpensTheCountDown() {
        val activity = rooms.signedIn()
        val room = rooms.enter(activity, room(owner = 1001, roleType = 1))
        val panel = (room.contentPanel!!.pageAdapter().firstTab.value as RoomContentTabDelegate).profileBinder.value
        assertTrue(awaitMain { panel.rootLayout != null })
        assertEquals(View.GONE, panel.rootLayout!!.visibility)

        val start = System.currentTimeMillis() + 3_600_000
        rooms.emit("sendRedPacket", """{"redPacketId":"r1","roomUid":1001,"nick":"Ann","type":1,"amount":100,"startTime":$start}""")

        assertTrue("the entry shows", awaitMain { panel.rootLayout!!.visibility == View.VISIBLE })
        assertEquals("1", (panel.countView as TextView).text.toString())

        panel.rootLayout!!.performClick()

        assertTrue("the count-down popup opens", awaitMain { panel.poller?.isShow == true })
        assertEquals("Ann", (panel.poller!!.mViewBinding as app.binding.CountDownBinding).nickView.text.toString())
    }
}
