package app.luckywheel

import app.event.dispatch.PopupHelper
import app.network.HttpManager
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.room.lucky_wheel.entity.LuckyWheelConfigEntity
import com.nw.nawa.voice.business.room.lucky_wheel.entity.LuckyWheelEntity
import com.nw.nawa.voice.support.AppTestSupport
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
import com.nw.nawa.voice.support.contrastOf
import com.nw.nawa.voice.support.fingerTap
import com.nw.nawa.voice.support.overlaps
import com.nw.nawa.voice.support.reach
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import prefs.PreferenceStore

/**
 * A waiting lucky wheel opened over the room: a player who may join taps the centre and joins the game. The wheel's
 * buttons, the join tips' buttons and the rules' back each take a finger at their middle, and no texts cover each other.
 */
@RunWith(RobolectricTestRunner::class)
class LuckyWheelDialogTest {

    private val backEnd = FakeBackEnd()

    /** The room's pages, for the test that joins from a room. */
    private var rooms: com.nw.nawa.voice.support.RoomPages? = null

    @After
    fun stop() {
        AppConfig.config = null
        rooms?.stop() ?: backEnd.shutdown()
    }

    private fun wheel(json: String) = HttpManager.gson.fromJson(json, LuckyWheelEntity::class.java)

    private fun <T : android.view.View> find(activity: android.app.Activity, type: Class<T>): T? =
        com.nw.nawa.voice.support.RoomPages.find(activity.window.decorView, type)

    @Test
    fun aPlayerTapsTheCentreAndJoinsTheWaitingWheel() {
        backEnd.answer("/turntable/joinGame", ok("{}"))
        val waiting = """{"id":42,"roomUid":777,"gameStatus":0,"gameNum":5,"joinNum":1,"commissionFee":100,"createUid":99001,
            |"memberList":[{"uid":99001,"nick":"host"}]}""".trimMargin()
        backEnd.answer("/turntable/gameDetail", ok(waiting))
        val rooms = com.nw.nawa.voice.support.RoomPages(backEnd).also { this.rooms = it }
        rooms.start()
        val activity = rooms.signedIn()
        rooms.enter(activity, com.nw.nawa.voice.support.RoomPages.room(owner = 777, roleType = 0))
        // The player skipped the join tips before, so the tap joins at once.
        PreferenceStore.store().edit().putBoolean("LUCKY_WHEEL_JOIN_TIPS", true).commit()

        // The room's host starts a wheel: its row in the room's chat, tapped, opens the waiting wheel.
        rooms.emit("playWheel", waiting)
        fun wheelRow(): android.view.View? = generateSequence(listOf<android.view.View>(activity.window.decorView)) { level ->
            level.flatMap { v -> if (v is android.view.ViewGroup) (0 until v.childCount).map { v.getChildAt(it) } else emptyList() }.ifEmpty { null }
        }.flatten().filterIsInstance<androidx.recyclerview.widget.RecyclerView>().filter { it.isShown && it.adapter is app.room.chat.RoomChatAdapter }
            .firstNotNullOfOrNull { list ->
                val items = (list.adapter as app.room.chat.RoomChatAdapter).items
                val at = items.indexOfFirst { (it as? com.nw.nawa.voice.business.room.entity.RoomChatItemUIEntity)?.uiType == 15 }
                if (at < 0) null else list.findViewHolderForAdapterPosition(at)?.itemView
            }
        assertTrue("the wheel's row shows in the room's chat", AppTestSupport.runUntil { wheelRow() != null })
        com.nw.nawa.voice.support.GiftFlows.tap(wheelRow()!!)
        assertTrue("the wheel opens", AppTestSupport.awaitMain { find(activity, LuckyWheelDialog::class.java)?.isShow == true })
        val dialog = find(activity, LuckyWheelDialog::class.java)!!
        val binding = dialog.mViewBinding!!
        assertEquals("100", binding.tvGuanQuantity.text.toString())
        assertEquals(R.drawable.ic_lucky_wheel_join_btn, shadowOf(binding.ifCenter.drawable).createdFromResId)
        // The centre, the music, the rules (ivClose, iv_nav_close) and the close (ivRule) buttons; "2/5", the pot and the fee apart.
        for (v in listOf(binding.ifCenter, binding.ivMusic, binding.ivClose, binding.ivRule)) assertEquals("ok", reach(v))
        assertEquals(listOf<String>(), overlaps(binding.rootView))

        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        fingerTap(binding.ifCenter)

        assertTrue(AppTestSupport.awaitMain {
            shadowOf(binding.ifCenter.drawable).createdFromResId == R.drawable.ic_lucky_wheel_joined
        })
        val joins = backEnd.requestsTo("/turntable/joinGame")
        assertEquals(1, joins.size)
        assertEquals(42, FakeBackEnd.dataOf(joins[0]).get("gameId").asInt)
    }

