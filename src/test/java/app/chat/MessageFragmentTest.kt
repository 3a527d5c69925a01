package app.chat

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.chat2.ChatFragment
import app.message.ItemViewHolder
import app.message.RefreshListViewHolder
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.nw.nawa.voice.support.AppTestSupport.idleMain
import com.nw.nawa.voice.support.AppTestSupport.runUntil
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.clearConversations
import com.nw.nawa.voice.support.openMessagesTab
import com.nw.nawa.voice.support.layOutScreen
import com.nw.nawa.voice.support.tapShown
import com.nw.nawa.voice.support.fingerTap
import com.nw.nawa.voice.support.overlaps
import com.nw.nawa.voice.support.reach
import com.nw.nawa.voice.R
import com.nw.nawa.voice.support.FakeBackEnd.Companion.formOf
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The message list: its conversations page shows the IM's recent chats under the users' names, and a row opens the chat. */
@RunWith(RobolectricTestRunner::class)
class MessageFragmentTest {

    private val backEnd = FakeBackEnd()

    @After
    fun stop() = backEnd.shutdown()

    @Test
    fun theConversationsPageShowsTheChatUnderTheUsersNameAndATapOpensTheChat() {
        backEnd.answer("/user/batchSimpleUser", ok("""[{"uid":4711,"nick":"Alice","avatar":""}]"""))
        // A one-to-one conversation with user 4711 is the only one in the IM's store.
        val im = NIMClient.getService(MsgService::class.java)
        clearConversations()
        im.sendMessage(MessageBuilder.createTextMessage("4711", SessionTypeEnum.P2P, "hi Alice"), false)

        val (activity, main) = backEnd.openMessagesTab()
        val messages = main.msgFragment!!
        assertTrue(messages.isVisible)
        messages.binding!!.tab.getTabAt(1)!!.select()
        idleMain()
        assertEquals(1, messages.binding!!.pager.currentItem)

        val pages = messages.binding!!.pager.getChildAt(0) as RecyclerView
        val rows = { (pages.findViewHolderForAdapterPosition(1) as RefreshListViewHolder?)?.binding?.coverView }
        assertTrue(runUntil { rows()?.findViewHolderForAdapterPosition(0) != null &&
            ((rows()!!.findViewHolderForAdapterPosition(0) as ItemViewHolder).binding.flag as TextView).text.toString() == "Alice" })
        assertTrue(backEnd.requestsTo("/user/batchSimpleUser").any { formOf(it).contains("4711") })

        val row = rows()!!.findViewHolderForAdapterPosition(0)!!.itemView
        assertTrue(runUntil { row.isShown && row.width > 0 })
        assertEquals("ok", reach(row))
        fingerTap(row)
        assertTrue(runUntil { findChat(activity.supportFragmentManager) != null })
        assertEquals(4711, findChat(activity.supportFragmentManager)!!.userId)
    }

    /**
     * A message that user 4712 sent, as the IM delivers it, lists that chat with its unread count on the conversations
     * page; once the chat is opened and closed, its row shows no unread count.
     */
    @Test
    fun aReceivedMessagesChatShowsItsUnreadCountUntilTheChatIsRead() {
        backEnd.answer("/user/batchSimpleUser", ok("""[{"uid":4712,"nick":"Badr","avatar":""}]"""))
        val im = NIMClient.getService(MsgService::class.java)
        clearConversations()
        repeat(2) { i ->
            val incoming = MessageBuilder.createTextMessage("4712", SessionTypeEnum.P2P, "are you there? $i")
            incoming.fromAccount = "4712"
            incoming.direct = MsgDirectionEnum.In
            im.sendMessage(incoming, false)
        }

        val (activity, main) = backEnd.openMessagesTab()
        val messages = main.msgFragment!!
        messages.binding!!.tab.getTabAt(1)!!.select()
        idleMain()

        val pages = messages.binding!!.pager.getChildAt(0) as RecyclerView
        val holder = { (pages.findViewHolderForAdapterPosition(1) as RefreshListViewHolder?)?.binding?.coverView
            ?.findViewHolderForAdapterPosition(0) as ItemViewHolder? }
        val row = { holder()?.binding }
        assertTrue(runUntil { (row()?.flag as TextView?)?.text?.toString() == "Badr" })
        val unread = row()!!.extra as TextView
        assertEquals(android.view.View.VISIBLE, unread.visibility)
        assertEquals("2", unread.text.toString())
        assertEquals("are you there? 1", (row()!!.header as TextView).text.toString())
        // The name, the last message, the time and the unread count each show in their own place.
        assertTrue(runUntil { holder()!!.itemView.isShown && unread.width > 0 })
        assertEquals(emptyList<String>(), overlaps(holder()!!.itemView))
        assertEquals("ok", reach(holder()!!.itemView))

        fingerTap(holder()!!.itemView)
        assertTrue(runUntil { findChat(activity.supportFragmentManager) != null })
        val close = findChat(activity.supportFragmentManager)!!.binding!!.closeBtnContainer
        assertTrue(runUntil { close.width > 0 })
        fingerTap(close)
        assertTrue(runUntil { findChat(activity.supportFragmentManager) == null })
        assertTrue(runUntil { (row()?.extra as TextView?)?.visibility == android.view.View.GONE })
    }

