package app.egg

import app.event.dispatch.PopupHelper
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nw.nawa.voice.global.EventShowTopUpDialog
import com.nw.nawa.voice.support.AppTestSupport
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The smash-eggs game over the room: a tap on the one-smash button smashes the silver egg and shows the prize and the gold left. */
@RunWith(RobolectricTestRunner::class)
class EggDialogTest {

    private val backEnd = FakeBackEnd()

    @After
    fun stop() = backEnd.shutdown()

    @Test
    fun aTapOnOneSmashesTheEggAndShowsThePrizeAndTheGoldLeft() {
        backEnd.answer("/egg/getRecentPrizes", ok("""[{"uid":7,"nick":"Ann","prizeImgUrl":"","goldPrice":50,"type":1}]"""))
        backEnd.answer("/egg/smashEgg", ok("""{"prizeItemList":[{"goldPrice":80,"prizeImgUrl":"","prizeNum":1}],"leftGold":950,"totalGold":1000}"""))
        val activity = AppTestSupport.launchMain()
        backEnd.start()
        val dialog = EggDialog(activity)
        PopupHelper.showPopupDefault(activity, dialog, 12)
        AppTestSupport.idleMain()
        assertTrue(AppTestSupport.awaitMain { backEnd.requestsTo("/egg/getRecentPrizes").isNotEmpty() })
        val binding = dialog.mViewBinding!!

        binding.priceOne.performClick()

        assertTrue("the result shows", AppTestSupport.awaitMain { binding.tvLeftGold.text.toString() == "950" })
        val smash = backEnd.requestsTo("/egg/smashEgg")
        assertEquals(1, smash.size)
        val data = FakeBackEnd.dataOf(smash[0])
        assertEquals(1, data.get("type").asInt)
        assertEquals(1, data.get("times").asInt)
        assertTrue(binding.priceOne.isSelected)
        assertFalse(binding.priceTen.isSelected)
    }

    @Test
    fun aSmashWithTooFewCoinsAsksForATopUpAndLetsThePlayerTryAgain() {
        backEnd.answer("/egg/getRecentPrizes", ok("[]"))
        backEnd.answer("/egg/smashEgg", """{"code":2103,"msg":"Not enough coins","data":null}""")
        val activity = AppTestSupport.launchMain()
        backEnd.start()
        val topUps = ArrayList<EventShowTopUpDialog>()
        val topUpObserver = androidx.lifecycle.Observer<EventShowTopUpDialog> { topUps.add(it) }
        LiveEventBus.get(EventShowTopUpDialog::class.java).observeForever(topUpObserver)
        val dialog = EggDialog(activity)
        PopupHelper.showPopupDefault(activity, dialog, 12)
        AppTestSupport.idleMain()
        val binding = dialog.mViewBinding!!

        topUps.clear()
        binding.priceTen.performClick()

        assertTrue("the top-up is asked for", AppTestSupport.awaitMain { topUps.size == 1 })
        assertEquals(10, FakeBackEnd.dataOf(backEnd.requestsTo("/egg/smashEgg")[0]).get("times").asInt)
        assertFalse(dialog.requesting)
        LiveEventBus.get(EventShowTopUpDialog::class.java).removeObserver(topUpObserver)
    }
}
