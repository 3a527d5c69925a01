package app.room.expandbean

import android.view.View
import android.widget.TextView
import app.binding.ExpandBeanAchieveBinding
import app.event.dispatch.PopupHelper
import app.network.HttpManager
import app.room.callback.RoomStateManager
import com.nw.nawa.voice.business.room.entity.RoomInfoEntity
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

/** The bean achievements: the user's plant count and the five prize levels, those reached marked, those above it greyed. */
@RunWith(RobolectricTestRunner::class)
class ExpandBeanAchieveDialogTest {

    private val backEnd = FakeBackEnd()

    @After
    fun tearDown() {
        RoomStateManager.roomInfo = null
        backEnd.shutdown()
    }

    @Test
    fun theAchievementsShowWhatTheUserReached() {
        backEnd.answer("/lottery/myAchieve", ok("""{"totalTimes":120,"activityPrizeVo":{"prizeId":2,"prizeOtherInfo":100,"prizeName":"Ring"},
            "activityPrizeList":[{"prizeId":1,"prizeOtherInfo":50,"prizeName":"Rose"},{"prizeId":2,"prizeOtherInfo":100,"prizeName":"Ring"},
            {"prizeId":3,"prizeOtherInfo":500,"prizeName":"Car"},{"prizeId":4,"prizeOtherInfo":1000,"prizeName":"Yacht"},{"prizeId":5,"prizeOtherInfo":5000,"prizeName":"Castle"}]}"""))
        backEnd.start()
        val activity = launchMain()
        RoomStateManager.roomInfo = HttpManager.gson.fromJson("""{"uid":777,"roomId":5,"roleType":3}""", RoomInfoEntity::class.java)

        val dialog = ExpandBeanAchieveDialog(activity)
        PopupHelper.showPopupWithOptions(activity, dialog, false, false, false, 60)
        val binding = dialog.mViewBinding as ExpandBeanAchieveBinding

        assertTrue(awaitMain { (dialog.titles[4] as TextView).text.toString() == "Castle" })
        assertEquals(777, FakeBackEnd.dataOf(backEnd.requestsTo("/lottery/myAchieve").single()).get("roomUid").asInt)
        assertTrue(binding.txtMyAchieve.text.toString().contains("120"))
        assertEquals(listOf("Rose", "Ring", "Car", "Yacht", "Castle"), dialog.titles.map { (it as TextView).text.toString() })
        assertTrue((dialog.amounts[2] as TextView).text.toString().startsWith("500"))
        // Levels up to the one reached (100) keep their mark; those above lose it.
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.GONE, View.GONE, View.GONE), dialog.badges.map { (it as View).visibility })
        // The levels one under the other: their names and amounts apart; close takes a finger.
        assertEquals(listOf<String>(), overlaps(binding.root))
        assertEquals("ok", reach(binding.closeButton))
    }
}
