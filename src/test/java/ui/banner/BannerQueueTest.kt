package ui.banner

import android.os.Looper
import android.view.View
import app.binding.FighterBannerBinding
import app.binding.LuckGiftBannerBinding
import app.network.HttpManager
import app.animation.RoomEventHandler
import app.room.callback.RoomStateManager
import app.room.callback.VoiceRoomManager
import app.room.event.VoiceRoomFragment
import app.ui.base.BaseFragment
import android.widget.FrameLayout
import android.view.ViewGroup
import android.widget.TextView
import com.nw.nawa.voice.business.room.entity.RoomInfoEntity
import com.nw.nawa.voice.manager.socketio.entity.ReceiveInputText
import fragments.FragmentFinder
import app.session.UserSession
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.login.bean.LoginEntity
import com.nw.nawa.voice.business.room.fighter.entity.FighterPrizeMsgEntity
import com.nw.nawa.voice.global.EventFighterPrize
import com.nw.nawa.voice.manager.socketio.EventLuckyGiftPrize
import com.nw.nawa.voice.manager.socketio.entity.LuckGiftEntity
import com.nw.nawa.voice.support.AppTestSupport
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.RoomPages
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
import java.time.Duration

/**
 * The app-wide banners over the main screen: a fighter prize won in any room slides in, shows the winner and the gold apart under a finger's reach, and goes; the next waits its turn.
 * A tap on a lucky-gift banner takes the user, once they confirm, to the room where the gift was won.
 */
@RunWith(RobolectricTestRunner::class)
class BannerQueueTest {

    private val backEnd = FakeBackEnd()

    @After
    fun stop() {
        RoomStateManager.roomInfo = null
        backEnd.shutdown()
    }

    /** A banner's slide in, frame by frame (the main looper's tasks one at a time; a clock jump runs the whole slide in and out) until it rests in the middle. */
    private fun slideIn(root: View) {
        var frames = 0
        while (frames++ < 1000 && root.translationX != 0f) shadowOf(Looper.getMainLooper()).runOneTask()
    }

    @Test
    fun aFighterPrizeShowsItsBannerThenTheBannerGoes() {
        backEnd.start()
        UserSession.saveLogin(LoginEntity("a", "n", "r", "bearer", 7, "ticket-7", false))
        val main = AppTestSupport.launchMain()

        val prizes = LiveEventBus.get(EventFighterPrize::class.java)
        prizes.post(EventFighterPrize(FighterPrizeMsgEntity(null, "Ann", null, 500, 1, 2)))

        // The first prize shows at once (the event arrives on the main thread) ...
        val banner = main.taskManager!!.holders as FighterBannerBinding
        assertEquals("Ann", banner.nickView.text.toString())
        assertTrue(banner.valueView.text.toString().contains("500"))
        assertEquals(R.drawable.shape_8_8_8_8_f99f5e, shadowOf(banner.boxView.drawable).createdFromResId)
        assertEquals(View.VISIBLE, banner.root.visibility)
        // Once it has slid in its texts lie apart and a finger at its middle reaches its tap to the prize's room.
        slideIn(banner.root)
        assertEquals(listOf<String>(), overlaps(banner.root))
        assertEquals("ok", reach(banner.pagView))

        // ... a second one waits for it, shows when it has slid out, and then the banner goes.
        prizes.post(EventFighterPrize(FighterPrizeMsgEntity(null, "Bo", null, 700, 1, 5)))
        assertEquals("Ann", banner.nickView.text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15))

