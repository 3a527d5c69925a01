package app.room

import android.os.Looper
import android.view.View
import app.room.callback.RoomStateManager
import com.nw.nawa.voice.business.main.MainActivity
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
import com.nw.nawa.voice.support.RoomEffects
import com.nw.nawa.voice.support.RoomPages
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The room's effects from the room socket: the app-wide banners (gifts, lucky gifts, CP gifts, eggs, beans, SVIP
 * upgrades, wheel wins) on the main screen over the room, and a car's entry effect in the room.
 */
@RunWith(RobolectricTestRunner::class)
class RoomEffectsTest {

    private val backEnd = FakeBackEnd()
    private val rooms = RoomPages(backEnd)

    @Before
    fun setUp() {
        // The user's banner switches, all on.
        backEnd.answer("/user/banner/switch/getSwitchByUidAndType",
            ok("""{"0":1,"1":1,"2":1,"3":1,"4":1,"5":1,"6":1,"7":1,"8":1}"""))
        rooms.start()
    }

    @After
    fun tearDown() = rooms.stop()

    /** Lets the main looper's clock run [stepMs] at a time (banners stay 4 s each) until [done], at most [maxMs] of it. */
    private fun runClock(maxMs: Long, stepMs: Long = 100, done: () -> Boolean): Boolean {
        var ran = 0L
        while (ran < maxMs) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(stepMs))
            ran += stepMs
            if (done()) return true
            Thread.sleep(5)
        }
        return done()
    }

    @Test
    fun bannersFromTheRoomSocketShowOneAfterAnotherWithTheirNamesAndTexts() {
        val activity: MainActivity = rooms.signedIn()
        rooms.enter(activity, RoomPages.room(777, 0))

        // Events of other rooms, as the room socket broadcasts them to every room.
        rooms.emit("broadcastGift", """{"roomUid":888,"uid":55,"nick":"Sara","giftId":3,"giftNum":3,"allInRoom":true,
            |"gift":{"giftId":3,"giftType":1,"giftName":"Rose","giftUrl":""}}""".trimMargin())
        rooms.emit("broadcastGift", """{"roomUid":888,"uid":56,"nick":"Omar","giftId":4,"giftNum":7,"allInRoom":true,
            |"gift":{"giftId":4,"giftType":1,"giftName":"Crown","giftUrl":""}}""".trimMargin())
        rooms.emit("broadcastLuckyGift", """{"roomUid":888,"uid":60,"targetUid":61,"nick":"Rami","giftName":"Clover",
            |"proportion":50,"outputGold":5000}""".trimMargin())
        rooms.emit("broadcastCpGiftEffect", """{"leftUser":{"uid":62,"nick":"Maya"},"rightUser":{"uid":63,"nick":"Adam"},
            |"giftNum":1,"gift":{"giftId":9,"giftType":1,"giftName":"Ring","giftUrl":""}}""".trimMargin())
        rooms.emit("broadcastSmashEgg", """{"roomUid":888,"uid":57,"nick":"Lina","giftGold":250,"prizeImgUrl":"","type":1}""")
        rooms.emit("broadcastPlantBean", """{"roomUid":888,"uid":58,"nick":"Karim","giftGold":120,"prizeImgUrl":""}""")
        rooms.emit("svipUpgradeEvent", """{"uid":59,"nick":"Nour","svipNewLevel":4,"avatar":""}""")
        rooms.emit("broadcastWheel", """{"roomUid":888,"uid":64,"nick":"Hadi","winGold":900,"avatar":""}""")

        val root = (activity.viewBinding as app.binding.MainBinding).rootView
        // The banners of the main screen's banner queue (gift, egg, bean, unlocked gift, SVIP, wheel): one at a time.
        val queued = listOf(2131364029, 2131364019, 2131364022, 2131364039, 2131364015, 2131364032)
        val expected = listOf("Sara", "x3", "Omar", "x7", "Rami", "Clover", "Maya", "Adam", "Lina", "x250", "Karim", "x120",
            "Nour reached level SVIP IV", "Hadi won 900 coins")
        // What the main screen shows, at each layout pass (a banner shown or changed is laid out before its time ends;
        // the host runs a banner's slide in and out within one pass of its clock, so the texts are read there).
        val seen = ArrayList<String>()
        var overlap = false
        root.viewTreeObserver.addOnGlobalLayoutListener {
            RoomEffects.shownTexts(root).forEach { text -> expected.filter { text.contains(it) && it !in seen }.forEach { seen += it } }
            if (queued.count { root.findViewById<View>(it)?.isShown == true } > 1) overlap = true
        }
        assertTrue(runClock(60_000) { seen.size == expected.size && activity.chatManager!!.pendingQueue.isEmpty() })
        assertTrue(!overlap)
        // The queue's banners came in their turn: the two gifts in the order sent, the others after them.
        assertTrue(seen.toString(), seen.indexOf("Sara") < seen.indexOf("Omar"))
        assertTrue(seen.toString(), listOf("Lina", "Karim", "Nour reached level SVIP IV", "Hadi won 900 coins").all { seen.indexOf(it) > seen.indexOf("Omar") })
    }

    @Test
    fun aCarsEntryEffectPlaysWhenItsOwnerJoinsTheRoom() {
        backEnd.serve("/car/rocket.mp4", RoomEffects.video(5, 500))
        val activity = rooms.signedIn()
        val room = rooms.enter(activity, RoomPages.room(777, 0))

        rooms.emit("userJoinRoom", """{"roomUid":777,"reconnection":0,"onlineNum":3,"roomRankMemberList":[],"uid":55,
            |"nick":"Sara","hideLevelSwitch":0,"roleType":0,"hideEnterRoom":0,
            |"carMp4Url":"${backEnd.server.url("/car/rocket.mp4")}"}""".trimMargin())

        val effect = room.noticeEffect!!
        assertTrue(runClock(5_000) { effect.fifth != null })
        val player = (effect.fifth as app.views.CombViews).animView as com.tencent.qgame.animplayer.AnimView
        assertTrue(runClock(5_000) { player.isRunning })
        assertEquals(View.VISIBLE, ((effect.fifth as app.views.CombViews).root as View).visibility)
        assertEquals(1, backEnd.requestsTo("/car/rocket.mp4").size)
        // The video's frames run out and the effect is done: the next one may play.
        assertTrue(runClock(5_000) { !player.isRunning && !(effect.third as java.util.concurrent.atomic.AtomicBoolean).get() })
        assertEquals(777, RoomStateManager.roomInfo!!.uid)
    }
}
