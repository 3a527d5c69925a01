package app.action

import android.view.View
import app.pag.FighterBoxHelper
import app.room.event.VoiceRoomFragment
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.main.MainActivity
import com.nw.nawa.voice.support.AppTestSupport
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
import com.nw.nawa.voice.support.RoomPages
import common.ViewSet
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The fighter box's prizes (FighterRewardDialog): a box opened in the room (the room socket's roomBoxOpen) shows its
 * open button; a tap receives the box's reward (/room/fighter/queryBoxReward) and the popup lists the prizes, those
 * of the first prize's winner type on top and the others below.
 */
@RunWith(RobolectricTestRunner::class)
class FighterRewardDialogTest {

    private val backEnd = FakeBackEnd()
    private val room = RoomPages(backEnd)

    @Before
    fun start() {
        FighterBoxHelper.openQueue.clear()
        FighterBoxHelper.pendingOpen = false
        room.start()
    }

    @After
    fun stop() {
        FighterBoxHelper.openQueue.clear()
        FighterBoxHelper.pendingOpen = false
        room.stop()
    }

    /** Signed in, in room 777, a level-2 box of that room opens: returns the room page once its open button is set. */
    private fun aBoxOpensInTheRoom(): Pair<MainActivity, VoiceRoomFragment> {
        val activity = room.signedIn()
        room.enter(activity, RoomPages.room(777, 0))
        assertTrue(AppTestSupport.awaitMain { room.sent("joinRoom").isNotEmpty() })

        room.emit("roomBoxOpen", """{"roomUid":777,"boxLevel":2,"boxDate":"2026-12-16","openDuration":10,"countTime":0}""")

        assertTrue(AppTestSupport.awaitMain(15_000) { (room.top(activity) as? VoiceRoomFragment)?.fighterPanel?.views != null })
        return activity to room.top(activity) as VoiceRoomFragment
    }

    private fun tapOpen(page: VoiceRoomFragment) = ((page.fighterPanel!!.views as ViewSet).actionView).performClick()

    @Test
    fun openingTheBoxListsItsPrizesByWinnerType() {
        backEnd.answer("/room/fighter/queryBoxReward", ok(
            """[{"prizeId":1,"prizeNum":1,"winnerType":1,"winnerTypeName":"Last hit","prizeImgUrl":""},
            |{"prizeId":2,"prizeNum":3,"winnerType":2,"winnerTypeName":"Top giver","prizeImgUrl":""},
            |{"prizeId":3,"prizeNum":5,"winnerType":1,"winnerTypeName":"Last hit","prizeImgUrl":""}]""".trimMargin()
        ))
        val (activity, page) = aBoxOpensInTheRoom()

        tapOpen(page)

        assertTrue(AppTestSupport.awaitMain { RoomPages.find(activity.window.decorView, FighterRewardDialog::class.java)?.mViewBinding != null })
        val reward = backEnd.requestsTo("/room/fighter/queryBoxReward").single()
        val asked = FakeBackEnd.dataOf(reward)
        assertEquals(777, asked["roomUid"].asInt)
        assertEquals(2, asked["boxLevel"].asInt)
        assertEquals("2026-12-16", asked["boxDate"].asString)
        assertTrue(asked["receiveFlag"].asBoolean)
        val shown = RoomPages.find(activity.window.decorView, FighterRewardDialog::class.java)!!.mViewBinding!!
        assertEquals("Last hit", shown.winnerTypeText.text.toString())
        assertEquals(2, shown.topRewardsList.adapter!!.itemCount)
        assertEquals(1, shown.otherRewardsList.adapter!!.itemCount)
        assertEquals(View.GONE, shown.emptyTip.visibility)
    }

    @Test
    fun aBoxWithNoPrizeForTheUserSaysSo() {
        backEnd.answer("/room/fighter/queryBoxReward", ok("null"))
        val (activity, page) = aBoxOpensInTheRoom()

        tapOpen(page)

        assertTrue(AppTestSupport.awaitMain { RoomPages.find(activity.window.decorView, FighterRewardDialog::class.java)?.mViewBinding != null })
        val shown = RoomPages.find(activity.window.decorView, FighterRewardDialog::class.java)!!.mViewBinding!!
        assertEquals(View.VISIBLE, shown.emptyTip.visibility)
        assertEquals(View.GONE, shown.winnerTypeText.visibility)
        assertEquals(activity.getString(R.string.platform_fighter_no_reward), shown.tipText.text.toString())
        assertEquals(null, shown.topRewardsList.adapter)
    }
}
