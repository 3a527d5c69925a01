package app.family.ui

import android.view.View
import app.main.MainFragment
import app.session.UserSession
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nw.nawa.voice.business.login.bean.LoginEntity
import com.nw.nawa.voice.business.room.room_share.entity.ShareUserEntity
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.AppTestSupport.idleMain
import com.nw.nawa.voice.support.AppTestSupport.launchMain
import com.nw.nawa.voice.support.AppTestSupport.runUntil
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.FakeBackEnd.Companion.dataOf
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
import com.nw.nawa.voice.support.fingerTap
import com.nw.nawa.voice.support.overlaps
import com.nw.nawa.voice.support.reach
import com.nw.nawa.voice.support.storedMessages
import com.nw.nawa.voice.webview.web.EventOpenFamilyDetail
import fragments.FragmentFinder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Sharing a family, from its page's share button once the server allows it: the user's friends are listed,
 * a tapped friend is picked, and send gives that friend the family as a chat message, then the page closes.
 */
@RunWith(RobolectricTestRunner::class)
class FamilyShareFragmentTest {

    private val backEnd = FakeBackEnd()

    @After
    fun stop() = backEnd.shutdown()

    @Test
    fun thePickedFriendGetsTheFamilyInAChatMessage() {
        backEnd.answer("/family/info", ok("""{"familyId":77,"familyOwnerId":9,"familyTitle":"Night Owls","familyDesc":"we sing late",
            "memberNum":12,"memberNumLimit":50,"joinFamilyStatus":1,"imTid":"tid-77"}"""))
        backEnd.answer("/family/checkFamilyProhibit", ok("{}"))
        backEnd.answer("/fans/listFriend", ok("""[{"uid":6101,"appNoStr":"610101","nick":"Rana"},{"uid":6102,"appNoStr":"610202","nick":"Tariq"}]"""))
        UserSession.saveLogin(LoginEntity("a", "n", "r", "bearer", 7, "ticket-7", false))
        backEnd.start()
        val activity = launchMain()
        assertTrue(awaitMain { FragmentFinder.getTopFragment(activity.supportFragmentManager, 0) is MainFragment })
        LiveEventBus.get(EventOpenFamilyDetail::class.java).post(EventOpenFamilyDetail(9))
        assertTrue(runUntil { activity.findFragment(FamilyDetailFragment::class.java)?.familyEntity != null })
        fingerTap(activity.findFragment(FamilyDetailFragment::class.java)!!.binding!!.shareView)

        assertTrue(runUntil { activity.findFragment(FamilyShareFragment::class.java)?.shareAdapter?.items?.size == 2 })
        assertEquals(77, dataOf(backEnd.requestsTo("/family/checkFamilyProhibit").single())["familyId"].asInt)
        val share = activity.findFragment(FamilyShareFragment::class.java)!!
        assertEquals(listOf("Rana", "Tariq"), share.shareAdapter.items.map { (it as ShareUserEntity).nick })
        assertEquals(1, dataOf(backEnd.requestsTo("/fans/listFriend").last())["pageNo"].asInt)

        val list = share.binding!!.userList
        assertTrue(runUntil { list.findViewHolderForAdapterPosition(1) != null })
        val row = list.findViewHolderForAdapterPosition(1)!!.itemView
        // Each friend's row shows the name and the ID (from the friend's appNoStr) on lines of their own.
        assertEquals("ID:610202", row.findViewById<android.widget.TextView>(com.nw.nawa.voice.R.id.tv_name)!!.text.toString())
        val b = share.binding!!
        for (v in listOf(b.backIcon, b.firstOption, b.secondOption, row)) assertEquals("ok", reach(v))
        assertEquals(listOf<String>(), overlaps(b.root))
        fingerTap(row)
        assertEquals("Share (1)", share.binding!!.confirmButton.text.toString())

        assertEquals("ok", reach(share.binding!!.confirmButton))
        fingerTap(share.binding!!.confirmButton)
        assertTrue(runUntil { activity.findFragment(FamilyShareFragment::class.java) == null })
        val sent = storedMessages("6102")
        assertEquals(1, sent.size)
        assertTrue(sent.single().content, sent.single().content.contains("Night Owls"))
    }
}
