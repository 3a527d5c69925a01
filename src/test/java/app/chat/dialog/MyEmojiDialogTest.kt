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
import com.nw.nawa.voice.support.fingerTapLater
import com.nw.nawa.voice.support.reach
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
    fun setUp() {
        rooms.start()
        // No swipe guide over the room (the first entry's).
        prefs.PreferenceStore.store().edit().putBoolean("IS_FIRST_ENTER_ROOM", false).commit()
    }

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
        // The memes button shows to a user on a seat.
        rooms.emit("upMicEvent", """{"roomUid":2002,"operateUid":1001,"targetUid":1001,"oldPosition":-1,"position":1,"charmValue":0,
            |"hasAutoMuteMic":0,"micUserVo":{"uid":1001,"nick":"Me"}}""".trimMargin())
        assertTrue(awaitMain { (room.binding!!.drawer.secondView as ImageView).isShown })

        fingerTapLater(room.binding!!.drawer.secondView as ImageView)
        val decor = activity.window.decorView
        assertTrue(awaitMain { find(decor, MyEmojiDialog::class.java)?.mViewBinding != null })
        val panel = find(decor, MyEmojiDialog::class.java)!!
        assertEquals(1, panel.mViewBinding!!.tabLayout.tabCount)
        // The panel sits at the window's bottom under the room's top half: its tab and the room's top bar take a finger.
        val top = IntArray(2).also { panel.mViewBinding!!.rootView.getLocationInWindow(it) }[1]
        assertEquals(decor.height, top + panel.mViewBinding!!.rootView.height)
        assertTrue("$top", top > decor.height / 3)
        val info = room.infoPanel!!.binding
        assertEquals(List(4) { "ok" }, listOf(panel.mViewBinding!!.tabLayout.getTabAt(0)!!.view, info.flFollowAndJoin, info.llRoomLevel, info.tvOnlineNum)
            .map { reach(it as android.view.View) })
        val pages = panel.mViewBinding!!.vp.getChildAt(0) as RecyclerView
        assertTrue(runUntil { (pages.findViewHolderForAdapterPosition(0)?.itemView as RecyclerView?)?.findViewHolderForAdapterPosition(1) != null })
        val grid = pages.findViewHolderForAdapterPosition(0)!!.itemView as RecyclerView
        grid.findViewHolderForAdapterPosition(1)!!.itemView.performClick()

        assertTrue(runUntil { rooms.sent("sendRoomBroadcast").any { it.toString().contains("EVENT_EMOJI") } })
        val sent = rooms.sent("sendRoomBroadcast").first { it.toString().contains("EVENT_EMOJI") }.toString()
        assertTrue(sent, sent.contains("clap-2"))
    }
}
