package app.valnoto

import android.view.View
import android.widget.TextView
import app.factories.RoomContentTabDelegate
import com.nw.nawa.voice.business.main.MainActivity
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.AppTestSupport.runUntil
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.GiftFlows
import com.nw.nawa.voice.support.RoomEffects
import com.nw.nawa.voice.support.RoomPages
import com.nw.nawa.voice.support.RoomPages.Companion.room
import com.nw.nawa.voice.support.fingerTap
import com.nw.nawa.voice.support.fingerTapLater
import com.nw.nawa.voice.support.overlaps
import com.nw.nawa.voice.support.reach
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The room's lucky-bag entry: shown when the room socket tells of a bag, it counts down to the bag's start; its tap
 * opens the bag's count-down popup (its close and its button take a finger at their middle, its texts don't cover
 * each other), whose button is enabled at the start and whose close closes it.
 */
@RunWith(RobolectricTestRunner::class)
class LuckyBagEntryTest {

    private val backEnd = FakeBackEnd()
    private val rooms = RoomPages(backEnd)

    @Before
    fun setUp() {
        ValnoToApi.valnoToList.clear()
        rooms.start()
        // No swipe guide over the room (the first entry's).
        prefs.PreferenceStore.store().edit().putBoolean("IS_FIRST_ENTER_ROOM", false).commit()
    }

    @After
    fun tearDown() {
        ValnoToApi.valnoToList.clear()
        rooms.stop()
    }

    /** The user's own room entered, and its lucky bag entry once the room's own list of bags (none) has come. */
    private fun openBagEntry(): Pair<MainActivity, ValnoToPanel> {
        val activity = rooms.signedIn()
        val room = rooms.enter(activity, room(owner = 1001, roleType = 1))
        val panel = (room.contentPanel!!.pageAdapter().firstTab.value as RoomContentTabDelegate).profileBinder.value
        // The room's own list of bags (none) comes 1.5 s after the entry; a later one would empty the list again.
        assertTrue(runUntil { (panel.countView as TextView?)?.text.toString() == "0" })
        return activity to panel
    }

    @Test
    fun aNewBagShowsTheEntryWhichCountsDownToItsStartAndItsTapOpensTheCountDown() {
        val (_, panel) = openBagEntry()
        assertEquals(View.GONE, panel.rootLayout!!.visibility)

        val start = app.network.HttpManager.getServerTime() + 3_000
        rooms.emit("sendRedPacket", """{"redPacketId":"r1","roomUid":1001,"nick":"Ann","type":1,"amount":100,"startTime":$start}""")

        assertTrue("the entry shows", awaitMain { panel.rootLayout!!.visibility == View.VISIBLE })
        assertEquals("1", (panel.countView as TextView).text.toString())
        val time = panel.timeView as TextView
        assertTrue("the entry counts down", awaitMain { time.isShown && time.text.matches(Regex("00:0[0-3]")) })

        // The entry, counting down, is reached by a finger (no bar button over it).
        assertEquals("ok", reach(panel.rootLayout!!))
        fingerTap(panel.rootLayout!!)

        assertTrue("the count-down popup opens", awaitMain { panel.poller?.isShow == true })
        val popup = panel.poller!!.mViewBinding as app.binding.CountDownBinding
        assertEquals("Ann", popup.nickView.text.toString())
        assertEquals("ok", reach(popup.closeView))
        assertEquals("ok", reach(popup.actionButton))
        assertEquals(listOf<String>(), overlaps(popup.root))
        assertTrue("the popup counts down", awaitMain { popup.actionButton.text.matches(Regex("[0-3]")) && !popup.actionButton.isEnabled })
        assertTrue("at the start", awaitMain(6_000) { popup.actionButton.isEnabled && time.visibility == View.GONE })
        assertEquals("Start", popup.actionButton.text.toString())
        fingerTapLater(popup.closeView)
        assertTrue("the close closes the popup", awaitMain { !panel.poller!!.isShow })
    }

    @Test
    fun aStartedBagsButtonGrabsItAndShowsWhatTheBackEndAnswers() {
        val (activity, panel) = openBagEntry()
        // Two grabs of a started bag: an amount, then a refusal (all grabbed).
        for ((answer, shown) in listOf(FakeBackEnd.ok("""{"type":1,"gold":50,"receiveList":[{"uid":7,"nick":"Omar","type":1,"gold":50}]}""") to "50",
                """{"code":23004,"msg":"","data":null}""" to "All gifts in the bag were grabbed")) {
            backEnd.answer("/redpacket/receive", answer)
            rooms.emit("sendRedPacket", """{"redPacketId":"r2","roomUid":1001,"nick":"Ann","type":1,"amount":100,"startTime":0}""")
            assertTrue(awaitMain { panel.rootLayout!!.visibility == View.VISIBLE })
            GiftFlows.tap(panel.rootLayout!!)
            assertTrue(awaitMain { panel.poller?.isShow == true })
            val button = (panel.poller!!.mViewBinding as app.binding.CountDownBinding).actionButton
            assertEquals("Start", button.text.toString())
            assertEquals("ok", reach(button))
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
            fingerTap(button)
            assertTrue(shown, awaitMain { shown in RoomEffects.shownTexts(activity.window.decorView) })
            if (shown == "50") {
                // The result lists who grabbed: a finger on a receiver's avatar and name opens their card.
                val result = RoomPages.find(activity.window.decorView, app.taltenor.ValnoToResultDialog::class.java)!!
                val list = result.mViewBinding!!.rvReceiver
                assertTrue(awaitMain { list.findViewHolderForAdapterPosition(0) != null })
                val receiver = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(com.nw.nawa.voice.R.id.tv_reload)!!
                assertEquals("ok", reach(receiver))
                assertEquals(listOf<String>(), overlaps(result.mViewBinding!!.rootView))
                fingerTap(receiver)
                assertTrue(awaitMain { RoomPages.find(activity.window.decorView, app.dialog.UserCardDialog::class.java) != null })
            }
        }
        assertEquals(listOf("1001 r2", "1001 r2"), backEnd.requestsTo("/redpacket/receive")
            .map { FakeBackEnd.dataOf(it).let { d -> d["roomUid"].asString + " " + d["redPacketId"].asString } })
    }
}
