package app.topup

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.billing.GPayManager
import app.event.dispatch.PopupHelper
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.AppTestSupport.idleMain
import com.nw.nawa.voice.support.AppTestSupport.launchMain
import com.nw.nawa.voice.support.AppTestSupport.useServer
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import com.nw.nawa.voice.support.fingerTap
import com.nw.nawa.voice.support.overlaps
import com.nw.nawa.voice.support.reach
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Top-up, shown as the main page shows it on EventShowTopUpDialog: it lists the charge products of
 * /chargeprod/list; tapping one starts the purchase, which the billing stand-in leaves unpaid.
 */
@RunWith(RobolectricTestRunner::class)
class TopUpDialogTest {

    private val server = MockWebServer()

    @Before fun start() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (request.requestUrl?.encodedPath == "/chargeprod/list") {
                    MockResponse().setBody(
                        """{"code":200,"msg":"","data":[{"changeGoldNum":600,"chargeProdId":"coin_600","money":0.99},""" +
                            """{"changeGoldNum":3000,"chargeProdId":"coin_3000","money":4.99}]}"""
                    )
                } else {
                    MockResponse().setResponseCode(404)
                }
        }
        server.start()
    }

    @After fun stop() = server.shutdown()

    @Test
    fun listsTheChargeProductsAndAPurchaseStaysUnpaid() {
        useServer(server)
        val activity = launchMain()
        val dialog = TopUpDialog(activity)
        dialog.showTip = true
        dialog.balance = 20
        PopupHelper.showPopupDefault(activity, dialog, 12)
        idleMain()
        val binding = dialog.mViewBinding!!
        assertEquals(View.VISIBLE, binding.tvTip.visibility)

        val list: RecyclerView = binding.rvTopUp
        assertTrue(awaitMain { list.adapter?.itemCount == 2 })
        idleMain()
        // The heading, the tip, the balance line, the user's coins and each pack's coins and price lie apart; a finger takes a pack.
        assertEquals(listOf<String>(), overlaps(binding.root))
        val pack = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("ok", reach(pack))
        fingerTap(pack)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        assertFalse("dialog closed after the choice", dialog.isShow())
        assertNull("no billing client: the purchase is not made", GPayManager.billingClient)
        assertEquals(-1, GPayManager.connectState.get())
    }
}
