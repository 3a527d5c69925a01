package app.factories

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.room.callback.RoomStateManager
import com.google.gson.JsonObject
import com.nw.nawa.voice.support.AppTestSupport
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.RoomPages
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The room's chat page (RoomContentSimpleTabDelegate, the room's second page): swiping to it is kept as the room's
 * mode (a reload of the room opens on it), its chat has the public chat, all, follow and game tabs, and a message
 * from the room socket shows on it.
 */
@RunWith(RobolectricTestRunner::class)
class RoomContentSimpleTabDelegateTest {

    private val backEnd = FakeBackEnd()
    private val room = RoomPages(backEnd)

    @Before
    fun start() = room.start()

    @After
    fun stop() {
        RoomStateManager.defaultMode = 2
        room.stop()
    }

    private fun showsText(root: View, text: String): Boolean {
        if (root is android.widget.TextView && root.isShown && root.text.toString().contains(text)) return true
        if (root is ViewGroup) for (i in 0 until root.childCount) if (showsText(root.getChildAt(i), text)) return true
        return false
    }

    @Test
    fun theChatPageShowsTheRoomsChat() {
        val activity = room.signedIn()
        val page = room.enter(activity, RoomPages.room(777, 0))
        val pager = page.contentPanel!!.pager

        pager.setCurrentItem(1, false)
        AppTestSupport.idleMain()

        assertEquals(3, RoomStateManager.defaultMode)
        val chatPage = page.contentPanel!!.pageAdapter().secondTab.value as RoomContentSimpleTabDelegate
        assertTrue(AppTestSupport.runUntil { chatPage.tabBinder.value.tabLayout?.tabCount == 4 })
        val pages = pager.getChildAt(0) as RecyclerView
        assertTrue(AppTestSupport.runUntil { pages.findViewHolderForAdapterPosition(1)?.itemView?.isShown == true })

        val text = """{"inputText":"Hello chat page","isShowDanMu":false,"userInfo":{"uid":56,"nick":"Rami"}}"""
        room.emit("receiveRoomBroadcast", JsonObject().apply {
            addProperty("roomUid", 777); addProperty("eventType", "EVENT_INPUT_TEXT"); addProperty("data", text)
        }.toString())

        assertTrue(AppTestSupport.runUntil { showsText(pages.findViewHolderForAdapterPosition(1)!!.itemView, "Hello chat page") })
    }
}
