package app.room.expandbean

import android.view.View
import android.widget.TextView
import app.event.dispatch.PopupHelper
import app.network.HttpManager
import app.room.callback.RoomStateManager
import app.util4.LinearBarcodeWriter
import com.nw.nawa.voice.business.room.entity.RoomInfoEntity
import com.nw.nawa.voice.business.room.game.expand_bean.entity.BeanPrizeEntity
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.AppTestSupport.launchMain
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
import com.nw.nawa.voice.support.RoomPages.Companion.find
import com.nw.nawa.voice.support.fingerTap
import com.nw.nawa.voice.support.overlaps
import com.nw.nawa.voice.support.reach
import com.nw.nawa.voice.support.unreadWords
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Planting beans: a times option sends the plant request for the room and keeps the prizes for the animation's end; a
 * refusal tells why. The options, the switch, close and the menu's entries each take a finger at their middle, and no
 * texts cover each other.
 */
@RunWith(RobolectricTestRunner::class)
class ExpandBeanDialogTest {

    private val backEnd = FakeBackEnd()

    @After
    fun tearDown() {
        RoomStateManager.roomInfo = null
        backEnd.shutdown()
    }

    @Test
    fun aTimesOptionPlantsForTheRoomAndShowsThePrizes() {
        backEnd.answer("/lottery/plantBean", ok("""{"leftGold":900,"totalGold":100,
            "prizeItemList":[{"prizeId":3,"prizeName":"Rose","prizeNum":2,"goldPrice":10},{"prizeId":4,"prizeName":"Car","prizeNum":1,"goldPrice":80}]}"""))
        backEnd.start()
        val activity = launchMain()
        RoomStateManager.roomInfo = HttpManager.gson.fromJson("""{"uid":777,"roomId":5,"roleType":3}""", RoomInfoEntity::class.java)

        val dialog = ExpandBeanDialog(activity)
        PopupHelper.showPopupWithOptions(activity, dialog, false, false, false, 60)
        val times = (dialog.mViewBinding as app.binding.GoldResultBinding).rvPlantTimes
        assertTrue(awaitMain { times.findViewHolderForAdapterPosition(1) != null })

        val b = dialog.mViewBinding as app.binding.GoldResultBinding
        for (v in listOf(times.findViewHolderForAdapterPosition(0)!!.itemView, times.findViewHolderForAdapterPosition(3)!!.itemView, b.cbSwitch,
                b.ivClose, b.tvMenu, b.tvEntry, b.stvMenu, b.stvAction, b.tvAction, b.tvLink))
            assertEquals("ok", reach(v))
        assertEquals(listOf<String>(), overlaps(b.rootView))

        // The options read "50", "100", "1", "10": the second is a hundred.
        fingerTap(times.findViewHolderForAdapterPosition(1)!!.itemView)

        assertTrue(awaitMain { backEnd.requestsTo("/lottery/plantBean").isNotEmpty() })
        val data = FakeBackEnd.dataOf(backEnd.requestsTo("/lottery/plantBean").single())
        assertEquals(777, data.get("roomUid").asInt)
        assertEquals("hundred", data.get("lotteryRule").asString)
        assertTrue(awaitMain { LinearBarcodeWriter.firstList?.size == 2 })
        assertEquals(listOf("Rose", "Car"), LinearBarcodeWriter.firstList!!.map { (it as BeanPrizeEntity).prizeName })
        assertEquals("100", dialog.selectedTimes)
        // A tap plays the animation first: the plant stays in progress until it ends.
        assertTrue(dialog.requesting)
    }

