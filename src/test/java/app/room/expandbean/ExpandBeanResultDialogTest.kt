package app.room.expandbean

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.binding.ExpandBeanResultBinding
import app.binding.GoldResultBinding
import app.event.dispatch.PopupHelper
import app.network.HttpManager
import app.room.callback.RoomStateManager
import com.nw.nawa.voice.business.room.entity.RoomInfoEntity
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.AppTestSupport.launchMain
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
import com.nw.nawa.voice.support.fingerTap
import com.nw.nawa.voice.support.overlaps
import com.nw.nawa.voice.support.reach
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The plant result: it lists the prizes won, and its button plants the same number of times again. Its close and
 * plant-again buttons take a finger at their middle, and no texts cover each other.
 */
@RunWith(RobolectricTestRunner::class)
class ExpandBeanResultDialogTest {

    private val backEnd = FakeBackEnd()

    @After
    fun tearDown() {
        RoomStateManager.roomInfo = null
        backEnd.shutdown()
    }

    private fun find(view: View, kind: Class<*>): View? = when {
        kind.isInstance(view) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), kind) }
        else -> null
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun thePrizesAreListedAndTheButtonPlantsAgain() {
        backEnd.answer("/lottery/plantBean", ok("""{"leftGold":900,
            "prizeItemList":[{"prizeId":3,"prizeName":"Rose","prizeNum":2},{"prizeId":4,"prizeName":"Car","prizeNum":1}]}"""))
        backEnd.start()
        val activity = launchMain()
        RoomStateManager.roomInfo = HttpManager.gson.fromJson("""{"uid":777,"roomId":5,"roleType":3}""", RoomInfoEntity::class.java)
        val game = ExpandBeanDialog(activity)
        PopupHelper.showPopupWithOptions(activity, game, false, false, false, 60)
        assertTrue(awaitMain { (game.mViewBinding as GoldResultBinding).rvPlantTimes.findViewHolderForAdapterPosition(3) != null })
        // A plant asked for by event (the result's own "again" button posts it) skips the animation.
        com.jeremyliao.liveeventbus.LiveEventBus.get(com.nw.nawa.voice.business.room.game.expand_bean.event.EventExpandBeanTimes::class.java)
            .post(com.nw.nawa.voice.business.room.game.expand_bean.event.EventExpandBeanTimes("10"))

        val decor = activity.window.decorView
        assertTrue(awaitMain { find(decor, ExpandBeanResultDialog::class.java) != null })
        val result = find(decor, ExpandBeanResultDialog::class.java) as ExpandBeanResultDialog
        val binding = result.mViewBinding as ExpandBeanResultBinding
        assertTrue(awaitMain { binding.prizeList.findViewHolderForAdapterPosition(1) != null })
        assertEquals("10", result.ticketCount)
        assertTrue(binding.confirmButton.text.toString().contains(" 10 "))
        assertEquals(2, binding.prizeList.adapter!!.itemCount)

        assertEquals("ok", reach(binding.closeButton))
        assertEquals("ok", reach(binding.confirmButton))
        assertEquals(listOf<String>(), overlaps(binding.rootView))
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        fingerTap(binding.confirmButton)

        assertTrue(awaitMain { backEnd.requestsTo("/lottery/plantBean").size == 2 })
        assertEquals(listOf("ten", "ten"), backEnd.requestsTo("/lottery/plantBean").map { FakeBackEnd.dataOf(it).get("lotteryRule").asString })
        assertTrue(awaitMain { !result.isShowing })
    }
}
