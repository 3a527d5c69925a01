package app.chat2

import androidx.fragment.app.Fragment
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.message.ItemViewHolder
import app.message.RefreshListViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum
import com.nw.nawa.voice.business.chat.entity.ChatUIEntity
import com.nw.nawa.voice.global.EventGo2Chat
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.AppTestSupport.idleMain
import com.nw.nawa.voice.support.AppTestSupport.runUntil
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.openMessagesTab
import com.nw.nawa.voice.support.FakeBackEnd.Companion.dataOf
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
import com.nw.nawa.voice.support.clearConversations
import com.nw.nawa.voice.support.findChat
import com.nw.nawa.voice.support.shows
import com.nw.nawa.voice.support.openChat
import com.nw.nawa.voice.support.receiveText
import com.nw.nawa.voice.support.storedMessages
import fragments.FragmentFinder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.nw.nawa.voice.R
import com.nw.nawa.voice.support.SpeakingMicrophone
import com.nw.nawa.voice.support.holdToTalk
import com.nw.nawa.voice.support.findShown
import com.nw.nawa.voice.support.layOutScreen
import com.nw.nawa.voice.support.receive
import com.nw.nawa.voice.support.topPage
import app.dialog.preview.ImagePreviewDialog
import app.factory.UserProfileFragment
import app.tasks.AudioPlayerHolder
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import org.junit.Assert.assertFalse
import org.robolectric.shadows.ShadowMediaPlayer
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import com.nw.nawa.voice.support.fingerTap
import com.nw.nawa.voice.support.overlaps
import com.nw.nawa.voice.support.reach

/** The one-to-one chat: opened for a user, it shows the user and their history; the typed text goes out over the IM to that user, the field clears and the text shows (also when sent before the history came); the user's messages come in; the close button goes back. */
@RunWith(RobolectricTestRunner::class)
class ChatFragmentTest {

    private val backEnd = FakeBackEnd()

    /** Holds back an answer a test needs held; released at the end in any case. */
    private val held = CountDownLatch(1)

    @After
    fun stop() {
        held.countDown()
        backEnd.shutdown()
    }

    @Test
    fun theTypedTextIsSentToTheChatsUserAndTheFieldClears() {
        val (_, chat) = backEnd.openChat(5150)
        assertEquals(5150, chat.userId)
        // The input bar's controls (field, send, voice, emoji, picture, gift) and the back button are each reached
        // by a finger at their middle; send shows its word.
        val b = chat.binding!!
        assertTrue(runUntil { b.rlSend.width > 0 })
        assertEquals(List(7) { "ok" }, listOf(b.etInput, b.rlSend, b.ivVoice, b.ivEmoji, b.ivAlbum, b.expandGift, b.closeBtnContainer).map { reach(it) })
        assertEquals("Send", b.rlSend.text.toString())

        chat.binding!!.etInput.setText("  see you at eight  ")
        fingerTap(chat.binding!!.rlSend)

        assertEquals("", chat.binding!!.etInput.text.toString())
        val sent = storedMessages("5150")
        assertEquals(listOf("see you at eight"), sent.filter { it.direct == MsgDirectionEnum.Out }.map { it.content })
        // The sent text shows in the open chat as the signed-in user's own.
        assertTrue(awaitMain { chat.chatAdapter.items.any { (it as? ChatUIEntity)?.sendText == "see you at eight" } })
        assertEquals(7, chat.chatAdapter.items.filterIsInstance<ChatUIEntity>().single { it.sendText == "see you at eight" }.sendUserId)

        // The picture and gift buttons ask the server whether this chat allows them (refused here, so nothing opens).
        backEnd.answer("/user/checkChat", """{"code":500,"msg":"not allowed","data":null}""")
        fingerTap(b.ivAlbum)
        fingerTap(b.expandGift)
        assertTrue(runUntil { backEnd.requestsTo("/user/checkChat").size == 2 })
        assertEquals(listOf("send_gift", "send_pic"), backEnd.requestsTo("/user/checkChat").map { dataOf(it)["operation"].asString }.sorted())
    }

