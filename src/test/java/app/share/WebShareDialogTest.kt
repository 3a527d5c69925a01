package app.share

import app.session.UserSession
import com.nw.nawa.voice.business.login.bean.LoginEntity
import fragments.FragmentFinder
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import app.binding.WebShareBinding
import app.main.MainFragment
import com.jeremyliao.liveeventbus.LiveEventBus
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.nw.nawa.voice.business.web_share.WebShareData
import com.nw.nawa.voice.webview.web.EventOpenWebShareDialog
import com.nw.nawa.voice.webview.web.EventWeb
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.AppTestSupport.idleMain
import com.nw.nawa.voice.support.AppTestSupport.launchMain
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CopyOnWriteArrayList
import com.nw.nawa.voice.support.AppTestSupport.runUntil
import com.nw.nawa.voice.support.fingerTap
import com.nw.nawa.voice.support.reach

/** The share sheet a web page opens (EventOpenWebShareDialog): it lists the recent chats; sharing to a chosen one tells the page that one user got the share. */
@RunWith(RobolectricTestRunner::class)
class WebShareDialogTest {

    private val backEnd = FakeBackEnd()

    @After
    fun stop() = backEnd.shutdown()

    private fun findSheet(view: View): WebShareDialog? {
        if (view is WebShareDialog) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findSheet(view.getChildAt(i))?.let { return it }
        return null
    }

    @Test
    fun sharingToARecentChatTellsThePageOfOneShare() {
        backEnd.answer("/user/batchSimpleUser", ok("""[{"uid":4711,"nick":"Alice","avatar":""}]"""))
        // A one-to-one conversation with user 4711 is the only one in the IM's store.
        val im = NIMClient.getService(MsgService::class.java)
        im.queryRecentContacts(null, QueryDirectionEnum.QUERY_OLD, 200).setCallback(object : RequestCallback<List<RecentContact>> {
            override fun onSuccess(result: List<RecentContact>?) = result.orEmpty().forEach { im.deleteRecentContact2(it.contactId, it.sessionType) }
            override fun onFailed(code: Int) {}
            override fun onException(e: Throwable?) {}
        })
        im.sendMessage(MessageBuilder.createTextMessage("4711", SessionTypeEnum.P2P, "hi Alice"), false)
        UserSession.saveLogin(LoginEntity("a", "n", "r", "bearer", 1001, "ticket-1001", false))
        backEnd.start()
        val activity = launchMain()
        // Signed in, the launcher shows the main page.
        assertTrue(awaitMain { FragmentFinder.getTopFragment(activity.supportFragmentManager, 0) is MainFragment })
        idleMain()
        val told = CopyOnWriteArrayList<EventWeb>()
        LiveEventBus.get(EventWeb::class.java).observeForever(Observer { told += it })

        LiveEventBus.get(EventOpenWebShareDialog::class.java).post(EventOpenWebShareDialog())
        idleMain()

        val sheet = findSheet(activity.window.decorView)
        assertNotNull("the share sheet opens", sheet)
        val binding = sheet!!.mViewBinding as WebShareBinding
        val list = binding.recycler
        val ok = awaitMain { list.adapter?.itemCount == 1 }
        var known = -1
        im.queryRecentContacts(null, QueryDirectionEnum.QUERY_OLD, 200).setCallback(object : RequestCallback<List<RecentContact>> {
            override fun onSuccess(result: List<RecentContact>?) { known = result.orEmpty().size }
            override fun onFailed(code: Int) {}
            override fun onException(e: Throwable?) {}
        })
        assertTrue("rows ${list.adapter?.itemCount}, chats $known, requests ${backEnd.requests.map { it.path }}", ok)
        // The four share targets, the recent chat and the confirm button are each reached by a finger at their middle.
        val row = { list.findViewHolderForAdapterPosition(0)?.itemView }
        assertTrue(runUntil { (row()?.width ?: 0) > 0 })
        assertEquals(List(6) { "ok" }, listOf(binding.icon3, binding.icon1, binding.icon4, binding.icon2, row()!!, binding.confirmButton).map { reach(it) })
        fingerTap(row()!!)
        assertEquals(2, binding.confirmButton.tag)

        fingerTap(binding.confirmButton)

        assertTrue(awaitMain { told.any { it.action == "onShareCallback" } })
        val share = told.first { it.action == "onShareCallback" }.data as WebShareData
        assertEquals(1, share.shareNum)
        assertEquals(1, share.shareType)
    }
}
