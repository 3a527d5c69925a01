package groupchat

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.chat2.GroupMemberCallback
import app.main.MainFragment
import com.nw.nawa.voice.R
import com.luck.picture.lib.manager.photo.PhotoBean
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.nw.nawa.voice.support.AppTestSupport.runUntil
import com.nw.nawa.voice.support.openGroupChat
import java.io.File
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
import com.nw.nawa.voice.support.storedMessages
import fragments.FragmentFinder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import com.nw.nawa.voice.support.SpeakingMicrophone
import com.nw.nawa.voice.support.holdToTalk
import com.nw.nawa.voice.support.holdToTalkAndSlide
import com.nw.nawa.voice.support.fingerTap
import com.nw.nawa.voice.support.findShown
import com.nw.nawa.voice.support.reach
import com.nw.nawa.voice.support.receiveText
import com.nw.nawa.voice.support.topPage
import com.nw.nawa.voice.business.main.MainActivity
import app.chat.dialog.OptionDialog
import app.family.ui.FamilyApplyListFragment
import app.family.ui.FamilyTaskFragment

/** The family group chat: opened once the back end lets the family's chat open, it shows the family and the team's messages; what the user sends (text by the send button, a picture) goes to the team and shows. */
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

    /** The send button sends the typed text as the keyboard's send does (the family's check, then the team), and the text shows as the user's own. */
    @Test
    fun theSendButtonSendsTheTextToTheTeamAndItShows() {
        backEnd.answer("/family/checkChatContent", ok("{}"))
        backEnd.answer("/family/checkSendMsg", ok("{}"))
        val chat = backEnd.openGroupChat("tid-841", 841)
        // The member check's answer resets the input, and the history's replaces the list: both come first.
        assertTrue(runUntil { chat.historyShown() && chat.viewBinding!!.etInput.hint?.toString() == chat.getString(R.string.chat_reply_hint) })

        // The title bar's buttons (back, join requests, tasks, report) and the input bar's (field, emoji, voice, album,
        // send) are each reached by a finger at their middle; send shows its word.
        val b = chat.viewBinding!!
        assertEquals(List(9) { "ok" }, listOf(b.ivBack, b.applyButton, b.ivMembers, b.ivMore, b.etInput, b.ivVoice, b.ivEmoji, b.ivSetting, b.tvSend).map { reach(it) })
        assertEquals("Send", b.tvSend.text.toString())

        chat.viewBinding!!.etInput.setText("good evening, owls")
        fingerTap(chat.viewBinding!!.tvSend)

        assertTrue(runUntil { backEnd.requestsTo("/family/checkChatContent").isNotEmpty() })
        val asked = dataOf(backEnd.requestsTo("/family/checkChatContent").single())
        assertEquals(841, asked["familyId"].asInt)
        assertTrue(awaitMain { chat.chatAdapter.items.any { (it as? ChatUIEntity)?.sendText == "good evening, owls" } })
        assertEquals(7, chat.chatAdapter.items.filterIsInstance<ChatUIEntity>().single { it.sendText == "good evening, owls" }.sendUserId)
        assertEquals(listOf("good evening, owls"), storedMessages("tid-841", SessionTypeEnum.Team).map { it.content })
        assertEquals("", chat.viewBinding!!.etInput.text.toString())
    }

    /** A picture picked in the family chat (after the album button's check) goes to the team and shows as the user's own. */
    @Test
    fun aPickedPictureGoesToTheTeamAndShows() {
        backEnd.answer("/family/checkChatContent", ok("{}"))
        backEnd.answer("/family/checkSendMsg", ok("{}"))
        val chat = backEnd.openGroupChat("tid-842", 842)
        assertTrue(runUntil { chat.historyShown() && chat.viewBinding!!.etInput.hint?.toString() == chat.getString(R.string.chat_reply_hint) })

        fingerTap(chat.viewBinding!!.ivSetting)
        assertTrue(runUntil { backEnd.requestsTo("/family/checkChatContent").isNotEmpty() })
        // The album hands the chat's callback the picked picture (the picker itself needs a device).
        val picture = File.createTempFile("photo", ".png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        GroupMemberCallback(chat, 1).invoke(listOf(PhotoBean(picture.path, picture, 1, 1)), listOf(picture.path))

        assertTrue(awaitMain { chat.chatAdapter.items.any { (it as? ChatUIEntity)?.uiType == 4 } })
        assertEquals(7, chat.chatAdapter.items.filterIsInstance<ChatUIEntity>().single { it.uiType == 4 }.sendUserId)
        assertEquals(listOf(MsgTypeEnum.image), storedMessages("tid-842", SessionTypeEnum.Team).map { it.msgType })
    }

    /**
     * The group chat of team [teamId] (family [familyId]; the microphone allowed, the family's checks passed) with its
     * voice button tapped by a finger: the hold-to-talk button shows and takes a finger. The members' answer
     * (GroupMemberCallback 0: the member type) resets the input bar to text: it has come in before the voice button is
     * tapped, as a user taps once the chat has loaded.
     */
    private fun openHoldToTalk(teamId: String, familyId: Int): GroupChatFragment {
        backEnd.answer("/family/checkChatContent", ok("{}"))
        backEnd.answer("/family/checkSendMsg", ok("{}"))
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
        val chat = backEnd.openGroupChat(teamId, familyId)
        assertTrue(runUntil { chat.historyShown() && chat.viewBinding!!.etInput.hint?.toString() == chat.getString(R.string.chat_reply_hint) && chat.unreadCount != 0 })
        fingerTap(chat.viewBinding!!.ivEmoji)
        val button = chat.viewBinding!!.tvLongSpeak
        assertTrue(runUntil { button.isShown && button.width > 0 })
        assertEquals("ok", reach(button))
        return chat
    }

    /**
     * The voice button (the microphone allowed) turns the input into the hold-to-talk button: held two seconds, it
     * records a clip, and let go, the clip goes to the team after the family's check and shows as the user's own; a
     * press let go at once sends nothing and says the recording is too short.
     */
    @Test
    @Config(shadows = [SpeakingMicrophone::class])
    fun aHeldVoiceButtonSendsTheClipToTheTeamAndATooShortPressToasts() {
        val chat = openHoldToTalk("tid-843", 843)
        val button = chat.viewBinding!!.tvLongSpeak
        holdToTalk(button, 2_000)
        assertTrue(runUntil { chat.chatAdapter.items.any { (it as? ChatUIEntity)?.uiType == 3 } })
        assertEquals(7, chat.chatAdapter.items.filterIsInstance<ChatUIEntity>().single { it.uiType == 3 }.sendUserId)
        assertEquals(843, dataOf(backEnd.requestsTo("/family/checkChatContent").single())["familyId"].asInt)
        assertEquals(listOf(MsgTypeEnum.audio), storedMessages("tid-843", SessionTypeEnum.Team).map { it.msgType })

        holdToTalk(button, 300)
        assertEquals(chat.getString(R.string.voice_record_too_short), ShadowToast.getTextOfLatestToast())
        assertEquals(1, storedMessages("tid-843", SessionTypeEnum.Team).size)
    }

    /**
     * Held, the hold-to-talk button records; slid onto the button beside it (the recording's cancel area that the code
     * reads, voice_button, as in the one-to-one chat), the finger is told to let go to cancel, and let go there, the
     * clip is dropped: the recording's overlay closes and nothing goes to the team.
     */
    @Test
    @Config(shadows = [SpeakingMicrophone::class])
    fun aHeldVoiceButtonSlidOntoTheCancelAreaDropsTheClip() {
        val chat = openHoldToTalk("tid-845", 845)
        val b = chat.viewBinding!!
        val clips = { chat.requireContext().cacheDir.listFiles().orEmpty().filter { it.name.startsWith("audio_") } }

        holdToTalkAndSlide(b.tvLongSpeak, onto = b.ivEmoji, heldMs = 2_000) {
            assertEquals(1, clips().size)
            assertEquals(chat.getString(R.string.voice_release_to_cancel), b.tvRecordTip.text.toString())
        }

        assertEquals(emptyList<File>(), clips())
        assertEquals(android.view.View.GONE, b.clRecord.visibility)
        assertTrue(backEnd.requestsTo("/family/checkChatContent").isEmpty())
        assertEquals(emptyList<MsgTypeEnum>(), storedMessages("tid-845", SessionTypeEnum.Team).map { it.msgType })
    }

    /**
     * The title bar's tasks button opens the family's tasks and its join-requests button the apply list; a member's
     * avatar on their message opens the member menu (for a plain member, the one option on that member).
     */
    @Test
    fun theTasksAndJoinRequestsOpenAndAMembersAvatarOpensTheMemberMenu() {
        backEnd.answer("/family/checkSendMsg", ok("{}"))
        backEnd.answer("/family/member/list", ok("""[{"uid":9,"nick":"Owner Ann","memberType":1},{"uid":7,"nick":"Me","memberType":3}]"""))
        receiveText("tid-844", "welcome, owls", from = "9", type = SessionTypeEnum.Team)
        val chat = backEnd.openGroupChat("tid-844", 844)
        val activity = chat.requireActivity() as MainActivity
        assertTrue(runUntil { chat.historyShown() && chat.unreadCount == 3 && chat.viewBinding!!.ivMembers.width > 0 })

        fingerTap(chat.viewBinding!!.ivMembers)
        assertTrue(runUntil { activity.topPage() is FamilyTaskFragment })
        assertEquals(844, (activity.topPage() as FamilyTaskFragment).familyId)
        (activity.topPage() as FamilyTaskFragment).pop()
        assertTrue(runUntil { activity.topPage() === chat && chat.viewBinding!!.applyButton.isShown })

        fingerTap(chat.viewBinding!!.applyButton)
        assertTrue(runUntil { activity.topPage() is FamilyApplyListFragment })
        assertEquals(844, (activity.topPage() as FamilyApplyListFragment).familyId)
        (activity.topPage() as FamilyApplyListFragment).pop()
        assertTrue(runUntil { activity.topPage() === chat })

        val rows = chat.viewBinding!!.rvChat
        val at = chat.chatAdapter.items.indexOfFirst { (it as? ChatUIEntity)?.sendText == "welcome, owls" }
        assertTrue(runUntil { rows.findViewHolderForAdapterPosition(at)?.itemView?.isShown == true })
        val avatar = rows.findViewHolderForAdapterPosition(at)!!.itemView.findViewById<android.view.View>(R.id.iv_chat_avatar)!!
        assertEquals("ok", reach(avatar))
        fingerTap(avatar)
        assertTrue(runUntil { findShown(activity.window.decorView, OptionDialog::class.java) != null })
    }

    /** Whether the team's history has come and shows (ItemClickListener 0 hides the page's overlay). */
    private fun GroupChatFragment.historyShown() = (inputBarHelper?.data as? android.view.View)?.visibility == android.view.View.GONE

    private fun findGroupChat(manager: FragmentManager): GroupChatFragment? {
        for (f: Fragment in manager.fragments) {
            if (f is GroupChatFragment) return f
            findGroupChat(f.childFragmentManager)?.let { return it }
        }
        return null
    }
}
