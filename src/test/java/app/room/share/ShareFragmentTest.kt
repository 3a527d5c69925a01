package app.room.share

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.network.HttpManager
import app.room.callback.RoomStateManager
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.nw.nawa.voice.business.room.entity.RoomInfoEntity
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.AppTestSupport.launchMain
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import com.nw.nawa.voice.support.fingerTap
import com.nw.nawa.voice.support.reach
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Sharing the room: the user's fans are listed, the picked one gets the room as a message, and the page closes. */
@RunWith(RobolectricTestRunner::class)
class ShareFragmentTest {

    private val backEnd = FakeBackEnd()

    @After
    fun tearDown() {
        RoomStateManager.roomInfo = null
        backEnd.shutdown()
    }

    private fun lists(view: View): List<RecyclerView> = when (view) {
        is RecyclerView -> listOf(view) + (0 until view.childCount).flatMap { lists(view.getChildAt(it)) }
        is ViewGroup -> (0 until view.childCount).flatMap { lists(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun thePickedFanGetsTheRoomAndThePageCloses() {
        backEnd.answer("/fans/fanslist", ok("""[{"uid":21,"nick":"Huda"},{"uid":22,"nick":"Ali"}]"""))
        backEnd.answer("/fans/following", ok("""[]"""))
        backEnd.start()
        val activity = launchMain()
        RoomStateManager.roomInfo = HttpManager.gson.fromJson("""{"uid":777,"roomId":5,"roleType":3,"roomName":"Evening talk"}""", RoomInfoEntity::class.java)
        val sent = CopyOnWriteArrayList<RecentContact>()
        NIMClient.getService(MsgServiceObserve::class.java).observeRecentContact(Observer { sent.addAll(it) }, true)

        val page = ShareFragment()
        activity.showFragment(page)

        // Each tab's list starts its first load when its pull-to-refresh animation has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        // The fans tab (the first page) lists the fans.
        fun fans() = lists(page.binding!!.pager).firstOrNull { l -> l.adapter is app.share2.ShareUserAdapter && l.adapter?.itemCount == 2 }
        assertTrue(awaitMain { fans()?.findViewHolderForAdapterPosition(1) != null })
        val fans = fans()!!
        assertTrue(texts(fans.findViewHolderForAdapterPosition(0)!!.itemView).contains("Huda"))
        assertTrue(!page.binding!!.tvSend.isClickable)
        // Back, the search row, select / cancel all, the fan's row and the message field take a finger.
        val b = page.binding!!
        for (v in listOf(b.ivBack, b.searchInput, b.ivClear, b.tvSearch, b.tvSelectAll, b.tvCancelAll, b.keywordInput,
                fans.findViewHolderForAdapterPosition(0)!!.itemView)) assertEquals("ok", reach(v))

        fingerTap(fans.findViewHolderForAdapterPosition(0)!!.itemView)

        assertTrue(awaitMain { page.binding!!.tvSend.isClickable })
        assertTrue(page.binding!!.tvSend.text.toString().contains("(1)"))
        assertEquals(listOf(21), RoomShareHelper.selectedUsers.map { it.uid })

        assertEquals("ok", reach(page.binding!!.tvSend))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        fingerTap(page.binding!!.tvSend)

        assertTrue(awaitMain { sent.isNotEmpty() })
        assertEquals("21", sent.single().contactId)
        assertTrue(awaitMain { page.isRemoving || page.isDetached || !page.isAdded })
    }
}
