package app.room

import android.animation.ObjectAnimator
import android.graphics.Bitmap
import android.os.Looper
import android.text.StaticLayout
import android.view.View
import app.binding.GiftViewHolder
import app.resource.SettingsFetcher
import app.room.event.VoiceRoomFragment
import app.room2.EntranceEffectPlayer
import app.svga2.ResourceCache
import app.svga2.SvgaDrawable
import app.vap.LoginStore
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.RoomEffects
import com.nw.nawa.voice.support.RoomPages
import com.tencent.qgame.animplayer.AnimView
import java.time.Duration
import java.util.concurrent.LinkedBlockingQueue
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The entrance effects of users joining the room (the room socket's userJoinRoom), played one at a time. */
@RunWith(RobolectricTestRunner::class)
class RoomEntranceEffectsTest {

    private val backEnd = FakeBackEnd()
    private val rooms = RoomPages(backEnd)

    @Before
    fun setUp() {
        rooms.start()
        backEnd.serve("/fx/avatar.png", java.io.ByteArrayOutputStream().also {
            javax.imageio.ImageIO.write(java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_ARGB), "png", it)
        }.toByteArray())
        backEnd.serve("/fx/gate.mp4", RoomEffects.video(5, 500))
        backEnd.answer("/fx/gate.svga", "svga")
        backEnd.answer("/fx/torn.svga", "")
    }

    @After
    fun tearDown() = rooms.stop()

    private fun art(path: String) = backEnd.server.url(path).toString()

    /** User [uid] named [nick], with an avatar, joins room 777 with the entrance [effect] (its JSON fields). */
    private fun join(uid: Int, nick: String, effect: String) = rooms.emit("userJoinRoom",
        """{"roomUid":777,"reconnection":0,"onlineNum":3,"roomRankMemberList":[],"uid":$uid,"nick":"$nick",
        |"avatar":"${art("/fx/avatar.png")}","hideLevelSwitch":0,"roleType":0,"hideEnterRoom":0,$effect}""".trimMargin())

    /** Sara's mp4 entrance playing in the room, as its player has it. */
    private fun saraPlaying(): EntranceEffectPlayer {
        val room = rooms.enter(rooms.signedIn(), RoomPages.room(777, 0))
        val player = room.entrancePlayer!!
        join(55, "Sara", """"entranceEffectMp4Url":"${art("/fx/gate.mp4")}"""")
        assertTrue(awaitMain { (player.mHolder as GiftViewHolder?)?.animView?.isRunning == true })
        return player
    }

    /** What the video's dynamic slot [tag] is filled with. */
    private fun slot(view: AnimView, tag: String): Any? {
        val store = AnimView::class.java.getDeclaredField("fetchResource").apply { isAccessible = true }.get(view) as LoginStore
        var value: Any? = null
        if (tag.startsWith("tx")) store.fetchImage(SettingsFetcher(tag)) { value = it } else store.fetchText(SettingsFetcher(tag)) { value = it }
        return value
    }

    @Test
    fun entrancesPlayOneAfterAnotherWithTheUsersAvatarAndNick() {
        val player = saraPlaying()
        val holder = player.mHolder as GiftViewHolder
        // It plays over the room's width.
        val room = (player.frFragment as VoiceRoomFragment).requireView()
        assertTrue(room.width > 0 && (player.mContainer as View).width == room.width && holder.animView.height > 0)
        assertTrue(slot(holder.animView, "tx1") is Bitmap)
        assertTrue(slot(holder.animView, "t1").toString().contains("Sara"))

        // Three more join while the video plays: an SVGA entrance, a broken one, and one of the third kind.
        join(56, "Omar", """"entranceEffectVggUrl":"${art("/fx/gate.svga")}"""")
        join(57, "Kim", """"entranceEffectVggUrl":"${art("/fx/torn.svga")}"""")
        join(58, "Lina", """"entranceEffectUrl":"${art("/fx/strip.png")}"""")
        assertTrue(awaitMain { (player.queue as LinkedBlockingQueue<*>).size == 3 })

        // The video's frames run out; each of the others follows at the end of the one before, the last one's strip
        // sliding across with Lina's name and hiding at its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(awaitMain { holder.titleText.text.toString() == "Welcome Lina" && (player.mContainer as View).visibility == View.GONE })
        assertTrue((player.mAnimator as ObjectAnimator).target === holder.animLayout)
        assertTrue(holder.avatarImage.right <= holder.titleText.left && holder.titleText.right <= holder.giftImage.left)
        assertEquals(View.GONE, holder.animLayout.visibility)
        assertEquals(View.GONE, holder.animView.visibility)
        assertEquals(View.GONE, holder.svgaView.visibility)
        val filled = (holder.svgaView.drawable as SvgaDrawable).dynamic as ResourceCache
        assertTrue(filled.valueCache["tx1"] is Bitmap)
        assertTrue((filled.boolCache["t1"] as StaticLayout).text.contains("Omar"))
        assertEquals(1, backEnd.requestsTo("/fx/torn.svga").size)
    }

    @Test
    fun leavingTheRoomDuringAnEntranceStopsIt() {
        val player = saraPlaying()
        join(56, "Omar", """"entranceEffectVggUrl":"${art("/fx/gate.svga")}"""")
        assertTrue(awaitMain { (player.queue as LinkedBlockingQueue<*>).size == 1 })

        // The leave resets the room's effects (VoiceRoomFragment.clearEffects, from the room's event bus, which would
        // swallow a throw): the video stops and the entrance view hides.
        rooms.emit("kickOutRoom", """{"roomUid":777,"operateUid":777,"targetUid":1001}""")

        assertTrue(awaitMain { rooms.sent("leaveRoom").isNotEmpty() && (player.queue as LinkedBlockingQueue<*>).isEmpty() })
        val holder = player.mHolder as GiftViewHolder
        assertTrue(!holder.animView.isRunning)
        assertEquals(View.GONE, holder.root.visibility)
    }
}
