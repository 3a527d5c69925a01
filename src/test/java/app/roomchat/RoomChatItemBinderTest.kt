package app.roomchat

import android.text.Spanned
import android.text.style.ImageSpan
import android.widget.FrameLayout
import android.widget.TextView
import app.room.chat2.RoomMessageDelegate
import com.google.gson.Gson
import com.nw.nawa.voice.business.room.entity.RoomChatItemUIEntity
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.AppTestSupport.launchMain
import com.nw.nawa.voice.support.FakeBackEnd
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A room chat text row's top line: the sender's name with their level badges. */
@RunWith(RobolectricTestRunner::class)
class RoomChatItemBinderTest {

    private val backEnd = FakeBackEnd()

    @After
    fun stop() = backEnd.shutdown()

    private fun badge() = java.io.ByteArrayOutputStream().also {
        javax.imageio.ImageIO.write(java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_ARGB), "png", it)
    }.toByteArray()

    private fun line(uid: Int, nick: String, badge: String?): RoomChatItemUIEntity {
        val user = """{"uid":$uid,"nick":"$nick"${if (badge != null) ""","experLevelPic":"$badge"""" else ""}}"""
        return Gson().fromJson("""{"uiType":3,"sendUid":$uid,"userInfo":$user,"receiveInputText":{"inputText":"Hi","isShowDanMu":false,"userInfo":$user}}""", RoomChatItemUIEntity::class.java)
    }

    /** A room chat row bound to Sara's line, whose level badge the back end serves. */
    private fun rowBoundToSara(): Pair<RoomMessageDelegate, RoomChatViewHolder> {
        val activity = launchMain()
        backEnd.start()
        backEnd.serve("/badge/sara.png", badge())
        val binder = RoomMessageDelegate(2)
        val holder = binder.onCreateViewHolder(activity, FrameLayout(activity)) as RoomChatViewHolder
        binder.onBindViewHolder(holder, 0, line(55, "Sara", backEnd.server.url("/badge/sara.png").toString()))
        return binder to holder
    }

    /** A sender's level badge loads and shows in their name, in place of its tag. */
    @Test
    fun aSendersLevelBadgeShowsInTheirName() {
        val (_, holder) = rowBoundToSara()
        val name = holder.viewBinding.flag as TextView

        val shown = awaitMain { (name.text as? Spanned)?.getSpans(0, name.length(), ImageSpan::class.java)?.size == 1 }
        assertTrue(name.text.toString(), shown)
        assertTrue(name.text.toString().startsWith("Sara"))
    }

    /** A row bound to another sender before the first one's badge has loaded keeps the new sender's name. */
    @Test
    fun aRowBoundToAnotherSenderBeforeTheFirstOnesBadgeLoadsKeepsTheNewName() {
        val (binder, holder) = rowBoundToSara()
        val name = holder.viewBinding.flag as TextView
        binder.onBindViewHolder(holder, 0, line(56, "Omar", null))
        assertEquals("Omar", name.text.toString())

        assertTrue(awaitMain { backEnd.requestsTo("/badge/sara.png").isNotEmpty() })
        val changed = awaitMain(2_000) { name.text.toString() != "Omar" }
        assertFalse(name.text.toString(), changed)
    }
}