    /** The tab that reads "Messages", tapped where it shows on the page, turns the pager to the conversations. */
    @Test
    fun aTapOnTheMessagesTabShowsTheConversations() {
        val (_, main) = backEnd.openMessagesTab()
        val messages = main.msgFragment!!
        val page = messages.requireView()
        layOutScreen(page)
        val tabs = messages.binding!!.tab
        val tab = (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.view }
            .single { it.findViewById<TextView>(R.id.tv_tab_title)!!.text.toString() == "Messages" }
        tapShown(page as android.view.ViewGroup, tab)
        assertEquals(1, messages.binding!!.pager.currentItem)
        // Both tabs' names read on the page.
        val names = (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.view.findViewById<TextView>(R.id.tv_tab_title)!! }
        assertEquals(listOf<String>(), names.filter { com.nw.nawa.voice.support.contrastOf(it) < 4.5 }.map { "${it.text} ${com.nw.nawa.voice.support.contrastOf(it)}" })
    }

    /** A finger swiping the pager to the conversations selects the "Messages" tab with it. */
    @Test
    fun aSwipeToTheConversationsSelectsTheirTab() {
        val (_, main) = backEnd.openMessagesTab()
        val messages = main.msgFragment!!
        val page = messages.requireView()
        layOutScreen(page)
        val pager = messages.binding!!.pager
        val at = IntArray(2).also { pager.getLocationInWindow(it) }
        com.nw.nawa.voice.support.fingerDragAt(page.rootView, at[0] + pager.width * 0.9f, at[1] + pager.height / 2f, 0f, -pager.width * 0.8f)
        assertTrue(runUntil { pager.currentItem == 1 })
        assertEquals(1, messages.binding!!.tab.selectedTabPosition)
    }

    /** With no conversations, the conversations page shows its word, and its list fills the page above it. */
    @Test
    fun anEmptyConversationsPageShowsItsWord() {
        clearConversations()
        val (_, main) = backEnd.openMessagesTab()
        val messages = main.msgFragment!!
        messages.binding!!.tab.getTabAt(1)!!.select()
        val pages = messages.binding!!.pager.getChildAt(0) as RecyclerView
        val row = { (pages.findViewHolderForAdapterPosition(1) as RefreshListViewHolder?)?.binding }
        assertTrue(runUntil { layOutScreen(messages.requireView()); row()?.titleView?.isShown == true && row()!!.titleView!!.width > 0 })
        val hint = row()!!.titleView!!
        assertEquals("No messages yet", hint.text.toString())
        assertEquals(pages.height, row()!!.animView!!.height + hint.height)
    }

    /** Lets the main looper's time run on (layout passes, debounced refreshes) until [done] holds. */

    private fun findChat(manager: FragmentManager): ChatFragment? {
        for (f: Fragment in manager.fragments) {
            if (f is ChatFragment) return f
            findChat(f.childFragmentManager)?.let { return it }
        }
        return null
    }
}