    @Test
    fun aRefusedPlantTellsWhyAndLetsTheUserTryAgain() {
        backEnd.answer("/lottery/plantBean", """{"code":500,"msg":"Not enough gold","data":null}""")
        backEnd.start()
        val activity = launchMain()
        RoomStateManager.roomInfo = HttpManager.gson.fromJson("""{"uid":777,"roomId":5,"roleType":3}""", RoomInfoEntity::class.java)
        val dialog = ExpandBeanDialog(activity)
        PopupHelper.showPopupWithOptions(activity, dialog, false, false, false, 60)
        val times = (dialog.mViewBinding as app.binding.GoldResultBinding).rvPlantTimes
        assertTrue(awaitMain { times.findViewHolderForAdapterPosition(2) != null })

        times.findViewHolderForAdapterPosition(2)!!.itemView.performClick()

        assertTrue(awaitMain { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == "Not enough gold" })
        assertEquals("one", FakeBackEnd.dataOf(backEnd.requestsTo("/lottery/plantBean").single()).get("lotteryRule").asString)
        assertTrue(awaitMain { !dialog.requesting })
        assertTrue(dialog.isShowing)
    }

    @Test
    fun theRecordsAndTheRewardsListWhatTheServerSends() {
        backEnd.answer("/lottery/beanRecordList", ok("""[{"prizeId":3,"prizeName":"Rose","goldPrice":10,"prizeNum":2,"totalValue":20,"createTime":1700000000000},
            |{"prizeId":4,"prizeName":"Car","goldPrice":80,"prizeNum":1,"totalValue":80,"createTime":1700000100000}]""".trimMargin()))
        backEnd.answer("/lottery/rewardList", ok("""[{"prizeId":5,"prizeName":"Ring","goldPrice":500,"prizeNum":1},
            |{"prizeId":6,"prizeName":"Crown","goldPrice":900,"prizeNum":3},{"prizeId":7,"prizeName":"Star","goldPrice":5,"prizeNum":1}]""".trimMargin()))
        backEnd.start()
        val activity = launchMain()
        RoomStateManager.roomInfo = HttpManager.gson.fromJson("""{"uid":777,"roomId":5,"roleType":3}""", RoomInfoEntity::class.java)
        val dialog = ExpandBeanDialog(activity)
        PopupHelper.showPopupWithOptions(activity, dialog, false, false, false, 60)
        val binding = dialog.mViewBinding as app.binding.GoldResultBinding

        // The records button, once the popup is in place.
        assertTrue(awaitMain { reach(binding.tvMenu) == "ok" })
        fingerTap(binding.tvMenu)

        assertTrue(awaitMain { find(activity.window.decorView, ExpandBeanRecordDialog::class.java)?.recordAdapter?.items?.size == 2 })
        val records = find(activity.window.decorView, ExpandBeanRecordDialog::class.java)!!
        assertEquals(listOf("Rose", "Car"), records.recordAdapter.items.map { it.prizeName })
        assertEquals(777, FakeBackEnd.dataOf(backEnd.requestsTo("/lottery/beanRecordList").single()).get("roomUid").asInt)
        assertTrue(awaitMain { records.binding!!.recyclerView.findViewHolderForAdapterPosition(1) != null })
        // The rows' date, count, gold, time and total read on the white list popup.
        assertEquals(listOf<String>(), unreadWords(records.binding!!.root))
        records.dismiss()

        // The rewards button.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        assertTrue(awaitMain { reach(binding.stvMenu) == "ok" })
        fingerTap(binding.stvMenu)

        assertTrue(awaitMain { find(activity.window.decorView, ExpandBeanRewardDialog::class.java)?.prizeAdapter?.items?.size == 3 })
        val rewards = find(activity.window.decorView, ExpandBeanRewardDialog::class.java)!!
        assertEquals(listOf("Ring", "Crown", "Star"), rewards.prizeAdapter.items.map { it.prizeName })
        assertEquals(1, backEnd.requestsTo("/lottery/rewardList").size)
        assertTrue(awaitMain { rewards.binding!!.recyclerView.findViewHolderForAdapterPosition(0) != null })
        assertEquals(listOf<String>(), unreadWords(rewards.binding!!.root))
    }
}
