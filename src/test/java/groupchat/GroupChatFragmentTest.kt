package groupchat

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.main.MainFragment
import com.jeremyliao.liveeventbus.LiveEventBus
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.nw.nawa.voice.business.chat.entity.ChatUIEntity
import com.nw.nawa.voice.global.EventGo2GroupChat
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.AppTestSupport.idleMain
import com.nw.nawa.voice.support.AppTestSupport.launchMain
import com.nw.nawa.voice.support.AppTestSupport.useServer
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.URLDecoder
import java.util.concurrent.CopyOnWriteArrayList

/** The family group chat: opened once the back end lets the family's chat open, it shows the family and the team's messages. */
@RunWith(RobolectricTestRunner::class)
class GroupChatFragmentTest {

    private val server = MockWebServer()
    private val checks = CopyOnWriteArrayList<String>()

    @After
    fun stop() = server.shutdown()

    @Test
    fun anOpenFamilyChatShowsTheFamilyAndTheTeamsMessages() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                if (request.path!!.startsWith("/family/checkFamilyChat")) {
                    checks += URLDecoder.decode(request.path!!, "UTF-8")
                    return MockResponse().setBody("""{"code":200,"msg":"","data":{}}""")
                }
                return MockResponse().setResponseCode(404)
            }
        }
        server.start()
        useServer(server)
        // The family's team already holds a message.
        NIMClient.getService(MsgService::class.java)
            .sendMessage(MessageBuilder.createTextMessage("tid-808", SessionTypeEnum.Team, "welcome, owls"), false)
        val activity = launchMain()
        activity.showFragment(MainFragment())
        idleMain()

        LiveEventBus.get(EventGo2GroupChat::class.java).post(EventGo2GroupChat("tid-808", "Night Owls", 808, 9))
        assertTrue(awaitMain { findGroupChat(activity.supportFragmentManager)?.viewBinding != null })
        assertTrue(checks.single(), checks.single().contains("\"familyId\":808"))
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