        assertEquals("Bo", banner.nickView.text.toString())
        assertEquals(R.drawable.shape_8_8_8_8_1cccb4, shadowOf(banner.boxView.drawable).createdFromResId)
        assertTrue((main.taskManager!!.queue as java.util.LinkedList<*>).isEmpty())
        assertEquals(View.GONE, banner.root.visibility)
    }

    @Test
    fun aLuckyGiftWinShowsItsBannerThenTheBannerGoes() {
        backEnd.start()
        UserSession.saveLogin(LoginEntity("a", "n", "r", "bearer", 7, "ticket-7", false))
        val main = AppTestSupport.launchMain()
        val win = HttpManager.gson.fromJson(
            """{"roomUid":1,"uid":9,"nick":"Cy","giftName":"Rose","proportion":50,"outputGold":500,"totalGoldNum":0,"isTypeLucky":true}""",
            LuckGiftEntity::class.java
        )

        LiveEventBus.get(EventLuckyGiftPrize::class.java).post(EventLuckyGiftPrize(win))

        val banner = main.queueManager!!.holders as LuckGiftBannerBinding
        assertEquals("Cy won 50 times the value of Rose: 500 coins", banner.messageText.text.toString())
        assertEquals("50", banner.proportionText.text.toString())
        assertEquals(R.drawable.luck_gift_normal_bg, shadowOf(banner.background.drawable).createdFromResId)
        assertEquals(View.VISIBLE, banner.root.visibility)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8))

        assertEquals(View.GONE, banner.root.visibility)
    }

    @Test
    fun aTapOnALuckyGiftBannerTakesTheUserToItsRoom() {
        val rooms = RoomPages(backEnd)
        rooms.start()
        try {
            val main = rooms.signedIn()
            val win = HttpManager.gson.fromJson(
                """{"roomUid":1002,"uid":9,"nick":"Cy","giftName":"Rose","proportion":50,"outputGold":500,"totalGoldNum":0,"isTypeLucky":true}""",
                LuckGiftEntity::class.java
            )
            LiveEventBus.get(EventLuckyGiftPrize::class.java).post(EventLuckyGiftPrize(win))
            val banner = main.queueManager!!.holders as LuckGiftBannerBinding
            slideIn(banner.root)
            assertEquals("ok", reach(banner.clickArea))
            assertEquals(listOf<String>(), overlaps(banner.root))
            fingerTap(banner.clickArea)

            val asked = org.robolectric.shadows.ShadowDialog.getLatestDialog() as android.app.AlertDialog?
            assertTrue("the tap asks to leave for the banner's room", asked != null && asked.isShowing)
            rooms.roomAnswers.add(FakeBackEnd.ok(RoomPages.room(owner = 1002, roleType = 0)))
            fingerTap(asked!!.getButton(android.content.DialogInterface.BUTTON_POSITIVE))

            assertTrue("the banner's room opens", AppTestSupport.awaitMain { rooms.top(main) is VoiceRoomFragment })
            assertEquals(1002, FakeBackEnd.dataOf(backEnd.requestsTo("/room/stream/get").single())["roomUid"].asInt)
        } finally {
            rooms.stop()
        }
    }

    /** A lucky-gift win broadcast over the socket for a sender with no nick names no "null" sender on its banner. */
    @Test
    fun aLuckyGiftWinOfASenderWithNoNickShowsNoNullSender() {
        val rooms = RoomPages(backEnd)
        rooms.start()
        try {
            val main = rooms.signedIn()
            rooms.emit("broadcastLuckyGift", """{"roomUid":1002,"uid":9,"targetUid":10,"giftName":"Rose","proportion":50,"outputGold":500,"totalGoldNum":0}""")

            assertTrue(AppTestSupport.awaitMain { main.queueManager?.holders != null })
            val banner = main.queueManager!!.holders as LuckGiftBannerBinding
            assertEquals("won 50 times the value of Rose: 500 coins", banner.messageText.text.toString().trim())
        } finally {
            rooms.stop()
        }
    }

    @Test
    fun roomTextsSlideOverTheRoomSixAtATimeAndTheLayerGoesWhenTheLastEnds() {
        backEnd.start()
        UserSession.saveLogin(LoginEntity("a", "n", "r", "bearer", 7, "ticket-7", false))
        val main = AppTestSupport.launchMain()
        // The room page, as entering the room one is in opens it (no request); the user follows the room and is a member
        // (else its follow animation plays, whose Lottie file lottie/room_top_follow/data.json the app does not hold yet).
        RoomStateManager.roomInfo = HttpManager.gson.fromJson(
            """{"uid":777,"roomId":5,"title":"Room","attentionRoomFlag":true,"joinRoomMemberFlag":true}""", RoomInfoEntity::class.java
        )
        // A join that an earlier test left unanswered would hold the app's one-join-at-a-time flag.
        VoiceRoomManager.enterRoomInProgress.set(false)
        VoiceRoomManager.joinRoom(FragmentFinder.getTopFragment(main.supportFragmentManager, 0) as BaseFragment, 777)
        assertTrue(AppTestSupport.awaitMain { FragmentFinder.getTopFragment(main.supportFragmentManager, 0) is VoiceRoomFragment })
        val room = FragmentFinder.getTopFragment(main.supportFragmentManager, 0) as VoiceRoomFragment

        // Seven texts with the banner flag arrive (the room socket's EVENT_INPUT_TEXT task, kind 5).
        for (i in 1..7) {
            val text = HttpManager.gson.fromJson("""{"inputText":"hi $i","isShowDanMu":true,"userInfo":{"uid":9,"nick":"Ann"}}""", ReceiveInputText::class.java)
            RoomEventHandler(777, text, 5).invoke()
        }
        val layer = (room.bannerQueue!!.rootView as stub.StubViews).content as FrameLayout
        fun shown() = (0 until layer.childCount).map { layer.getChildAt(it).findViewById<TextView>(R.id.tv_message)!!.text.toString() }
        assertEquals(View.VISIBLE, layer.visibility)
        assertEquals((1..6).map { "Ann: hi $it" }, shown())

        assertEquals(1, (room.bannerQueue!!.queue as Collection<*>).size)

        // When a banner has slid out, the seventh, which waited, slides in; when the last ends the layer goes.
        val changes = ArrayList<String>()
        layer.setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
            override fun onChildViewAdded(parent: View, child: View) {
                changes.add("+" + child.findViewById<TextView>(R.id.tv_message)!!.text)
            }
            override fun onChildViewRemoved(parent: View, child: View) {
                changes.add("-" + child.findViewById<TextView>(R.id.tv_message)!!.text)
            }
        })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20))
        assertTrue(changes.toString(), changes.indexOf("+Ann: hi 7") > changes.indexOf("-Ann: hi 1"))
        assertEquals(changes.toString(), 7, changes.count { it.startsWith("-") })
        assertEquals(0, layer.childCount)
        assertEquals(View.GONE, layer.visibility)
        assertEquals(0, room.bannerQueue!!.activeCount)
    }
}
