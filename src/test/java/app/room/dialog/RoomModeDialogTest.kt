package app.room.dialog

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.event.dispatch.PopupHelper
import app.network.HttpManager
import app.room.callback.RoomStateManager
import app.room.callback.VoiceRoomManager
import com.nw.nawa.voice.business.room.entity.RoomInfoEntity
import com.nw.nawa.voice.business.room.entity.RoomModeEntity
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.AppTestSupport.launchMain
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
import com.nw.nawa.voice.support.fingerTap
import com.nw.nawa.voice.support.overlaps
import com.nw.nawa.voice.support.reach
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The room mode panel: one tab per mode, each mode's mic counts and backgrounds from the back end, the first
 * count and the chosen background preselected; confirming asks first with the mode change dialog.
 */
@RunWith(RobolectricTestRunner::class)
class RoomModeDialogTest {

    private val backEnd = FakeBackEnd()

    @After
    fun tearDown() {
        RoomStateManager.roomInfo = null
        VoiceRoomManager.cachedSeatList.clear()
        backEnd.shutdown()
    }

    private fun find(view: View, kind: Class<*>): View? = when {
        kind.isInstance(view) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), kind) }
        else -> null
    }

    @Test
    fun theModesCountsAndBackgroundsArePickedAndTheChangeIsConfirmed() {
        backEnd.answer("/room/theme/getMicConfig", ok("""[{"micNum":10,"picUrl":""},{"micNum":15,"picUrl":""}]"""))
        backEnd.answer("/room/bg/listByUid", ok("""[{"id":7,"name":"Sky","isSelect":false},{"id":8,"name":"Sea","isSelect":true}]"""))
        backEnd.start()
        val activity = launchMain()
        RoomStateManager.roomInfo = HttpManager.gson.fromJson("""{"uid":777,"roomId":5,"roleType":1,"themeId":1}""", RoomInfoEntity::class.java)
        VoiceRoomManager.cachedSeatList.addAll(listOf(RoomModeEntity(themeId = 1, themeName = "Chat"), RoomModeEntity(themeId = 3, themeName = "Party")))

        val dialog = RoomModeDialog(activity)
        PopupHelper.showPopupDefault(activity, dialog, 12)
        val binding = dialog.mViewBinding!!
        assertEquals(listOf("Chat", "Party"), (0 until binding.tabLayout.tabCount).map {
            binding.tabLayout.getTabAt(it)!!.customView!!.findViewById<TextView>(com.nw.nawa.voice.R.id.tv_name)!!.text.toString()
        })

        assertTrue(awaitMain { dialog.mapSelectMicNum[1] == 10 && dialog.mapSelectBgData[1] != null })
        val asked = backEnd.requestsTo("/room/theme/getMicConfig").map { FakeBackEnd.dataOf(it) }
        assertTrue(asked.any { it.get("themeId").asInt == 1 && it.get("supportThirtyMic").asBoolean })
        assertTrue(backEnd.requestsTo("/room/bg/listByUid").any { FakeBackEnd.dataOf(it).get("roomThemeId").asInt == 1 })
        assertEquals(8, dialog.mapSelectBgData[1]!!.id)

        // The room's own mode is the picked one until another tab is tapped.
        assertTrue(awaitMain { dialog.currentRoomMode?.themeName == "Chat" })
        binding.tabLayout.getTabAt(1)!!.select()
        assertTrue(awaitMain { dialog.mapSelectMicNum[3] == 10 && binding.viewPager.currentItem == 1 })
        // Back, the rule, the tabs and Confirm take a finger at their middle; no words cross.
        for (v in listOf(binding.appIbtnOnBack, binding.appIvRule, binding.tvBgCount, binding.tabLayout.getTabAt(1)!!.view)) assertEquals("ok", reach(v))
        assertEquals(listOf<String>(), overlaps(binding.root))
        fingerTap(binding.tvBgCount)

        val decor = activity.window.decorView
        assertTrue(awaitMain { find(decor, RoomModeChangeDialog::class.java) != null })
        val confirm = find(decor, RoomModeChangeDialog::class.java) as RoomModeChangeDialog
        assertEquals(10, confirm.maxCount)
        assertEquals("Party", confirm.highlightText)
        val change = confirm.mViewBinding as app.binding.RoomModeChangeBinding
        assertTrue(awaitMain { change.enterButton.width > 0 })
        assertEquals("ok", reach(change.cancelButton))
        assertEquals("ok", reach(change.enterButton))
        assertEquals(listOf<String>(), overlaps(change.root))
        fingerTap(change.enterButton)
        assertTrue(awaitMain { !dialog.isShowing })
    }
}
