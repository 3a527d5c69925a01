package app.chat.dialog

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.message.ItemViewHolder
import app.message.RefreshListViewHolder
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.AppTestSupport.idleMain
import com.nw.nawa.voice.support.AppTestSupport.runUntil
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
import com.nw.nawa.voice.support.RoomPages
import com.nw.nawa.voice.support.RoomPages.Companion.find
import com.nw.nawa.voice.support.RoomPages.Companion.room
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The room's messages, from the room's bottom bar: an official and a chats tab, the chats tab listing the IM's chats under the users' names. */
@RunWith(RobolectricTestRunner::class)
class MessageDialogTest {

    private val backEnd = FakeBackEnd()
    private val rooms = RoomPages(backEnd)

    @Before
    fun setUp() = rooms.start()

    @After
    fun tearDown() = rooms.stop()

    @Test
    fun theChatsTabListsTheUsersChatsByName() {
        backEnd.answer("/user/batchSimpleUser", ok("""[{"uid":4821,"nick":"Hala","avatar":""}]"""))
        val im = NIMClient.getService(MsgService::class.java)
        im.queryRecentContacts(null, QueryDirectionEnum.QUERY_OLD, 200).setCallback(object : RequestCallback<List<RecentContact>> {
            override fun onSuccess(result: List<RecentContact>?) = result.orEmpty().forEach { im.deleteRecentContact2(it.contactId, it.sessionType) }
            override fun onFailed(code: Int) {}
            override fun onException(e: Throwable?) {}
        })
        im.sendMessage(MessageBuilder.createTextMessage("4821", SessionTypeEnum.P2P, "see you in the room"), false)
        val activity = rooms.signedIn()
        val room = rooms.enter(activity, room(owner = 2002, roleType = 0))

        (room.binding!!.drawer.thirdView as ImageView).performClick()
        val decor = activity.window.decorView
        assertTrue(awaitMain { find(decor, MessageDialog::class.java)?.mViewBinding != null })
        val dialog = find(decor, MessageDialog::class.java)!!
        val tabs = dialog.mViewBinding!!.tabLayout
        assertEquals(listOf("Official", "Chats"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.customView!!.findViewById<TextView>(com.nw.nawa.voice.R.id.tv_text)!!.text.toString() })

        tabs.getTabAt(1)!!.select()
        idleMain()
        assertEquals(1, dialog.mViewBinding!!.vp.currentItem)
        val pages = dialog.mViewBinding!!.vp.getChildAt(0) as RecyclerView
        val row = { ((pages.findViewHolderForAdapterPosition(1) as RefreshListViewHolder?)?.binding?.coverView
            ?.findViewHolderForAdapterPosition(0) as ItemViewHolder?)?.binding }
        assertTrue(runUntil { (row()?.flag as TextView?)?.text?.toString() == "Hala" })
    }
}
