package app.dialogs

import android.view.View
import app.binding.VipConfirmSendBinding
import app.binding.VipSendBinding
import app.list.adapter.UserInfoDelegate
import app.popup2.FriendSendDialog
import com.nw.nawa.voice.R
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.AppTestSupport.idleMain
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
import com.nw.nawa.voice.support.fingerTap
import com.nw.nawa.voice.support.fingerTapLater
import com.nw.nawa.voice.support.findShown
import com.nw.nawa.voice.support.openVipSendList
import com.nw.nawa.voice.support.overlaps
import com.nw.nawa.voice.support.reach
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Sending VIP: the friend picked in the picker gets the confirm dialog for the picked plan; confirming gives it to that friend. */
@RunWith(RobolectricTestRunner::class)
class VipConfirmSendDialogTest {
    private val backEnd = FakeBackEnd()

    @After
    fun tearDown() = backEnd.shutdown()

    /** From the "me" tab's VIP entry by finger: the send list, the plan picked, Send, and friend 2002 picked in the picker. */
    private fun openConfirm(canGiveDays: Int): VipConfirmSendDialog {
        backEnd.answer("/shop/prop/user/list", ok("""[{"itemId":7,"itemLevel":5,"propType":"vip","daysRemaining":60,"canGiveDays":$canGiveDays,"giveDayProportion":7}]"""))
        backEnd.answer("/fans/listFriend", ok("""[{"uid":2002,"nick":"Sara","appNoStr":"778899"}]"""))
        backEnd.answer("/shop/prop/give", ok("{}"))
        backEnd.answer("/user/vip/list", ok("[]"))
        val (activity, sendList) = backEnd.openVipSendList()
        assertTrue(awaitMain { sendList.mAdapter.items.size == 1 })
        idleMain()
        val sendBinding = sendList.mViewBinding as VipSendBinding
        fingerTap(sendBinding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView)
        fingerTap(sendBinding.sendButton)
        val picker = findShown(activity.window.decorView, FriendSendDialog::class.java)!!
        val friends = picker.mViewBinding!!.friendRv
        assertTrue(awaitMain { (friends.adapter as UserInfoDelegate).items.size == 1 })
        idleMain()
        val give = friends.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tv_friend_send)!!
        assertEquals("ok", reach(give))
        fingerTap(give)
        val confirm = findShown(activity.window.decorView, VipConfirmSendDialog::class.java)
        assertNotNull("picking a friend opens the confirm dialog", confirm)
        idleMain()
        return confirm!!
    }

    private fun sentGift() = FakeBackEnd.dataOf(backEnd.requestsTo("/shop/prop/give")[0])

    @Test
    fun thePickedFriendIsGivenThePickedPlan() {
        val confirm = openConfirm(canGiveDays = 30)
        assertEquals(2002, confirm.category)
        assertEquals(1, confirm.giveCount)
        val binding = confirm.mViewBinding as VipConfirmSendBinding
        idleMain()
        // Cancel, Confirm, minus and plus show and take a finger; the title, the days, the count, the result and the description lie apart.
        for (control in listOf(binding.rightTouchArea, binding.leftTouchArea, binding.leftButton, binding.rightButton))
            assertEquals("ok", reach(control))
        assertEquals(listOf<String>(), overlaps(binding.root))
        fingerTapLater(binding.leftTouchArea)

        assertTrue("the gift goes to /shop/prop/give", awaitMain { backEnd.requestsTo("/shop/prop/give").isNotEmpty() })
        val sent = sentGift()
        assertEquals(2002, sent.get("targetUid").asInt)
        assertEquals(7, sent.get("itemId").asInt)
        assertEquals("vip", sent.get("propType").asString)
        assertEquals(1, sent.get("day").asInt)
    }

    @Test
    fun theCountStepsBetweenOneAndTheDaysThatCanBeGiven() {
        val confirm = openConfirm(canGiveDays = 2)
        val binding = confirm.mViewBinding as VipConfirmSendBinding
        idleMain()
        fingerTap(binding.leftButton)
        assertEquals("minus stops at one", 1, confirm.giveCount)
        fingerTap(binding.rightButton)
        fingerTap(binding.rightButton)
        assertEquals("plus stops at the days that can be given", 2, confirm.giveCount)

        fingerTapLater(binding.leftTouchArea)
        assertTrue(awaitMain { backEnd.requestsTo("/shop/prop/give").isNotEmpty() })
        assertEquals(2, sentGift().get("day").asInt)
    }
}
