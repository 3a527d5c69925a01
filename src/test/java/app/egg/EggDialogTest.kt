package app.egg

import app.event.dispatch.PopupHelper
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nw.nawa.voice.global.EventShowTopUpDialog
import com.nw.nawa.voice.support.AppTestSupport
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
import com.nw.nawa.voice.support.fingerTap
import com.nw.nawa.voice.support.overlaps
import com.nw.nawa.voice.support.reach
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The smash-eggs game over the room: a tap on the one-smash button smashes the silver egg and shows the prize and the
 * gold left. Its tabs, smash buttons, gold and corner buttons, and the result's buttons, each take a finger at their
 * middle, and no texts cover each other.
 */
@RunWith(RobolectricTestRunner::class)
class EggDialogTest {

    private val backEnd = FakeBackEnd()

    @After
    fun stop() = backEnd.shutdown()

    @Test
    fun aTapOnOneSmashesTheEggAndShowsThePrizeAndTheGoldLeft() {
        backEnd.answer("/egg/getRecentPrizes", ok("""[{"uid":7,"nick":"Ann","prizeImgUrl":"","goldPrice":50,"type":1}]"""))
        backEnd.answer("/egg/smashEgg", ok("""{"prizeItemList":[{"goldPrice":80,"prizeImgUrl":"","prizeNum":1}],"leftGold":950,"totalGold":1000}"""))
        backEnd.answer("/purse/query", ok("""{"diamondNum":"0","goldNum":1200,"redbeanNum":"0","uid":1001}"""))
        app.session.UserSession.saveLogin(com.nw.nawa.voice.business.login.bean.LoginEntity("a", "n", "r", "bearer", 1001, "ticket-1001", false))
        backEnd.start()
        val activity = AppTestSupport.launchMain()
        // The start's own wallet answer is in before the popup asks for its own.
        assertTrue(AppTestSupport.awaitMain { app.session.UserSession.balance() == 1200L })
        val walletsBefore = backEnd.requestsTo("/purse/query").size
        val dialog = EggDialog(activity)
        PopupHelper.showPopupDefault(activity, dialog, 12)
        AppTestSupport.idleMain()
        assertTrue(AppTestSupport.awaitMain { backEnd.requestsTo("/egg/getRecentPrizes").isNotEmpty() })
        val binding = dialog.mViewBinding!!
        // The silver egg's prices show at open, and the gold that the popup's own wallet request brings.
        assertEquals(listOf("50", "500", "5000"), listOf(binding.priceOne, binding.priceTen, binding.priceHundred).map { it.text.toString() })
        assertTrue("the gold shows at open", AppTestSupport.awaitMain { binding.tvLeftGold.text.toString() == "1200" })
        assertTrue(AppTestSupport.awaitMain { backEnd.requestsTo("/purse/query").size > walletsBefore })
        for (v in listOf(binding.goldenTab, binding.silverTab, binding.priceOne, binding.priceTen, binding.priceHundred, binding.tvLeftGold,
                binding.ivRank, binding.ivRecord, binding.ivReward, binding.ivRule, binding.ivClose))
            assertEquals("ok", reach(v))
        assertEquals(listOf<String>(), overlaps(binding.root))

        fingerTap(binding.priceOne)

        assertTrue("the gold left shows", AppTestSupport.awaitMain { binding.tvLeftGold.text.toString() == "950" })
        val smash = backEnd.requestsTo("/egg/smashEgg")
        assertEquals(1, smash.size)
        val data = FakeBackEnd.dataOf(smash[0])
        assertEquals(1, data.get("type").asInt)
        assertEquals(1, data.get("times").asInt)
        assertTrue(binding.priceOne.isSelected)
        assertFalse(binding.priceTen.isSelected)
        // The smash animation plays to its end (EggAnimationListener on the egg's PAG): the result popup shows.
        assertTrue("the result popup shows", AppTestSupport.runUntil { findResult(activity.window.decorView)?.isShow == true })
        assertFalse(dialog.requesting)
        // The result's close first: it shows over the egg popup.
        val shown = findResult(activity.window.decorView)!!
        assertEquals("ok", reach(shown.mViewBinding!!.closeButton))
        fingerTap(shown.mViewBinding!!.closeButton)
        assertTrue(AppTestSupport.runUntil { !shown.isShow })

        assertEquals("ok", reach(binding.ivClose))
        fingerTap(binding.ivClose)

        assertTrue("the egg popup closes", AppTestSupport.runUntil { !dialog.isShow })
    }