    /** An opened chat loads its user, then the conversation's history (ChatCallback kinds 0 and 1), and shows both. */
    @Test
    fun anOpenedChatShowsItsUserAndItsHistory() {
        // Mona's info for Mona (the signed-in user's own info stays the start's).
        backEnd.answer("/user/getUserInfo") {
            if (dataOf(it)["targetUid"]?.asInt == 5153) ok("""{"uid":5153,"nick":"Mona","avatar":"","vipInfo":{"vipLevel":0}}""")
            else FakeBackEnd.startAnswers.getValue("/user/getUserInfo")(it)
        }
        val (activity, chat) = backEnd.openChat(5153, "hello from Mona")

        assertTrue(awaitMain { chat.chatAdapter.items.any { (it as? ChatUIEntity)?.sendText == "hello from Mona" } })
        assertEquals("Mona", chat.binding!!.tvName.text.toString())
        assertTrue(backEnd.requestsTo("/user/getUserInfo").any { dataOf(it)["targetUid"].asInt == 5153 })

        // The history's time line and message sit under the title bar (the name shows clear of them), and the
        // peer's avatar on the message opens the peer's profile.
        val rows = chat.binding!!.rvChat
        val at = chat.chatAdapter.items.indexOfFirst { (it as? ChatUIEntity)?.sendText == "hello from Mona" }
        assertTrue(runUntil { rows.findViewHolderForAdapterPosition(at)?.itemView?.isShown == true })
        assertEquals(emptyList<String>(), overlaps(chat.requireView()))
        val avatar = rows.findViewHolderForAdapterPosition(at)!!.itemView.findViewById<android.view.View>(R.id.iv_chat_avatar)!!
        assertEquals("ok", reach(avatar))
        fingerTap(avatar)
        assertTrue(awaitMain { activity.topPage() is UserProfileFragment })
    }

    /**
     * A text sent while the chat's history is still on its way (the user's info held back) shows at once, and still
     * shows, once, after the history's list replaces the chat's: the IM keeps the sent text before the history is read.
     */
    @Test
    fun aTextSentBeforeTheHistoryComesStaysShown() {
        backEnd.answer("/user/getUserInfo") {
            if (dataOf(it)["targetUid"]?.asInt == 5155) held.await(20, TimeUnit.SECONDS)
            FakeBackEnd.startAnswers.getValue("/user/getUserInfo")(it)
        }
        val (_, chat) = backEnd.openChat(5155, "hello from Mona", awaitHistory = false)

        chat.binding!!.etInput.setText("on my way")
        chat.binding!!.rlSend.performClick()
        assertTrue(awaitMain { chat.shows("on my way") })
        held.countDown()
        assertTrue(runUntil { chat.shows("hello from Mona") })
        assertEquals(1, chat.chatAdapter.items.count { (it as? ChatUIEntity)?.sendText == "on my way" })
    }

    /** The chat's close button takes the user back to the Messages tab it was opened from; the app stays open. */
    @Test
    fun theCloseButtonReturnsToTheMessagesTab() {
        val (activity, main) = backEnd.openMessagesTab()
        LiveEventBus.get(EventGo2Chat::class.java).post(EventGo2Chat(5154))
        assertTrue(awaitMain { findChat(activity.supportFragmentManager)?.binding != null })

        val close = findChat(activity.supportFragmentManager)!!.binding!!.closeBtnContainer
        assertTrue(runUntil { close.width > 0 })
        assertEquals("ok", reach(close))
        fingerTap(close)
        assertTrue(awaitMain { findChat(activity.supportFragmentManager) == null })
        assertTrue(FragmentFinder.getTopFragment(activity.supportFragmentManager, 0) === main)
        assertEquals(2, main.currentTab)
        assertTrue(!activity.isFinishing)
    }

    /** The peer's messages, as the IM delivers them, show on the open conversations page and join the open chat's list. */
    @Test
    fun messagesFromThePeerShowOnTheMessagePageAndInTheOpenChat() {
        backEnd.answer("/user/batchSimpleUser", ok("""[{"uid":5152,"nick":"Yara","avatar":""}]"""))
        clearConversations()
        val (activity, main) = backEnd.openMessagesTab()
        val messages = main.msgFragment!!
        messages.binding!!.tab.getTabAt(1)!!.select()
        idleMain()

        receiveText("5152", "are you there?")
        val pages = messages.binding!!.pager.getChildAt(0) as RecyclerView
        val rows = { (pages.findViewHolderForAdapterPosition(1) as RefreshListViewHolder?)?.binding?.coverView }
        val row = { (0 until (rows()?.childCount ?: 0)).mapNotNull { (rows()!!.getChildViewHolder(rows()!!.getChildAt(it)) as? ItemViewHolder)?.binding }
            .firstOrNull { (it.flag as TextView).text.toString() == "Yara" } }
        assertTrue(runUntil { (row()?.header as TextView?)?.text?.toString() == "are you there?" })

        LiveEventBus.get(EventGo2Chat::class.java).post(EventGo2Chat(5152))
        assertTrue(awaitMain { findChat(activity.supportFragmentManager)?.binding != null })
        val chat = findChat(activity.supportFragmentManager)!!
        assertTrue(runUntil { chat.shows("are you there?") })
        receiveText("5152", "are you coming tonight?")
        assertTrue(awaitMain { chat.chatAdapter.items.any { (it as? ChatUIEntity)?.sendText == "are you coming tonight?" } })
        assertEquals(5152, chat.chatAdapter.items.filterIsInstance<ChatUIEntity>().single { it.sendText == "are you coming tonight?" }.sendUserId)
    }

