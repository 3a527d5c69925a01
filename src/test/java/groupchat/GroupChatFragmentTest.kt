package groupchat

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.main.MainFragment
import app.session.UserSession
import com.jeremyliao.liveeventbus.LiveEventBus
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.nw.nawa.voice.business.chat.entity.ChatUIEntity
import com.nw.nawa.voice.business.login.bean.LoginEntity
import com.nw.nawa.voice.global.EventGo2GroupChat
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.AppTestSupport.launchMain
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.FakeBackEnd.Companion.dataOf
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
import fragments.FragmentFinder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The family group chat: opened once the back end lets the family's chat open, it shows the family and the team's messages. */
@RunWith(RobolectricTestRunner::class)
class GroupChatFragmentTest {

    private val backEnd = FakeBackEnd()

    @After
    fun stop() = backEnd.shutdown()

    @Test
    fun anOpenFamilyChatShowsTheFamilyAndTheTeamsMessages() {
        backEnd.answer("/family/checkFamilyChat", ok("{}"))
        // The family's team already holds a message.
        NIMClient.getService(MsgService::class.java)
            .sendMessage(MessageBuilder.createTextMessage("tid-808", SessionTypeEnum.Team, "welcome, owls"), false)
        UserSession.saveLogin(LoginEntity("a", "n", "r", "bearer", 7, "ticket-7", false))
        backEnd.start()
        val activity = launchMain()
        assertTrue(awaitMain { FragmentFinder.getTopFragment(activity.supportFragmentManager, 0) is MainFragment })

        LiveEventBus.get(EventGo2GroupChat::class.java).post(EventGo2GroupChat("tid-808", "Night Owls", 808, 9))
        assertTrue(awaitMain { findGroupChat(activity.supportFragmentManager)?.viewBinding != null })
        assertEquals(808, dataOf(backEnd.requestsTo("/family/checkFamilyChat").single())["familyId"].asInt)
        val chat = findGroupChat(activity.supportFragmentManager)!!
        assertEquals("tid-808", chat.teamId)
        assertEquals("Night Owls", chat.viewBinding!!.tvTitle.text.toString())
        assertTrue(awaitMain { chat.chatAdapter.items.any { (it as? ChatUIEntity)?.sendText == "welcome, owls" } })
    }

    private fun findGroupChat(manager: FragmentManager): GroupChatFragment? {
        for (f: Fragment in manager.fragments) {
            if (f is GroupChatFragment) return f
            findGroupChat(f.childFragmentManager)?.let { return it }
        }
        return null
    }
}
