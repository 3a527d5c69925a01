package app.popup2

import android.view.View
import android.view.ViewGroup
import app.binding.MallConfirmDialogBinding
import app.mall.mine.MallSecondFragment
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.AppTestSupport.idleMain
import com.nw.nawa.voice.support.AppTestSupport.runUntil
import com.nw.nawa.voice.support.findShown
import com.nw.nawa.voice.support.fingerTapLater
import com.nw.nawa.voice.support.openMallByFinger
import com.nw.nawa.voice.support.shopOnShow
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
import com.nw.nawa.voice.support.fingerTap
import com.nw.nawa.voice.support.overlaps
import com.nw.nawa.voice.support.reach
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The mall's buy button asks first: the confirm dialog shows the picked car's price and days; confirming buys that car. Its give (Send) asks the same for the friend picked. */
@RunWith(RobolectricTestRunner::class)
class MallConfirmDialogTest {
    private val backEnd = FakeBackEnd()

    @After
    fun tearDown() = backEnd.shutdown()

    private fun findDialog(view: View): MallConfirmDialog? {
        if (view is MallConfirmDialog) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findDialog(view.getChildAt(i))?.let { return it }
        return null
    }

    /** The mall as the "me" tab's mall entry opens it, by a finger: its first shop (the cars' first list) on show, loaded. */
    private fun openTheCarsShop(): Pair<android.app.Activity, MallSecondFragment> {
        val (activity, mall) = backEnd.openMallByFinger()
        // (SmartRefreshLayout keeps the list moved down until its first refresh has finished, by real time.)
        assertTrue(runUntil { mall.shopOnShow()?.let { it.adapter.items.isNotEmpty() && it.binding!!.refreshLayout.state == RefreshState.None } == true })
        idleMain()
        return activity to mall.shopOnShow()!!
    }

    @Test
    fun confirmingBuysThePickedCar() {
        backEnd.answer("/giftCar/listMallByType", ok("""[{"carId":31,"carName":"Item2002","goldPrice":2002,"effectiveTime":30,"picUrl":""}]"""))
        val (activity, page) = openTheCarsShop()

        // The card's price and days, and the shop's bar, lie apart (the list's "Pull up to load more" footer waits below it,
        // clipped); a finger picks the card and taps Buy.
        val list = page.binding!!.recyclerView
        assertEquals(listOf<String>(), overlaps(page.binding!!.root).filterNot { it.contains("Pull up to load more") })
        fingerTapLater(list.findViewHolderForAdapterPosition(0)!!.itemView)
        // Each control the shop's bar shows for this list says what it is (the level and VIP rows and Go belong to its other lists).
        val bar = page.binding!!.tvBalance.parent as ViewGroup
        for (control in (0 until bar.childCount).map { bar.getChildAt(it) }.filter { it.isShown && it.isClickable })
            assertTrue(control.toString(), com.nw.nawa.voice.support.RoomEffects.shownTexts(control).any { it.isNotBlank() })
        fingerTapLater(page.binding!!.tvSecondaryAction)

        val dialog = findDialog(activity.window.decorView)
        assertNotNull("buy opens the confirm dialog", dialog)
        val binding = dialog!!.mViewBinding as MallConfirmDialogBinding
        assertEquals("2002", binding.tvGold.text.toString())
        assertTrue(binding.tvMessage.text.toString(), binding.tvMessage.text.toString().contains("Item2002"))
        assertTrue(binding.tvTime.text.toString(), binding.tvTime.text.toString().contains("30"))

        // Its buttons show their words and take a finger; its question, price and days lie apart.
        idleMain()
        assertEquals("ok", reach(binding.tvCancel))
        assertEquals("ok", reach(binding.tvConfirm))
        assertEquals(listOf<String>(), overlaps(binding.root))
        fingerTap(binding.tvConfirm)
        assertTrue("the buy goes to /giftCar/purse", awaitMain { backEnd.requestsTo("/giftCar/purse").isNotEmpty() })
        val sent = FakeBackEnd.formOf(backEnd.requestsTo("/giftCar/purse")[0])
        assertTrue(sent, sent.contains("\"carId\":31"))
    }

    /** Send (give) picks a friend in the friend picker, and the same confirm asks before the car goes to that friend. */
    @Test
    fun confirmingAGiftSendsThePickedCarToThePickedFriend() {
        backEnd.answer("/giftCar/listMallByType", ok("""[{"carId":31,"carName":"Item2002","goldPrice":2002,"effectiveTime":30,"picUrl":""}]"""))
        backEnd.answer("/fans/listFriend", ok("""[{"uid":2003,"nick":"Omar","appNoStr":"778900"}]"""))
        backEnd.answer("/giftCar/give", ok("{}"))
        val (activity, page) = openTheCarsShop()
        fingerTapLater(page.binding!!.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView)
        fingerTapLater(page.binding!!.tvPrimaryAction)

        val picker = findShown(activity.window.decorView, FriendSendDialog::class.java)
        assertNotNull("send opens the friend picker", picker)
        val friends = picker!!.mViewBinding!!.friendRv
        // (Until the list comes in, its first row is the adapter's empty state.)
        fun send() = friends.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(com.nw.nawa.voice.R.id.tv_friend_send)
        assertTrue(runUntil { send() != null })
        fingerTapLater(send()!!)

        val dialog = findDialog(activity.window.decorView)
        assertNotNull("the pick asks to confirm the gift", dialog)
        val binding = dialog!!.mViewBinding as MallConfirmDialogBinding
        assertTrue(binding.tvMessage.text.toString(), binding.tvMessage.text.toString().contains("Omar"))
        idleMain()
        assertEquals("ok", reach(binding.tvCancel))
        assertEquals("ok", reach(binding.tvConfirm))
        assertEquals(listOf<String>(), overlaps(binding.root))
        fingerTap(binding.tvConfirm)
        assertTrue("the gift goes to /giftCar/give", awaitMain { backEnd.requestsTo("/giftCar/give").isNotEmpty() })
        val sent = FakeBackEnd.dataOf(backEnd.requestsTo("/giftCar/give")[0])
        assertEquals(31, sent.get("carId").asInt)
        assertEquals(2003, sent.get("targetUid").asInt)
    }
}
