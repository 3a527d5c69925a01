package app.chat2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.main.MainFragment
import app.session.UserSession
import com.jeremyliao.liveeventbus.LiveEventBus
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.nw.nawa.voice.business.login.bean.LoginEntity
import com.nw.nawa.voice.global.EventGo2Chat
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.AppTestSupport.idleMain
import com.nw.nawa.voice.support.AppTestSupport.launchMain
import com.nw.nawa.voice.support.FakeBackEnd
import fragments.FragmentFinder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The one-to-one chat: opened for a user, the typed text goes out over the IM to that user and the field clears. */
@RunWith(RobolectricTestRunner::class)
class ChatFragmentTest {

    private val backEnd = FakeBackEnd()

    @After
    fun stop() = backEnd.shutdown()

    @Test
    fun theTypedTextIsSentToTheChatsUserAndTheFieldClears() {
        UserSession.saveLogin(LoginEntity("a", "n", "r", "bearer", 7, "ticket-7", false))
        backEnd.start()
        val activity = launchMain()
        assertTrue(awaitMain { FragmentFinder.getTopFragment(activity.supportFragmentManager, 0) is MainFragment })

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
