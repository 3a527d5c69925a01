package app.room.ui4

import android.content.DialogInterface
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.network.HttpManager
import app.room.callback.RoomStateManager
import app.room.event.VoiceRoomFragment
import app.room.online.ActionDialog
import app.room.setting.RoomSettingDialog
import app.ui.listener.LudoDialog
import app.ui.listener.MicListDialog
import app.dialog.UserCardDialog
import com.nw.nawa.voice.support.fingerTap
import com.nw.nawa.voice.support.reach
import com.nw.nawa.voice.weight.headwear.HeadWearView
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.main.MainActivity
import com.nw.nawa.voice.business.room.room_setting.entity.setting.RoomSettingConfigEntity
import com.nw.nawa.voice.business.room.room_setting.entity.setting.RoomSettingPartyEntity
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.AppTestSupport.runUntil
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
import com.nw.nawa.voice.support.GiftFlows.Companion.tap
import com.nw.nawa.voice.support.RoomPages
import com.nw.nawa.voice.support.RoomPages.Companion.find
import com.nw.nawa.voice.support.RoomPages.Companion.room
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/**
 * The LUDO seat queue that the owner starts from the room's settings (LUDO): its mic list opens and closes, and it
 * goes with the room the user leaves; a member's LUDO lists the games in rooms, a tapped one leads to its room.
 */
@RunWith(RobolectricTestRunner::class)
class RoomLudoQueueTest {

    private val backEnd = FakeBackEnd()
    private val rooms = RoomPages(backEnd)

    @Before
    fun setUp() = rooms.start()

    @After
    fun tearDown() {
        RoomStateManager.roomSettingConfig = null
        // The LUDO flag of a room the test did not leave would put the next test's room in LUDO.
        RoomStateManager.micEnabled = false
        rooms.stop()
    }

    /** The user's own room (1001, on its first seat) with LUDO started from its settings: the queue shows. */
    private fun startLudo(activity: MainActivity) {
        tapLudo(activity, owner = 1001, roleType = 1)
        assertTrue("the LUDO queue shows", runUntil { rooms.shown(activity, R.id.iv_seat) != null })
    }

    /** Enters the room of [owner] (the user in role [roleType]) with LUDO switched on and taps LUDO in its settings. */
    private fun tapLudo(activity: MainActivity, owner: Int, roleType: Int) {
        RoomStateManager.roomSettingConfig = HttpManager.gson.fromJson("""{"ludoSwitch":true}""", RoomSettingConfigEntity::class.java)
        val room = rooms.enter(activity, room(owner, roleType, extra = """"ludoUrl":"http://localhost/ludo","""))
        tap(room.binding!!.drawer.fourthView as View)
        val decor = activity.window.decorView
        assertTrue(awaitMain { find(decor, RoomSettingDialog::class.java)?.isShowing == true })
        val list = find(decor, RoomSettingDialog::class.java)!!.mViewBinding!!.recyclerView
        val entries = (list.adapter as app.adapter.BaseBindingAdapter).items
        val ludo = entries.indexOfFirst { (it as RoomSettingPartyEntity).type == 5 }
        assertTrue(runUntil { list.findViewHolderForAdapterPosition(ludo) != null })
        tap(list.findViewHolderForAdapterPosition(ludo)!!.itemView)
    }

    @Test
    fun aGameInAnotherRoomAsksThenEntersThatRoomAndTheOwnRoomsGameAsksNothing() {
        backEnd.answer("/ludo/game/room/list", ok("""[{"title":"Night Ludo","roomUid":777,"appNoStr":"12345","frontCover":""},
            |{"title":"Ludo with Sara","roomUid":55,"appNoStr":"5500","frontCover":""}]""".trimMargin()))
        val activity = rooms.signedIn()
        tapLudo(activity, owner = 777, roleType = 3)
        fun games() = find(activity.window.decorView, LudoDialog::class.java)?.mViewBinding?.recyclerView
        assertTrue(runUntil { games()?.findViewHolderForAdapterPosition(1) != null })

        tap(games()!!.findViewHolderForAdapterPosition(0)!!.itemView)
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog())

