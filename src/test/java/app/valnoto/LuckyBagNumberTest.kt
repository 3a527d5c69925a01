package app.valnoto

import android.view.View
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
import com.nw.nawa.voice.support.backdropOf
import com.nw.nawa.voice.support.contrastOn
import com.nw.nawa.voice.support.fingerTap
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
 * The lucky bag's send dialog in a room: its controls (help, close, the count, the show time, Send, the balance) each
 * take a finger at their middle, its texts don't cover each other, and its bag count is picked from the numbers the
 * back end offers.
 */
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
        val bag = find(decor, ValnoToDialog::class.java)!!.mViewBinding!!
        val send = bag.viewPager.findViewById<View>(R.id.tv_submit)!!
        for (v in listOf(bag.ivHelp, bag.ivClose, bag.tvBalance, count, bag.viewPager.findViewById<View>(R.id.tv_count_down)!!, send))
            assertEquals("ok", reach(v))
        assertEquals(listOf<String>(), overlaps(bag.root))
        // The coin amounts, the picked 100 and the 200, read on their chips' backdrops.
        val coins = ArrayList<View>().also { bag.viewPager.findViewsWithText(it, "00", View.FIND_VIEWS_WITH_TEXT) }.filter { it.id == R.id.tv_count }
        assertEquals(listOf("100", "200"), coins.map { (it as TextView).text.toString() })
        for (t in coins.map { it as TextView }) {
            val chip = t.parent as View
            val back = backdropOf(t, chip) ?: (chip.background.current as android.graphics.drawable.BitmapDrawable).bitmap.let { it.getPixel(it.width / 2, it.height / 2) }
            assertTrue("${t.text} on ${Integer.toHexString(back)}", androidx.core.graphics.ColorUtils.calculateContrast(t.currentTextColor, back) >= 4.5)
        }

        // A tap comes well after any earlier one (the app ignores quick repeats).
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        fingerTap(count)
        assertTrue(awaitMain { find(decor, ValnoToNumDialog::class.java)?.mViewBinding != null })
        val picker = find(decor, ValnoToNumDialog::class.java)!!
        val list = (picker.mViewBinding as app.binding.ListPairAltBinding).secondaryList as RecyclerView
        assertTrue(runUntil { list.findViewHolderForAdapterPosition(2) != null })
        assertEquals(listOf(5, 10, 20), (0 until 3).map { (list.adapter as app.adapter.BaseBindingAdapter).getItem(it) })

        assertEquals("ok", reach(list.findViewHolderForAdapterPosition(2)!!.itemView))
        // The numbers read on the picker's own backdrop, not on the bag's coin options behind.
        assertTrue(contrastOn(list.findViewHolderForAdapterPosition(2)!!.itemView as TextView, picker) >= 4.5)
        fingerTap(list.findViewHolderForAdapterPosition(2)!!.itemView)
        // The number picked is the bag count the dialog sends, and the picker closes.
        assertTrue(runUntil { count.text.toString() == "20" && find(decor, ValnoToNumDialog::class.java) == null })

        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        fingerTap(send)
        assertTrue(awaitMain { backEnd.requestsTo("/redpacket/sendRedPack").isNotEmpty() })
        assertEquals(20, FakeBackEnd.dataOf(backEnd.requestsTo("/redpacket/sendRedPack").single()).get("num").asInt)
    }

    @Test
    fun theHistorysCloseTakesAFingerAndClosesIt() {
        backEnd.answer("/redpacket/redPackList", ok("[]"))
        backEnd.answer("/redpacket/list", ok("[]"))
        val activity = rooms.signedIn()
        rooms.enter(activity, RoomPages.room(777, 0))
        val history = app.taltenor.ValnoToHistoryDialog(activity)
        app.event.dispatch.PopupHelper.showPopupDefault(activity, history, 12)
        assertTrue(awaitMain { history.isShow })
        val page = history.mViewBinding as app.binding.ValnoToHistoryDialogBinding
        val close = page.ivClose

        assertEquals("ok", reach(close))
        assertEquals(listOf<String>(), overlaps(page.rootView))
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        fingerTap(close)

        assertTrue(runUntil { !history.isShow })
    }
}
