package app.popup2

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import app.billing.GPayManager
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.AppTestSupport.idleMain
import com.nw.nawa.voice.support.AppTestSupport.runUntil
import com.nw.nawa.voice.support.fingerTapLater
import com.nw.nawa.voice.support.openMallByFinger
import com.nw.nawa.voice.support.shopOnShow
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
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

/** The mall's top-up link opens the coin packs from /chargeprod/list; a pack tapped starts the purchase (the billing stand-in leaves it unpaid) and the list closes. */
@RunWith(RobolectricTestRunner::class)
class MallTopUpDialogTest {
    private val backEnd = FakeBackEnd()

    @After
    fun tearDown() = backEnd.shutdown()

    private fun findDialog(view: View): MallTopUpDialog? {
        if (view is MallTopUpDialog) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findDialog(view.getChildAt(i))?.let { return it }
        return null
    }

    @Test
    fun theTopUpLinkListsThePacksAndAPackStaysUnpaid() {
        backEnd.answer("/giftCar/listMallByType", ok("[]"))
        backEnd.answer("/chargeprod/list", ok("""[{"changeGoldNum":1000,"chargeProdId":"coin_1000","money":0.99},{"changeGoldNum":5500,"chargeProdId":"coin_5500","money":4.99}]"""))
        // The mall as the "me" tab's mall entry opens it, by a finger; its first shop on show.
        val (activity, mall) = backEnd.openMallByFinger()
        assertTrue(runUntil { mall.shopOnShow() != null })
        idleMain()
        val page = mall.shopOnShow()!!
        fingerTapLater(page.binding!!.tvNavigate)

        val dialog = findDialog(activity.window.decorView)
        assertNotNull("the top-up link opens the coin packs", dialog)
        val list = dialog!!.mViewBinding!!.topUpRv
        assertTrue("the packs from /chargeprod/list are listed", awaitMain { list.adapter?.itemCount == 2 })
        idleMain()
        // The close button takes a finger; each pack's coins and price ("1000" | "0.99$", "5500" | "4.99$") lie apart.
        assertEquals("ok", reach(dialog.mViewBinding!!.closeIv))
        assertEquals(listOf<String>(), overlaps(dialog))
        fingerTapLater(list.findViewHolderForAdapterPosition(1)!!.itemView)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        assertFalse("the list closes after the choice", dialog.isShow)
        assertNull("no billing client: the purchase is not made", GPayManager.billingClient)
        assertEquals(-1, GPayManager.connectState.get())
    }
}
