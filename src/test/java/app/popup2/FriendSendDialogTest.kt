package app.popup2

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.MallConfirmDialogBinding
import app.list.adapter.UserInfoDelegate
import app.mall.mine.MallSecondFragment
import app.session.UserSession
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.login.bean.LoginEntity
import com.nw.nawa.voice.business.profile.entity.UserInfoEntity
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.AppTestSupport.idleMain
import com.nw.nawa.voice.support.AppTestSupport.launchMain
import com.nw.nawa.voice.support.AppTestSupport.runUntil
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The mall's give button opens the friend picker with the user's friends; the friend picked gets the car once the gift is confirmed; a refused list leaves it empty. */
@RunWith(RobolectricTestRunner::class)
class FriendSendDialogTest {
    private val backEnd = FakeBackEnd()

    @After
    fun tearDown() = backEnd.shutdown()

    private fun <T : View> findIn(view: View, type: Class<T>): T? {
        if (type.isInstance(view) && view.isAttachedToWindow) return type.cast(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) findIn(view.getChildAt(i), type)?.let { return it }
        return null
    }

    private fun layOut(list: RecyclerView) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
    }

    @Test
    fun theFriendPickedGetsThePickedCar() {
        backEnd.answer("/giftCar/listMallByType", ok("""[{"carId":31,"carName":"Falcon","goldPrice":900,"effectiveTime":30,"picUrl":""}]"""))
        backEnd.answer("/fans/listFriend", ok("""[{"uid":2002,"nick":"Sara","appNoStr":"778899"},{"uid":2003,"nick":"Omar","appNoStr":"778900"}]"""))
        UserSession.update(UserInfoEntity(uid = 1001, nick = "Me"))
        val activity = launchMain()
        backEnd.start()
        val page = MallSecondFragment.newInstance(0, 0)
        activity.showFragment(page)
        assertTrue(awaitMain { page.binding != null && page.adapter.items.size == 1 })
        layOut(page.binding!!.recyclerView)
        page.binding!!.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idleMain()
        page.binding!!.tvPrimaryAction.performClick()
        idleMain()

        val picker = findIn(activity.window.decorView, FriendSendDialog::class.java)
        assertNotNull("give opens the friend picker", picker)
        val friends = picker!!.mViewBinding!!.friendRv
        assertTrue("the user's friends are listed", awaitMain { (friends.adapter as UserInfoDelegate).items.size == 2 })
        layOut(friends)
        friends.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.tv_friend_send)!!.performClick()
        idleMain()

        val confirm = findIn(activity.window.decorView, MallConfirmDialog::class.java)
        assertNotNull("the pick asks to confirm the gift", confirm)
        val binding = confirm!!.mViewBinding as MallConfirmDialogBinding
        assertTrue(binding.tvMessage.text.toString(), binding.tvMessage.text.toString().contains("Omar"))
        binding.tvConfirm.performClick()

        assertTrue("the gift goes to /giftCar/give", awaitMain { backEnd.requestsTo("/giftCar/give").isNotEmpty() })
        val sent = FakeBackEnd.dataOf(backEnd.requestsTo("/giftCar/give")[0])
        assertEquals(31, sent.get("carId").asInt)
        assertEquals(2003, sent.get("targetUid").asInt)
    }

    @Test
    fun aRefusedFriendsListLeavesThePickerEmptyAndDoneLoading() {
        backEnd.answer("/giftCar/listMallByType", ok("""[{"carId":31,"carName":"Falcon","goldPrice":900,"effectiveTime":30,"picUrl":""}]"""))
        backEnd.answer("/fans/listFriend", """{"code":500,"msg":"Try later","data":null}""")
        UserSession.saveLogin(LoginEntity("a", "n", "r", "bearer", 1001, "ticket-1001", false))
        backEnd.start()
        val activity = launchMain()
        val page = MallSecondFragment.newInstance(0, 0)
        activity.showFragment(page)
        assertTrue(awaitMain { page.binding != null && page.adapter.items.size == 1 })
        layOut(page.binding!!.recyclerView)
        page.binding!!.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idleMain()
        page.binding!!.tvPrimaryAction.performClick()
        idleMain()

        val picker = findIn(activity.window.decorView, FriendSendDialog::class.java)
        assertNotNull("give opens the friend picker", picker)
        val binding = picker!!.mViewBinding!!
        // The pull-to-refresh finishes on the main looper's clock.
        assertTrue(runUntil { backEnd.requestsTo("/fans/listFriend").isNotEmpty() && !binding.refreshLayout.isRefreshing })
        assertEquals(0, (binding.friendRv.adapter as UserInfoDelegate).items.size)
    }
}
