package app.dialogs

import app.binding.VipSendBinding
import app.list.adapter.UserInfoDelegate
import app.popup2.FriendSendDialog
import com.nw.nawa.voice.business.mall.entity.ShopEntity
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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The VIP page's gift icon (VIP 5 and up) opens the VIP send list: a picked plan turns Send on, and Send opens the friend picker with the user's friends. */
@RunWith(RobolectricTestRunner::class)
class VipSendDialogTest {
    private val backEnd = FakeBackEnd()

    @After
    fun tearDown() = backEnd.shutdown()

    @Test
    fun aPickedPlanTurnsSendOnAndSendOpensTheFriendPicker() {
        backEnd.answer("/shop/prop/user/list", ok("""[{"itemId":7,"itemLevel":5,"propType":"vip","daysRemaining":60,"canGiveDays":30,"giveDayProportion":7},{"itemId":8,"itemLevel":6,"propType":"vip","daysRemaining":20,"canGiveDays":10,"giveDayProportion":7}]"""))
        backEnd.answer("/fans/listFriend", ok("""[{"uid":2002,"nick":"Sara","appNoStr":"778899"}]"""))
        backEnd.answer("/user/vip/list", ok("[]"))
        // The signed-in user is a VIP 5, who may give VIP: the "me" tab's VIP entry, the VIP page's gift icon.
        val (activity, dialog) = backEnd.openVipSendList()

        assertTrue("the user's VIP plans are listed", awaitMain { dialog.mAdapter.items.size == 2 })
        assertEquals("vip", FakeBackEnd.dataOf(backEnd.requestsTo("/shop/prop/user/list")[0]).get("propType").asString)
        val binding = dialog.mViewBinding as VipSendBinding
        assertFalse("Send is off until a plan is picked", binding.sendButton.isClickable)

        idleMain()
        // Each plan's text and days left lie apart; a finger picks the second plan.
        assertEquals(listOf<String>(), overlaps(binding.root))
        assertEquals("ok", reach(binding.closeView))
        val secondPlan = binding.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("ok", reach(secondPlan))
        fingerTap(secondPlan)
        assertEquals(listOf(false, true), dialog.mAdapter.items.map { (it as ShopEntity).isSelect })
        assertTrue("Send turns on", binding.sendButton.isClickable)
        assertEquals(1f, binding.sendButton.alpha, 0f)

        assertEquals("ok", reach(binding.sendButton))
        fingerTap(binding.sendButton)
        val picker = findShown(activity.window.decorView, FriendSendDialog::class.java)
        assertNotNull("Send opens the friend picker", picker)
        assertTrue("the picker lists the user's friends", awaitMain {
            (picker!!.mViewBinding!!.friendRv.adapter as UserInfoDelegate).items.size == 1
        })
        assertEquals(1, FakeBackEnd.dataOf(backEnd.requestsTo("/fans/listFriend")[0]).get("pageNo").asInt)

        // The picker's title and close lie apart, and a finger on the close closes it.
        idleMain()
        val pickerViews = picker!!.mViewBinding!!
        assertEquals(listOf<String>(), overlaps(pickerViews.rootView))
        assertEquals("ok", reach(pickerViews.closeIv))
        fingerTapLater(pickerViews.closeIv)
        assertTrue("the close closes the picker", awaitMain { !picker.isShowing })
    }
}
