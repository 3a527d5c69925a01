package app.chat2

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.main.MainFragment
import app.session.UserSession
import com.jeremyliao.liveeventbus.LiveEventBus
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum
import com.nw.nawa.voice.business.login.bean.LoginEntity
import com.nw.nawa.voice.global.EventGo2GroupChat
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.AppTestSupport.idleMain
import com.nw.nawa.voice.support.AppTestSupport.launchMain
import com.nw.nawa.voice.support.AppTestSupport.runUntil
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.openGroupChat
import com.nw.nawa.voice.support.FakeBackEnd.Companion.dataOf
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
import fragments.FragmentFinder
import groupchat.GroupChatFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The family group chat's member list: the signed-in user's own entry gives their member type, and only an
 * owner or admin has the family's pending applies checked, whose tip then shows.
 */
@RunWith(RobolectricTestRunner::class)
class GroupMemberCallbackTest {

    private val backEnd = FakeBackEnd()

    @After
    fun stop() = backEnd.shutdown()

    @Test
    fun anAdminSeesTheTipOfAPendingApply() {
        backEnd.answer("/family/member/list", ok("""[{"uid":9,"nick":"Owner Ann","memberType":1},{"uid":7,"nick":"Me","memberType":2}]"""))
        backEnd.answer("/family/hasApplyFamily", ok("true"))
        val chat = backEnd.openGroupChat("tid-821", 821)

        assertTrue(runUntil { chat.viewBinding!!.tvTipNewApply?.visibility == View.VISIBLE })
        assertEquals(2, chat.unreadCount)
        assertEquals(821, dataOf(backEnd.requestsTo("/family/member/list").first())["familyId"].asInt)
    }

    @Test
    fun aPlainMemberHasNoAppliesChecked() {
        backEnd.answer("/family/member/list", ok("""[{"uid":9,"nick":"Owner Ann","memberType":1},{"uid":7,"nick":"Me","memberType":3}]"""))
        backEnd.answer("/family/hasApplyFamily", ok("true"))
        val chat = backEnd.openGroupChat("tid-822", 822)

        assertTrue(runUntil { backEnd.requestsTo("/family/member/list").isNotEmpty() && chat.unreadCount == 3 })
        idleMain()
        assertTrue(backEnd.requestsTo("/family/hasApplyFamily").isEmpty())
        assertTrue(chat.viewBinding!!.tvTipNewApply?.visibility != View.VISIBLE)
    }
}