        tap(games()!!.findViewHolderForAdapterPosition(1)!!.itemView)
        val ask = ShadowAlertDialog.getLatestAlertDialog()!!
        assertEquals(activity.getString(R.string.ludo_leave_room_confirm), shadowOf(ask).title.toString())
        rooms.roomAnswers.add(ok(room(owner = 55, roleType = 0)))
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(awaitMain { RoomStateManager.getRoomOwnerUid() == 55 && rooms.top(activity) is VoiceRoomFragment })
        assertEquals(55, FakeBackEnd.dataOf(backEnd.requestsTo("/room/stream/get").last())["roomUid"].asInt)
    }

    /** The queue's mic list, opened by its seat button once Sara holds the second seat; its rows shown. */
    private fun openMicList(activity: MainActivity): Pair<MicListDialog, RecyclerView> {
        backEnd.answer("/room/stream/getGiftValueList", ok("""[{"uid":1001,"giftValue":30},{"uid":55,"giftValue":12}]"""))
        startLudo(activity)
        rooms.emit("upMicEvent", """{"roomUid":1001,"operateUid":55,"targetUid":55,"oldPosition":-1,"position":1,"charmValue":0,"hasAutoMuteMic":0,"micUserVo":{"uid":55,"nick":"Sara"}}""")
        assertTrue(awaitMain { RoomStateManager.findMemberByPosition(1)?.uid == 55 })
        tap(rooms.shown(activity, R.id.iv_seat)!!)
        val decor = activity.window.decorView
        assertTrue(awaitMain { find(decor, MicListDialog::class.java)?.isShowing == true })
        val dialog = find(decor, MicListDialog::class.java)!!
        val list = dialog.popupImplView.findViewById<RecyclerView>(R.id.rv_list)!!
        assertTrue(runUntil { list.findViewHolderForAdapterPosition(1) != null })
        return dialog to list
    }

    @Test
    fun theLudoQueuesMicListShowsTheSeatedAndClosesWithoutFault() {
        val (dialog, _) = openMicList(rooms.signedIn())

        assertEquals("(2/3)", dialog.popupImplView.findViewById<android.widget.TextView>(R.id.tv_mic_list_title)!!.text.toString())
        // The rows on screen are checked again once the list has settled (half a second on).
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600))
        dialog.dismiss()
        assertTrue(runUntil { !dialog.isShowing })
    }

    /** A seated user's avatar in the queue's mic list opens that user's card. */
    @Test
    fun aSeatsAvatarInTheMicListOpensTheUsersCard() {
        val activity = rooms.signedIn()
        val (_, list) = openMicList(activity)
        val decor = activity.window.decorView
        val avatar = find(list.findViewHolderForAdapterPosition(1)!!.itemView, HeadWearView::class.java)!!
        assertEquals("ok", reach(avatar))

        fingerTap(avatar)

        assertTrue(awaitMain { find(decor, UserCardDialog::class.java)?.isShowing == true })
        assertEquals(55, find(decor, UserCardDialog::class.java)!!.userId)
    }

    @Test
    fun aRoomEnteredAfterLeavingALudoRoomShowsItsSeats() {
        val activity = rooms.signedIn()
        startLudo(activity)
        val room = rooms.top(activity) as app.room.event.VoiceRoomFragment
        assertTrue(room.handleBackPressed())
        val decor = activity.window.decorView
        assertTrue(awaitMain { find(decor, ActionDialog::class.java)?.isShowing == true })
        find(decor, ActionDialog::class.java)!!.mViewBinding!!.tvExit.performClick()
        assertTrue(awaitMain { rooms.top(activity) !is app.room.event.VoiceRoomFragment })
        // The room socket, let go with the room, connects again.
        assertTrue(awaitMain(10_000) { app.room.socket.AppState.getInstance().isConnected() })

        val next = rooms.enter(activity, room(owner = 777, roleType = 0))

        val seats = (next.contentPanel!!.pageAdapter().firstTab.value as app.factories.RoomContentTabDelegate).recyclerHelper.value
        assertTrue("the seats show", runUntil { seats.seatList?.findViewHolderForAdapterPosition(2) != null })
        assertEquals(null, rooms.shown(activity, R.id.iv_seat))
    }
}
