package app.chat2

import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.main.MainFragment
import app.session.UserSession
import com.jeremyliao.liveeventbus.LiveEventBus
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.nw.nawa.voice.business.login.bean.LoginEntity
import com.nw.nawa.voice.global.EventGo2GroupChat
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.AppTestSupport.launchMain
import com.nw.nawa.voice.support.AppTestSupport.runUntil
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.openGroupChat
import com.nw.nawa.voice.support.FakeBackEnd.Companion.dataOf
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
import com.nw.nawa.voice.support.storedMessages
import fragments.FragmentFinder
import groupchat.GroupChatFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * Sending in the family group chat, by the keyboard's send key: the server checks the text for the family,
 * then it goes out over the IM to the family's team and the field clears; a text the server refuses stays in the
 * field and goes nowhere.
 */
@RunWith(RobolectricTestRunner::class)
class GroupActionTest {

    private val backEnd = FakeBackEnd()

    @After
    fun stop() = backEnd.shutdown()

    @Test
    fun theCheckedTextIsSentToTheFamilysTeamAndTheFieldClears() {
        backEnd.answer("/family/checkChatContent", ok("{}"))
        val chat = backEnd.openGroupChat("tid-811", 811)
        chat.viewBinding!!.etInput.setText("owls meet at nine")
        chat.viewBinding!!.etInput.onEditorAction(EditorInfo.IME_ACTION_SEND)

        assertTrue(runUntil { backEnd.requestsTo("/family/checkChatContent").isNotEmpty() })
        val checked = dataOf(backEnd.requestsTo("/family/checkChatContent").single())
        assertEquals(811, checked["familyId"].asInt)
        assertEquals("owls meet at nine", checked["inputText"].asString)
        // The send is the check's answer's: wait for it, not for the empty field (the member check's answer empties it too).
        assertTrue(runUntil { storedMessages("tid-811", SessionTypeEnum.Team).map { it.content }.isNotEmpty() })
        assertEquals(listOf("owls meet at nine"), storedMessages("tid-811", SessionTypeEnum.Team).map { it.content })
        assertEquals("", chat.viewBinding!!.etInput.text.toString())
    }

    @Test
    fun aRefusedTextStaysInTheFieldAndNothingGoesToTheTeam() {
        backEnd.answer("/family/checkChatContent", """{"code":500,"msg":"Mind your words","data":null}""")
        val chat = backEnd.openGroupChat("tid-812", 812)
        chat.viewBinding!!.etInput.setText("rude words")
        chat.viewBinding!!.etInput.onEditorAction(EditorInfo.IME_ACTION_SEND)

        assertTrue(runUntil { ShadowToast.getTextOfLatestToast() == "Mind your words" })
        assertEquals("rude words", dataOf(backEnd.requestsTo("/family/checkChatContent").single())["inputText"].asString)
        assertEquals("rude words", chat.viewBinding!!.etInput.text.toString())
        assertEquals(emptyList<String>(), storedMessages("tid-812", SessionTypeEnum.Team).map { it.content })
    }
}
