package app.taltenor

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.event.dispatch.PopupHelper
import app.session.UserSession
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.profile.entity.UserInfoEntity
import com.nw.nawa.voice.support.AppTestSupport
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
import com.nw.nawa.voice.support.fingerTapLater
import host.HostActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The lucky bag popup of the room: it loads the bag choices, shows the first coin amount, and its submit sends the chosen bag. */
@RunWith(RobolectricTestRunner::class)
class ValnoToDialogTest {

    private val backEnd = FakeBackEnd()

    @After
    fun stop() = backEnd.shutdown()

    @Test
    fun theChosenCoinBagIsSentAndThePopupCloses() {
        backEnd.answer("/redpacket/config", ok("""{"countDownList":[30,60],"giftList":[{"giftId":5,"goldNum":99,"picUrl":""}],"redpackCoinList":[100,500],"redpackNumList":[10,20]}"""))
        backEnd.answer("/redpacket/sendRedPack", ok("{}"))
        UserSession.update(UserInfoEntity(uid = 1001, nick = "Me"))
        val activity = AppTestSupport.launchMain()
        backEnd.start()
        val dialog = ValnoToDialog(activity as HostActivity)
        PopupHelper.showPopupDefault(activity, dialog, 12)

        assertTrue("the first coin amount shows", AppTestSupport.awaitMain { dialog.mViewBinding?.userInfo?.tvRewardValue?.text?.toString() == "100" })
        val pages = dialog.mViewBinding!!.viewPager.getChildAt(0) as RecyclerView
        val coinPage = pages.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("10", coinPage.findViewById<android.widget.TextView>(R.id.tv_number)!!.text.toString())

        coinPage.findViewById<View>(R.id.tv_submit)!!.performClick()

        assertTrue("the bag is sent", AppTestSupport.awaitMain { backEnd.requestsTo("/redpacket/sendRedPack").isNotEmpty() })
        val data = FakeBackEnd.dataOf(backEnd.requestsTo("/redpacket/sendRedPack")[0])
        assertEquals(100, data.get("gold").asInt)
        assertEquals(10, data.get("num").asInt)
        assertEquals(30, data.get("countDownTime").asInt)
        assertTrue("the popup closes", AppTestSupport.awaitMain { !dialog.isShow })
    }

    @Test
    fun theTappedTabShowsItsIndicator() {
        backEnd.answer("/redpacket/config", ok("""{"countDownList":[30],"giftList":[{"giftId":5,"goldNum":99,"picUrl":""}],"redpackCoinList":[100],"redpackNumList":[10]}"""))
        UserSession.update(UserInfoEntity(uid = 1001, nick = "Me"))
        val activity = AppTestSupport.launchMain()
        backEnd.start()
        val dialog = ValnoToDialog(activity as HostActivity)
        PopupHelper.showPopupDefault(activity, dialog, 12)
        val tabs = dialog.mViewBinding!!.tabLayout
        assertTrue(AppTestSupport.awaitMain { tabs.tabCount == 2 && tabs.getTabAt(1)!!.view.isShown })

        fingerTapLater(tabs.getTabAt(1)!!.view)

        assertTrue(AppTestSupport.awaitMain { dialog.mViewBinding!!.viewPager.currentItem == 1 })
        assertTrue(tabs.getTabAt(1)!!.customView!!.findViewById<View>(R.id.v_tab_indicator)!!.isShown)
        assertFalse(tabs.getTabAt(0)!!.customView!!.findViewById<View>(R.id.v_tab_indicator)!!.isShown)
    }
}
