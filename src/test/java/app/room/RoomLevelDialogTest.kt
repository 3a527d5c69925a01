package app.room

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.event.dispatch.PopupHelper
import app.network.HttpManager
import app.room.callback.RoomStateManager
import com.nw.nawa.voice.business.room.entity.RoomInfoEntity
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.AppTestSupport.launchMain
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The room level page: it asks for the room's profile and shows its level, description and experience. */
@RunWith(RobolectricTestRunner::class)
class RoomLevelDialogTest {

    private val backEnd = FakeBackEnd()

    @After
    fun tearDown() {
        RoomStateManager.roomInfo = null
        backEnd.shutdown()
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theRoomsLevelAndExperienceAreShown() {
        backEnd.answer("/room/stream/profile", ok("""{"uid":777,"title":"Evening talk","roomDesc":"Talk and songs","roomLevelExperience":350.0,
            "curRoomMemberNum":12,"roomLevelInfo":{"id":3,"levelSeq":3,"levelName":"Lv.3","needMax":1000}}"""))
        backEnd.start()
        val activity = launchMain()
        RoomStateManager.roomInfo = HttpManager.gson.fromJson("""{"uid":777,"roomId":5,"roleType":3}""", RoomInfoEntity::class.java)

        // As the room's top panel opens it from its level badge.
        val dialog = RoomLevelDialog(activity)
        dialog.fromJoin = false
        PopupHelper.showPopupDefault(activity, dialog, 12)

        assertTrue(awaitMain { dialog.profile != null })
        assertEquals(777, FakeBackEnd.dataOf(backEnd.requestsTo("/room/stream/profile").first()).get("roomUid").asInt)
        val page = (dialog.mViewBinding!!.pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(0)!!.itemView
        assertTrue(awaitMain { texts(page).contains("Lv.3") })
        assertTrue(texts(page).contains("Talk and songs"))
        assertTrue(texts(page).contains("350/1000"))
    }
}
