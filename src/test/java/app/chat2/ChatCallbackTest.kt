package app.chat2

import app.medal.ActionDispatcher
import com.luck.picture.lib.manager.photo.PhotoBean
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import java.io.File
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.main.MainFragment
import app.session.UserSession
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nw.nawa.voice.business.chat.entity.ChatUIEntity
import com.nw.nawa.voice.business.login.bean.LoginEntity
import com.nw.nawa.voice.business.main.MainActivity
import com.nw.nawa.voice.global.EventGo2Chat
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.AppTestSupport.idleMain
import com.nw.nawa.voice.support.AppTestSupport.launchMain
import com.nw.nawa.voice.support.AppTestSupport.runUntil
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.openChat
import com.nw.nawa.voice.support.FakeBackEnd.Companion.formOf
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
import com.nw.nawa.voice.support.storedMessages
import fragments.FragmentFinder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A picture in the one-to-one chat: the album button asks the server whether pictures may go to the chat's
 * user, and the picture the album hands back goes to that user over the IM and shows in the chat (ChatCallback closes the loading).
 */
@RunWith(RobolectricTestRunner::class)
class ChatCallbackTest {

    private val backEnd = FakeBackEnd()

    @After
    fun stop() = backEnd.shutdown()

    @Test
    fun thePickedPictureIsSentToTheChatsUser() {
        backEnd.answer("/user/checkChat", ok("{}"))
        val (_, chat) = backEnd.openChat(5161)
        chat.binding!!.ivAlbum.performClick()
        assertTrue(runUntil { backEnd.requestsTo("/user/checkChat").isNotEmpty() })
        val asked = formOf(backEnd.requestsTo("/user/checkChat").single())
        assertTrue(asked, asked.contains("send_pic") && asked.contains("5161"))

        // The album hands the chat's callback the picked picture (the picker itself needs a device).
        val picture = File.createTempFile("photo", ".png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        ActionDispatcher(14, chat).invoke(listOf(PhotoBean(picture.path, picture, 1, 1)), listOf(picture.path))
        idleMain()

        val sent = storedMessages("5161")
        assertEquals(listOf(MsgTypeEnum.image), sent.filter { it.direct == MsgDirectionEnum.Out }.map { it.msgType })
        // The sent picture shows in the open chat as the signed-in user's own.
        assertTrue(awaitMain { chat.chatAdapter.items.any { (it as? ChatUIEntity)?.uiType == 4 } })
        assertEquals(7, chat.chatAdapter.items.filterIsInstance<ChatUIEntity>().single { it.uiType == 4 }.sendUserId)
    }
}
