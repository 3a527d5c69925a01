package app.luckywheel

import android.os.Looper
import android.view.View
import android.widget.TextView
import app.room.setting.RoomSettingDialog
import com.nw.nawa.voice.business.main.MainActivity
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.AppTestSupport.idleMain
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.RoomPages
import com.nw.nawa.voice.support.FakeBackEnd.Companion.dataOf
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
import com.nw.nawa.voice.support.RoomPages.Companion.find
import com.nw.nawa.voice.support.fingerTap
import com.nw.nawa.voice.support.overlaps
import com.nw.nawa.voice.support.reach
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The lucky wheel's set-up, opened by a room's owner from the room's settings panel: it lists the entry fees the back
 * end offers, and its spin button starts a wheel in the room with the picked fee (the owner joining it), then closes.
 * Its close, help, music, join and spin buttons and the fees each take a finger at their middle.
 */
@RunWith(RobolectricTestRunner::class)
class LuckyWheelTurntableDialogTest {

    private val backEnd = FakeBackEnd()
    private val rooms = RoomPages(backEnd)

    @After
    fun tearDown() = rooms.stop()

    /** The user's own room (user 1001 its owner, role 1), entered as the room list does, with its settings panel open. */
    private fun ownRoomSettings(activity: MainActivity): RoomSettingDialog {
        val room = rooms.enter(activity, RoomPages.room(owner = 1001, roleType = 1, extra = "\"hasLudo\":false,"))
        // The room's bottom bar: its settings button.
        (room.binding!!.drawer.fourthView as View).performClick()
        assertTrue(awaitMain { find(activity.window.decorView, RoomSettingDialog::class.java)?.isShowing == true })
        return find(activity.window.decorView, RoomSettingDialog::class.java)!!
    }

    @Test
    fun theOwnerOpensTheWheelFromTheRoomSettingsPicksAFeeAndStartsAWheelWithIt() {
        backEnd.answer("/turntable/feeList", ok("[100,500,1000]"))
        backEnd.answer("/turntable/playGame", ok("{}"))
        rooms.start()
        val activity = rooms.signedIn()
        val settings = ownRoomSettings(activity)
        val entries = settings.mViewBinding!!.recyclerView
        assertTrue(awaitMain { entries.findViewHolderForAdapterPosition(2) != null })

        // The owner's third entry is the lucky wheel; a tap comes well after any earlier one (quick repeats are ignored).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        entries.findViewHolderForAdapterPosition(2)!!.itemView.performClick()

        assertTrue("the wheel's set-up shows", awaitMain { find(activity.window.decorView, LuckyWheelTurntableDialog::class.java)?.isShow == true })
        val wheel = find(activity.window.decorView, LuckyWheelTurntableDialog::class.java)!!
        assertTrue(awaitMain { backEnd.requestsTo("/turntable/feeList").isNotEmpty() })
        assertEquals(1001, dataOf(backEnd.requestsTo("/turntable/feeList").single()).get("roomUid").asInt)
        val fees = wheel.mViewBinding!!.prizeList
        assertTrue(awaitMain { fees.findViewHolderForAdapterPosition(2) != null })
        assertEquals(listOf("100", "500", "1000"), (0..2).map { (fees.findViewHolderForAdapterPosition(it)!!.itemView as TextView).text.toString() })

        val b = wheel.mViewBinding!!
        for (v in listOf(b.closeButton, b.helpButton, b.musicButton, b.ruleButton, b.spinButton, fees.findViewHolderForAdapterPosition(1)!!.itemView))
            assertEquals("ok", reach(v))
        assertEquals(listOf<String>(), overlaps(b.root))

        // The owner picks the second fee, then spins.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        fingerTap(fees.findViewHolderForAdapterPosition(1)!!.itemView)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        fingerTap(b.spinButton)

        assertTrue(awaitMain { backEnd.requestsTo("/turntable/playGame").isNotEmpty() })
        val spin = backEnd.requestsTo("/turntable/playGame").single()
        assertEquals("POST", spin.method)
        val data = dataOf(spin)
        assertEquals(1001, data.get("roomUid").asInt)
        assertEquals(1, data.get("join").asInt)
        assertEquals(500, data.get("commissionFee").asInt)
        assertTrue("it closes once the wheel is started", awaitMain { !wheel.isShow })
        idleMain()
    }
}
