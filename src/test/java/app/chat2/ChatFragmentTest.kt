package app.chat2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.main.MainFragment
import com.jeremyliao.liveeventbus.LiveEventBus
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.nw.nawa.voice.global.EventGo2Chat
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

/** The one-to-one chat: opened for a user, the typed text goes out over the IM to that user and the field clears. */
@RunWith(RobolectricTestRunner::class)
class ChatFragmentTest {

    private val server = MockWebServer()

    @After
    fun stop() = server.shutdown()

    @Test
    fun theTypedTextIsSentToTheChatsUserAndTheFieldClears() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setResponseCode(404)
        }
        server.start()
        useServer(server)
        val activity = launchMain()
        activity.showFragment(MainFragment())
        idleMain()

        LiveEventBus.get(EventGo2Chat::class.java).post(EventGo2Chat(5150))
        assertTrue(awaitMain { findChat(activity.supportFragmentManager)?.binding != null })
        val chat = findChat(activity.supportFragmentManager)!!
        assertEquals(5150, chat.userId)

        chat.binding!!.etInput.setText("  see you at eight  ")
        chat.binding!!.rlSend.performClick()
        idleMain()

        assertEquals("", chat.binding!!.etInput.text.toString())
        val sent = arrayListOf<IMMessage>()
        NIMClient.getService(MsgService::class.java)
            .queryMessageListEx(MessageBuilder.createEmptyMessage("5150", SessionTypeEnum.P2P, 0L),
                com.netease.nimlib.sdk.msg.model.QueryDirectionEnum.QUERY_OLD, 10, true)
            .setCallback(object : com.netease.nimlib.sdk.RequestCallback<List<IMMessage>> {
                override fun onSuccess(result: List<IMMessage>?) { sent.addAll(result.orEmpty()) }
                override fun onFailed(code: Int) {}
                override fun onException(e: Throwable?) {}
            })
        assertEquals(listOf("see you at eight"), sent.map { it.content })
    }

    private fun findChat(manager: FragmentManager): ChatFragment? {
        for (f: Fragment in manager.fragments) {
            if (f is ChatFragment) return f
            findChat(f.childFragmentManager)?.let { return it }
        }
        return null
    }
}
