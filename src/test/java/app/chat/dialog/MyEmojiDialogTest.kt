package app.chat.dialog

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.room.callback.EmojiStore
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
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

/** The room's emoji panel, from the room's bottom bar: the server's emoji tabs show, and a tapped emoji goes out to the room. */
@RunWith(RobolectricTestRunner::class)
class MyEmojiDialogTest {

    private val backEnd = FakeBackEnd()
    private val rooms = RoomPages(backEnd)

    @Before
    fun setUp() = rooms.start()

    @After
    fun tearDown() = rooms.stop()

    @Test
    fun aTappedEmojiIsSentToTheRoom() {
        backEnd.answer("/room/stream/getMemeList", ok("""[{"enjoyLists":[{"featureUrl":"","id":"wave-1","imgUrl":"","name":"Wave","resourceUrl":"","sort":1,"type":0},
            {"featureUrl":"","id":"clap-2","imgUrl":"","name":"Clap","resourceUrl":"","sort":2,"type":0}],
            "imgUrl":"https://cdn.example/tab-basic.png","selectedImgUrl":"","roomLevel":0,"roomLevelPic":"","vipLevel":0,"vipLevelPic":""}]"""))
        val activity = rooms.signedIn()
        // The launcher loads the room emojis once its start delay has passed.
        assertTrue(runUntil { EmojiStore.emojiTabs.any { tab -> tab.emojiList.orEmpty().any { it.id == "clap-2" } } })
        val room = rooms.enter(activity, room(owner = 2002, roleType = 0))

        (room.binding!!.drawer.secondView as ImageView).performClick()
        val decor = activity.window.decorView
        assertTrue(awaitMain { find(decor, MyEmojiDialog::class.java)?.mViewBinding != null })
        val panel = find(decor, MyEmojiDialog::class.java)!!
        assertEquals(1, panel.mViewBinding!!.tabLayout.tabCount)
        val pages = panel.mViewBinding!!.vp.getChildAt(0) as RecyclerView
        assertTrue(runUntil { (pages.findViewHolderForAdapterPosition(0)?.itemView as RecyclerView?)?.findViewHolderForAdapterPosition(1) != null })
        val grid = pages.findViewHolderForAdapterPosition(0)!!.itemView as RecyclerView
        grid.findViewHolderForAdapterPosition(1)!!.itemView.performClick()

        assertTrue(runUntil { rooms.sent("sendRoomBroadcast").any { it.toString().contains("EVENT_EMOJI") } })
        val sent = rooms.sent("sendRoomBroadcast").first { it.toString().contains("EVENT_EMOJI") }.toString()
        assertTrue(sent, sent.contains("clap-2"))
    }
}