    /**
     * The voice button turns the input into the hold-to-talk button: held two seconds, it records a clip through the
     * IM's recorder, and let go, the clip goes to the user (once the server allows a voice message in this chat) and
     * shows as the user's own; a press let go at once sends nothing and says the recording is too short.
     */
    @Test
    @Config(shadows = [SpeakingMicrophone::class])
    fun aHeldVoiceButtonSendsTheClipAndATooShortPressToasts() {
        backEnd.answer("/user/checkChat", ok("{}"))
        val (_, chat) = backEnd.openChat(5156)
        assertTrue(runUntil { chat.binding!!.ivVoice.width > 0 })
        fingerTap(chat.binding!!.ivVoice)
        val button = chat.binding!!.tvLongSpeak
        assertTrue(runUntil { button.isShown && button.width > 0 })
        assertEquals("ok", reach(button))

        holdToTalk(button, 2_000)
        assertTrue(runUntil { chat.chatAdapter.items.any { (it as? ChatUIEntity)?.uiType == 3 } })
        assertEquals(7, chat.chatAdapter.items.filterIsInstance<ChatUIEntity>().single { it.uiType == 3 }.sendUserId)
        assertEquals("send_voice", dataOf(backEnd.requestsTo("/user/checkChat").single())["operation"].asString)
        assertEquals(listOf(MsgTypeEnum.audio), storedMessages("5156").filter { it.direct == MsgDirectionEnum.Out }.map { it.msgType })

        holdToTalk(button, 300)
        assertEquals(chat.getString(R.string.voice_record_short_toast), ShadowToast.getTextOfLatestToast())
        assertEquals(1, storedMessages("5156").count { it.msgType == MsgTypeEnum.audio })
    }

    /**
     * Tapping the peer's messages: a voice message plays and a second tap stops it, a picture opens in the picture
     * preview, and the peer's avatar opens the peer's profile.
     */
    @Test
    fun aTappedVoiceMessagePlaysAPictureOpensItsPreviewAndTheAvatarTheProfile() {
        // Each clip the phone plays lasts five seconds.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(5_000, 0) }
        val clip = File.createTempFile("clip", ".aac").apply { writeBytes(ByteArray(16)); deleteOnExit() }
        val picture = File.createTempFile("photo", ".png").apply { writeBytes(ByteArray(16)); deleteOnExit() }
        receive(MessageBuilder.createAudioMessage("5157", SessionTypeEnum.P2P, clip, 3_000))
        receive(MessageBuilder.createImageMessage("5157", SessionTypeEnum.P2P, picture, "photo.png"))
        val (activity, chat) = backEnd.openChat(5157)
        val rows = chat.binding!!.rvChat
        layOutScreen(rows)
        val row = { type: Int -> rows.findViewHolderForAdapterPosition(chat.chatAdapter.items.indexOfFirst { (it as? ChatUIEntity)?.uiType == type })!!.itemView }
        val voice = chat.chatAdapter.items.filterIsInstance<ChatUIEntity>().single { it.uiType == 3 }

        row(3).performClick()
        assertTrue(AudioPlayerHolder.player!!.isPlaying && voice.sendAudio!!.isPlaying)
        row(3).performClick()
        assertFalse(AudioPlayerHolder.player!!.isPlaying || voice.sendAudio!!.isPlaying)

        row(4).performClick()
        idleMain()
        assertEquals(picture.toURI().toString(), findShown(activity.window.decorView, ImagePreviewDialog::class.java)!!.remoteUrl)

        row(1).findViewById<android.view.View>(R.id.iv_chat_avatar)!!.performClick()
        assertTrue(awaitMain { activity.topPage() is UserProfileFragment })
    }
}