    @Test
    fun aSmashWithTooFewCoinsAsksForATopUpAndLetsThePlayerTryAgain() {
        backEnd.answer("/egg/getRecentPrizes", ok("[]"))
        backEnd.answer("/egg/smashEgg", """{"code":2103,"msg":"Not enough coins","data":null}""")
        // In a room, as the room's game menu opens the egg popup.
        val rooms = com.nw.nawa.voice.support.RoomPages(backEnd)
        rooms.start()
        val activity = rooms.signedIn()
        rooms.enter(activity, com.nw.nawa.voice.support.RoomPages.room(owner = 777, roleType = 0))
        val topUps = ArrayList<EventShowTopUpDialog>()
        val topUpObserver = androidx.lifecycle.Observer<EventShowTopUpDialog> { topUps.add(it) }
        LiveEventBus.get(EventShowTopUpDialog::class.java).observeForever(topUpObserver)
        val dialog = EggDialog(activity)
        PopupHelper.showPopupDefault(activity, dialog, 12)
        AppTestSupport.idleMain()
        val binding = dialog.mViewBinding!!

        topUps.clear()
        fingerTap(binding.priceTen)

        assertTrue("the top-up is asked for", AppTestSupport.awaitMain { topUps.size == 1 })
        assertTrue(AppTestSupport.runUntil { topUpDialogs(activity.window.decorView).isNotEmpty() })
        assertEquals("one top-up popup", 1, topUpDialogs(activity.window.decorView).size)
        assertEquals(10, FakeBackEnd.dataOf(backEnd.requestsTo("/egg/smashEgg")[0]).get("times").asInt)
        assertFalse(dialog.requesting)

        // The beans' top-up link, the same way: one popup.
        topUpDialogs(activity.window.decorView).forEach { it.dismiss() }
        dialog.dismiss()
        assertTrue(AppTestSupport.runUntil { topUpDialogs(activity.window.decorView).isEmpty() && !dialog.isShow })
        val beans = app.room.expandbean.ExpandBeanDialog(activity)
        PopupHelper.showPopupWithOptions(activity, beans, false, false, false, 60)
        AppTestSupport.idleMain()
        val link = (beans.mViewBinding as app.binding.GoldResultBinding).tvLink
        assertEquals("ok", reach(link))
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        fingerTap(link)
        assertTrue(AppTestSupport.runUntil { topUpDialogs(activity.window.decorView).isNotEmpty() })
        assertEquals("one top-up popup from the beans", 1, topUpDialogs(activity.window.decorView).size)
        LiveEventBus.get(EventShowTopUpDialog::class.java).removeObserver(topUpObserver)
        rooms.stop()
    }

    private fun topUpDialogs(root: android.view.View): List<app.topup.TopUpDialog> =
        if (root is app.topup.TopUpDialog) listOf(root)
        else if (root is android.view.ViewGroup) (0 until root.childCount).flatMap { topUpDialogs(root.getChildAt(it)) }
        else emptyList()

    private fun findResult(root: android.view.View): EggResultDialog? {
        if (root is EggResultDialog) return root
        if (root is android.view.ViewGroup) for (i in 0 until root.childCount) findResult(root.getChildAt(i))?.let { return it }
        return null
    }

    @Test
    fun theResultPopupsSmashAgainSmashesTheSameCountAgain() {
        backEnd.answer("/egg/getRecentPrizes", ok("[]"))
        backEnd.answer("/egg/smashEgg", ok("""{"prizeItemList":[{"goldPrice":80,"prizeImgUrl":"","prizeNum":1},
            |{"goldPrice":20,"prizeImgUrl":"","prizeNum":2}],"leftGold":900,"totalGold":1000}""".trimMargin()))
        // The wallet's answers (the start's, the popup's), whenever they come, agree with the smash's gold left.
        backEnd.answer("/purse/query", ok("""{"diamondNum":"0","goldNum":900,"redbeanNum":"0","uid":1001}"""))
        app.session.UserSession.saveLogin(com.nw.nawa.voice.business.login.bean.LoginEntity("a", "n", "r", "bearer", 1001, "ticket-1001", false))
        backEnd.start()
        val activity = AppTestSupport.launchMain()
        val dialog = EggDialog(activity)
        PopupHelper.showPopupDefault(activity, dialog, 12)
        AppTestSupport.idleMain()
        // The golden egg, smashed ten times; its barrage shows the golden egg's prizes.
        fingerTap(dialog.mViewBinding!!.goldenTab)
        assertTrue(AppTestSupport.awaitMain {
            backEnd.requestsTo("/egg/getRecentPrizes").any { FakeBackEnd.dataOf(it).get("type").asInt == 2 }
        })
        fingerTap(dialog.mViewBinding!!.priceTen)
        assertTrue(AppTestSupport.awaitMain { dialog.mViewBinding!!.tvLeftGold.text.toString() == "900" })
        // The smash animation plays to its end: the result popup shows.
        assertTrue(AppTestSupport.runUntil { findResult(activity.window.decorView)?.isShow == true })
        val result = findResult(activity.window.decorView)!!

        val before = backEnd.requestsTo("/egg/smashEgg").size
        val r = result.mViewBinding!!
        assertEquals("ok", reach(r.footerLayout))
        assertEquals("ok", reach(r.closeButton))
        assertEquals(listOf<String>(), overlaps(r.root))
        fingerTap(r.footerLayout)

        // (Egg popups that earlier tests left open answer the event too; this popup's smash is the golden egg's.)
        fun againOfThisEgg() = backEnd.requestsTo("/egg/smashEgg").drop(before).map { FakeBackEnd.dataOf(it) }
            .filter { it.get("type").asInt == 2 }
        assertTrue("the same count is smashed again", AppTestSupport.awaitMain { againOfThisEgg().isNotEmpty() })
        assertEquals(listOf(10), againOfThisEgg().map { it.get("times").asInt })
    }
}
