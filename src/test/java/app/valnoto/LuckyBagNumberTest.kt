package app.valnoto

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.taltenor.ValnoToDialog
import app.taltenor.ValnoToNumDialog
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nw.nawa.voice.R
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.AppTestSupport.runUntil
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
import com.nw.nawa.voice.support.RoomPages
import com.nw.nawa.voice.support.RoomPages.Companion.find
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The lucky bag's send dialog in a room: its bag count is picked from the numbers the back end offers. */
@RunWith(RobolectricTestRunner::class)
class LuckyBagNumberTest {

    private val backEnd = FakeBackEnd()
    private val rooms = RoomPages(backEnd)

    @Before
    fun setUp() {
        backEnd.answer("/redpacket/config", ok("""{"giftList":[{"giftId":1,"giftName":"Rose","giftUrl":""}],"redpackNumList":[5,10,20],"countDownList":[60,120],"redpackCoinList":[100,200]}"""))
        rooms.start()
    }

    @After
    fun tearDown() = rooms.stop()

    @Test
    fun theBagCountIsPickedFromTheOfferedNumbers() {
        val activity = rooms.signedIn()
        rooms.enter(activity, RoomPages.room(777, 0))
        val decor = activity.window.decorView

        // The room settings' lucky bag entry posts this event (RoomSettingDialog kind 2).
        LiveEventBus.get(com.nw.nawa.voice.business.room.event.EventRoomShowValnoTo::class.java)
            .post(com.nw.nawa.voice.business.room.event.EventRoomShowValnoTo())
        assertTrue(awaitMain { find(decor, ValnoToDialog::class.java) != null })
        assertTrue(runUntil { decor.findViewById<TextView>(R.id.tv_number)?.text?.toString() == "5" })
        val count = decor.findViewById<TextView>(R.id.tv_number)!!

        // A tap comes well after any earlier one (the app ignores quick repeats).
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        count.performClick()
        assertTrue(awaitMain { find(decor, ValnoToNumDialog::class.java)?.mViewBinding != null })
        val picker = find(decor, ValnoToNumDialog::class.java)!!
        val list = (picker.mViewBinding as app.binding.ListPairAltBinding).secondaryList as RecyclerView
        assertTrue(runUntil { list.findViewHolderForAdapterPosition(2) != null })
        assertEquals(listOf(5, 10, 20), (0 until 3).map { (list.adapter as app.adapter.BaseBindingAdapter).getItem(it) })

        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        // The number picked is the bag count the dialog sends, and the picker closes.
        assertTrue(runUntil { count.text.toString() == "20" && find(decor, ValnoToNumDialog::class.java) == null })
    }
}
