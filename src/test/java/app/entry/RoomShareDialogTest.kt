package app.entry

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import app.popup.BasePopup
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.nw.nawa.voice.business.message.entity.MessageUIEntity
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.AppTestSupport.idleMain
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.RoomPages
import com.nw.nawa.voice.support.RoomPages.Companion.room
import java.util.concurrent.CopyOnWriteArrayList
import com.nw.nawa.voice.support.fingerTap
import com.nw.nawa.voice.support.overlaps
import com.nw.nawa.voice.support.reach
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The room's share button: the share dialog lists the user's recent chats; the one picked gets the room with the typed words, none picked sends nothing. */
@RunWith(RobolectricTestRunner::class)
class RoomShareDialogTest {

    private val backEnd = FakeBackEnd()
    private val rooms = RoomPages(backEnd)

    @Before
    fun setUp() = rooms.start()

    @After
    fun tearDown() = rooms.stop()

    private fun findShown(view: View): RoomShareDialog? {
        if (view is RoomShareDialog && (view as BasePopup).isShow) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findShown(view.getChildAt(i))?.let { return it }
        return null
    }

    /** The user chatted with 6060 before; enters a room and taps its share button. */
    private fun openShare(sent: MutableList<RecentContact>): RoomShareDialog {
        NIMClient.getService(MsgService::class.java)
            .sendMessage(MessageBuilder.createTextMessage("6060", SessionTypeEnum.P2P, "hi"), false)
        NIMClient.getService(MsgServiceObserve::class.java).observeRecentContact(Observer { sent.addAll(it) }, true)
        val activity = rooms.signedIn()
        val room = rooms.enter(activity, room(owner = 777, roleType = 0))

        room.infoPanel!!.binding.ivShare.performClick()
        idleMain()
        val dialog = findShown(activity.window.decorView)
        assertNotNull("the share button opens the share dialog", dialog)
        val recent = dialog!!.mViewBinding!!.rvRecentUsers
        assertTrue(awaitMain { recentChats(dialog).any { it.intContactId == 6060 } && recent.childCount > 0 })
        // The four share targets, the recent chat and the button take a finger at their middle; no words cross.
        val b = dialog.mViewBinding!!
        for (v in listOf(b.ivOption1, b.ivOption2, b.ivOption3, b.ivOption4, b.btnConfirm, recent.getChildAt(0))) assertEquals("ok", reach(v))
        assertEquals(listOf<String>(), overlaps(b.root))
        return dialog
    }

    private fun recentChats(dialog: RoomShareDialog) =
        (dialog.mViewBinding!!.rvRecentUsers.adapter as app.share2.MessageListAdapter).items.map { it as MessageUIEntity }

    @Test
    fun theRecentChatPickedGetsTheRoomWithTheTypedWords() {
        val sent = CopyOnWriteArrayList<RecentContact>()
        val dialog = openShare(sent)
        val binding = dialog.mViewBinding!!
        val recent = binding.rvRecentUsers
        val position = recentChats(dialog).indexOfFirst { it.intContactId == 6060 }
        recent.scrollToPosition(position)
        assertTrue(awaitMain { recent.findViewHolderForAdapterPosition(position) != null })
        fingerTap(recent.findViewHolderForAdapterPosition(position)!!.itemView)
        binding.etShareText.setText("Come and talk")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        fingerTap(binding.btnConfirm)

        assertTrue("the room goes to the picked chat", awaitMain { sent.any { it.contactId == "6060" && it.msgType == MsgTypeEnum.custom } })
        val shared = sent.last { it.contactId == "6060" && it.msgType == MsgTypeEnum.custom }
        assertTrue(shared.content, shared.content.contains("Come and talk"))
        assertEquals(SessionTypeEnum.P2P, shared.sessionType)
    }

    @Test
    fun withNoChatPickedTheButtonOnlyClosesAndSendsNothing() {
        val sent = CopyOnWriteArrayList<RecentContact>()
        val dialog = openShare(sent)

        fingerTap(dialog.mViewBinding!!.btnConfirm)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        assertFalse("the dialog closes", dialog.isShow)
        Thread.sleep(200)
        assertTrue(sent.none { it.msgType == MsgTypeEnum.custom })
    }
}
