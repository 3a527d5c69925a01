package app.family2

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.binding.OptionBinding
import app.chat.dialog.OptionDialog
import app.main.MainFragment
import app.session.UserSession
import com.jeremyliao.liveeventbus.LiveEventBus
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.chat.entity.ChatUIEntity
import com.nw.nawa.voice.business.family.entity.FamilyMemberEntity
import com.nw.nawa.voice.business.login.bean.LoginEntity
import com.nw.nawa.voice.global.EventGo2GroupChat
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.AppTestSupport.idleMain
import com.nw.nawa.voice.support.AppTestSupport.launchMain
import com.nw.nawa.voice.support.AppTestSupport.runUntil
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.FakeBackEnd.Companion.dataOf
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
import com.nw.nawa.voice.support.RoomEffects
import com.nw.nawa.voice.support.RoomPages.Companion.find
import fragments.FragmentFinder
import groupchat.GroupChatFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The family owner's member action in the group chat: a tap on a member's message avatar offers the member
 * actions, the second and the fourth ask to confirm with the member shown (FamilyOptMemberTipsDialog), and
 * confirming mutes that member in the family.
 */
@RunWith(RobolectricTestRunner::class)
class FamilyOptMemberTipsDialogTest {

    private val backEnd = FakeBackEnd()

    @After
    fun stop() = backEnd.shutdown()

    private fun layOut(list: androidx.recyclerview.widget.RecyclerView) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
    }

    @Test
    fun theConfirmedActionMutesTheShownMember() {
        val tips = chooseOption(1, "tid-831", 831)
        assertEquals(listOf("Bo"), tips.adapter.items.map { (it as FamilyMemberEntity).nick })
        tips.mViewBinding!!.btnConfirm.performClick()

        assertTrue(runUntil { backEnd.requestsTo("/family/member/muteType/update").isNotEmpty() })
        val sent = dataOf(backEnd.requestsTo("/family/member/muteType/update").single())
        assertEquals(831, sent["familyId"].asInt)
        assertEquals(31, sent["targetUid"].asInt)
        assertEquals(1, sent["muteType"].asInt)
    }

    /** The menu's fourth option ("Mute all" for a plain member) asks to confirm the mute and mutes the member; no admin change is sent. */
    @Test
    fun theFourthOptionMutesTheMember() {
        val tips = chooseOption(3, "tid-832", 832)
        assertEquals(listOf("Bo"), tips.adapter.items.map { (it as FamilyMemberEntity).nick })
        tips.mViewBinding!!.btnConfirm.performClick()

        assertTrue(runUntil { backEnd.requestsTo("/family/member/muteType/update").isNotEmpty() })
        val sent = dataOf(backEnd.requestsTo("/family/member/muteType/update").single())
        assertEquals(832, sent["familyId"].asInt)
        assertEquals(31, sent["targetUid"].asInt)
        assertEquals(1, sent["muteType"].asInt)
        assertTrue(backEnd.requestsTo("/family/setManager").isEmpty() && backEnd.requestsTo("/family/removeManager").isEmpty())
    }

    /** The menu's second option mutes the member and its third removes them from the family: their labels say so. */
    @Test
    fun theSecondAndThirdLabelsSayWhatTheirOptionsDo() {
        val optionList = openMenu("tid-833", 833)
        val labels = (1..2).map { RoomEffects.shownTexts(optionList.findViewHolderForAdapterPosition(it)!!.itemView) }
        val context = optionList.context
        assertEquals(listOf(listOf(context.getString(R.string.family_mute_member)), listOf(context.getString(R.string.family_kick_member))), labels)
    }

    /** Picks the member option at [position] of [openMenu]'s menu; its confirm popup. */
    private fun chooseOption(position: Int, teamId: String, familyId: Int): FamilyOptMemberTipsDialog {
        val optionList = openMenu(teamId, familyId)
        val decor = optionList.rootView
        optionList.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idleMain()

        assertTrue(runUntil { find(decor, FamilyOptMemberTipsDialog::class.java)?.mViewBinding != null })
        return find(decor, FamilyOptMemberTipsDialog::class.java)!!
    }

    /**
     * Signed in as the owner (user 7) of family [familyId], whose plain member 31 wrote in team [teamId]: a tap on
     * that message's avatar offers the four member options; their list.
     */
    private fun openMenu(teamId: String, familyId: Int): androidx.recyclerview.widget.RecyclerView {
        backEnd.answer("/family/checkFamilyChat", ok("{}"))
        backEnd.answer("/family/member/list", ok("""[{"uid":7,"nick":"Me","memberType":1},{"uid":31,"nick":"Bo","memberType":3}]"""))
        backEnd.answer("/family/member/muteType/update", ok("{}"))
        // Member 31 wrote in the family's team.
        val hello = MessageBuilder.createTextMessage(teamId, SessionTypeEnum.Team, "hello owls")
        hello.fromAccount = "31"
        hello.direct = MsgDirectionEnum.In
        NIMClient.getService(MsgService::class.java).sendMessage(hello, false)
        UserSession.saveLogin(LoginEntity("a", "n", "r", "bearer", 7, "ticket-7", false))
        // The user an earlier test left in the session is not user 7: the member list is matched to the signed-in uid.
        UserSession.currentUser = null
        backEnd.start()
        val activity = launchMain()
        assertTrue(awaitMain { FragmentFinder.getTopFragment(activity.supportFragmentManager, 0) is MainFragment })
        LiveEventBus.get(EventGo2GroupChat::class.java).post(EventGo2GroupChat(teamId, "Night Owls", familyId, 7))
        assertTrue(awaitMain { findGroupChat(activity.supportFragmentManager)?.viewBinding != null })
        val chat = findGroupChat(activity.supportFragmentManager)!!
        val index = { chat.chatAdapter.items.indexOfFirst { (it as? ChatUIEntity)?.sendText == "hello owls" } }
        assertTrue(runUntil { chat.unreadCount == 1 && index() >= 0 })

        val rows = chat.viewBinding!!.rvChat
        layOut(rows)
        rows.scrollToPosition(index())
        layOut(rows)
        rows.findViewHolderForAdapterPosition(index())!!.itemView.findViewById<View>(R.id.iv_chat_avatar)!!.performClick()
        idleMain()
        val decor = activity.window.decorView
        val options = find(decor, OptionDialog::class.java)
        assertNotNull(options)
        val optionList = (options!!.mViewBinding as OptionBinding).optionList
        layOut(optionList)
        assertEquals(4, optionList.adapter!!.itemCount)
        return optionList
    }

    private fun findGroupChat(manager: FragmentManager): GroupChatFragment? {
        for (f: Fragment in manager.fragments) {
            if (f is GroupChatFragment) return f
            findGroupChat(f.childFragmentManager)?.let { return it }
        }
        return null
    }
}
