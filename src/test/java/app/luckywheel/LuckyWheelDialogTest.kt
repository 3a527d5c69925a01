package app.luckywheel

import app.event.dispatch.PopupHelper
import app.network.HttpManager
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.room.lucky_wheel.entity.LuckyWheelEntity
import com.nw.nawa.voice.support.AppTestSupport
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import prefs.PreferenceStore

/** A waiting lucky wheel opened over the room: a player who may join taps the centre and joins the game. */
@RunWith(RobolectricTestRunner::class)
class LuckyWheelDialogTest {

    private val backEnd = FakeBackEnd()

    @After
    fun stop() = backEnd.shutdown()

    @Test
    fun aPlayerTapsTheCentreAndJoinsTheWaitingWheel() {
        backEnd.answer("/turntable/joinGame", ok("{}"))
        val activity = AppTestSupport.launchMain()
        backEnd.start()
        // The player skipped the join tips before, so the tap joins at once.
        PreferenceStore.store().edit().putBoolean("LUCKY_WHEEL_JOIN_TIPS", true).commit()
        val wheel = HttpManager.gson.fromJson(
            """{"id":42,"gameStatus":0,"gameNum":5,"commissionFee":100,"createUid":99001,"memberList":[{"uid":99001,"nick":"host"}]}""",
            LuckyWheelEntity::class.java
        )
        val dialog = LuckyWheelDialog(activity).apply { gameEntity = wheel }
        PopupHelper.showPopupWithOptions(activity, dialog, false, false, false, 60)
        AppTestSupport.idleMain()
        val binding = dialog.mViewBinding!!
        assertEquals("100", binding.tvGuanQuantity.text.toString())
        assertEquals(R.drawable.ic_lucky_wheel_join_btn, shadowOf(binding.ifCenter.drawable).createdFromResId)

        binding.ifCenter.performClick()

        assertTrue(AppTestSupport.awaitMain {
            shadowOf(binding.ifCenter.drawable).createdFromResId == R.drawable.ic_lucky_wheel_joined
        })
        val joins = backEnd.requestsTo("/turntable/joinGame")
        assertEquals(1, joins.size)
        assertEquals(42, FakeBackEnd.dataOf(joins[0]).get("gameId").asInt)
    }
}
