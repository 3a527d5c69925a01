package app.topup

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.billing.GPayManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nw.nawa.voice.global.EventShowTopUpDialog
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.AppTestSupport.idleMain
import com.nw.nawa.voice.support.AppTestSupport.runUntil
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
import com.nw.nawa.voice.support.findShown
import com.nw.nawa.voice.support.fingerTap
import com.nw.nawa.voice.support.openMeTab
import com.nw.nawa.voice.support.overlaps
import com.nw.nawa.voice.support.reach
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Top-up, as the main page shows it on EventShowTopUpDialog (the gift board's send with too little gold posts it with
 * the shortfall): it lists the charge products of /chargeprod/list; tapping one starts the purchase, which the billing
 * stand-in leaves unpaid.
 */
@RunWith(RobolectricTestRunner::class)
class TopUpDialogTest {

    private val backEnd = FakeBackEnd()

    @After fun stop() = backEnd.shutdown()

    @Test
    fun listsTheChargeProductsAndAPurchaseStaysUnpaid() {
        backEnd.answer("/chargeprod/list", ok("""[{"changeGoldNum":1000,"chargeProdId":"coin_1000","money":0.99},{"changeGoldNum":5500,"chargeProdId":"coin_5500","money":4.99}]"""))
        val (activity, _) = backEnd.openMeTab()
        LiveEventBus.get(EventShowTopUpDialog::class.java).post(EventShowTopUpDialog(true, 20))
        assertTrue(runUntil { findShown(activity.window.decorView, TopUpDialog::class.java)?.isShow() == true })
        val dialog = findShown(activity.window.decorView, TopUpDialog::class.java)
        assertNotNull(dialog)
        val binding = dialog!!.mViewBinding!!
        assertEquals(View.VISIBLE, binding.tvTip.visibility)

        val list: RecyclerView = binding.rvTopUp
        assertTrue(awaitMain { list.adapter?.itemCount == 2 })
        idleMain()
        // The heading, the tip, the balance line, the user's coins and each pack's coins and price ("1000" | "0.99$",
        // "5500" | "4.99$") lie apart; a finger takes a pack.
        assertEquals(listOf<String>(), overlaps(binding.root))
        val pack = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("ok", reach(pack))
        fingerTap(pack)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        assertFalse("dialog closed after the choice", dialog.isShow())
        assertNull("no billing client: the purchase is not made", GPayManager.billingClient)
        assertEquals(-1, GPayManager.connectState.get())
    }
}