    @Test
    fun aPlayerWhoHasNotSkippedTheTipsConfirmsTheFeeAndJoins() {
        backEnd.answer("/turntable/joinGame", ok("{}"))
        val activity = AppTestSupport.launchMain()
        backEnd.start()
        PreferenceStore.store().edit().putBoolean("LUCKY_WHEEL_JOIN_TIPS", false).commit()
        AppConfig.config = LuckyWheelConfigEntity(winnerRateFee = "10")
        val dialog = LuckyWheelDialog(activity).apply {
            gameEntity = wheel("""{"id":43,"gameStatus":0,"gameNum":5,"commissionFee":200,"createUid":99001,"memberList":[{"uid":99001,"nick":"host"}]}""")
        }
        PopupHelper.showPopupWithOptions(activity, dialog, false, false, false, 60)
        AppTestSupport.idleMain()

        fingerTap(dialog.mViewBinding!!.ifCenter)

        assertTrue("the join tips show", AppTestSupport.awaitMain { find(activity, LuckyWheelJoinTipsDialog::class.java)?.isShow == true })
        val tips = find(activity, LuckyWheelJoinTipsDialog::class.java)!!.mViewBinding!!
        assertTrue(tips.rateText.text.toString(), tips.rateText.text.toString().contains("10%"))
        for (v in listOf(tips.toggleButton, tips.cancelButton, tips.confirmButton)) assertEquals("ok", reach(v))
        assertEquals(listOf<String>(), overlaps(tips.rootView))
        // The tick reads on the popup's white, unticked and ticked.
        val tick = tips.root.findViewById<android.widget.ImageView>(R.id.iv_type)!!
        assertTrue(contrastOf(tick) >= 3.0)
        // "Don't show again", then confirm.
        fingerTap(tips.toggleButton)
        assertTrue(tick.isSelected && contrastOf(tick) >= 3.0)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        fingerTap(tips.confirmButton)

        assertTrue(AppTestSupport.awaitMain { backEnd.requestsTo("/turntable/joinGame").isNotEmpty() })
        assertEquals(43, FakeBackEnd.dataOf(backEnd.requestsTo("/turntable/joinGame").single()).get("gameId").asInt)
        assertTrue(PreferenceStore.store().getBoolean("LUCKY_WHEEL_JOIN_TIPS", false))
    }

    @Test
    fun aSpinWithALoserShowsWhoIsOut() {
        val activity = AppTestSupport.launchMain()
        backEnd.start()
        val dialog = LuckyWheelDialog(activity).apply {
            gameEntity = wheel("""{"id":44,"gameStatus":1,"gameNum":3,"createUid":99001,"countDownTime":0,"animationTime":0,
                |"memberList":[{"uid":99001,"nick":"host"},{"uid":99002,"nick":"Bob"},{"uid":99003,"nick":"Cleo"}],
                |"lostUser":{"uid":99002,"nick":"Bob","avatar":""}}""".trimMargin())
        }

        // The wheel opened while the game runs plays the current loser's spin.
        PopupHelper.showPopupWithOptions(activity, dialog, false, false, false, 60)

        assertTrue("the out popup shows", AppTestSupport.runUntil { find(activity, LuckyWheelOutDialog::class.java)?.isShow == true })
        assertEquals("Bob", find(activity, LuckyWheelOutDialog::class.java)!!.displayText)
    }

    @Test
    fun theWheelsRulesOpenAndClose() {
        val activity = AppTestSupport.launchMain()
        backEnd.start()
        AppConfig.config = LuckyWheelConfigEntity(experLevel = "5", expireTime = "30", platformRateFee = "5", roomRateFee = "3", winnerRateFee = "10")
        val dialog = LuckyWheelDialog(activity).apply {
            gameEntity = wheel("""{"id":45,"gameStatus":0,"gameNum":5,"createUid":99001,"memberList":[{"uid":99001,"nick":"host"}]}""")
        }
        PopupHelper.showPopupWithOptions(activity, dialog, false, false, false, 60)
        AppTestSupport.idleMain()

        // The wheel's rules button (NavigationClickListener 15).
        fingerTap(dialog.mViewBinding!!.ivClose)

        assertTrue("the rules show", AppTestSupport.awaitMain { find(activity, LuckyWheelRuleDialog::class.java)?.isShow == true })
        val rules = find(activity, LuckyWheelRuleDialog::class.java)!!
        assertTrue(rules.mViewBinding!!.feeText.text.toString().contains("10%"))

        assertEquals("ok", reach(rules.mViewBinding!!.closeButton))
        assertEquals(listOf<String>(), overlaps(rules.mViewBinding!!.rootView))
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        fingerTap(rules.mViewBinding!!.closeButton)

        assertTrue("the rules close", AppTestSupport.runUntil { !rules.isShow })
        assertTrue("the wheel stays open", dialog.isShow)
    }
}
