package app.room.event

import android.view.View
import android.widget.ImageView
import app.agora.AgoraManager
import app.factories.RoomContentTabDelegate
import app.room.callback.RoomStateManager
import app.room.callback.VoiceRoomManager
import app.ui.base.BaseFragment
import com.nw.nawa.voice.R
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.FakeBackEnd.Companion.dataOf
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
import com.nw.nawa.voice.support.RoomPages
import com.nw.nawa.voice.support.RoomPages.Companion.room
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

/**
 * The rules the room keeps when the room socket or the back end says no: a room request that fails, a kick out of
 * the room, a manager muting the user's seat, a seat another user took first, the socket's reconnect (the room is
 * joined again and reloaded), a room that its owner closed while the socket was down, and a seat application and its
 * cancel.
 */
@RunWith(RobolectricTestRunner::class)
class VoiceRoomRulesTest {

    private val backEnd = FakeBackEnd()
    private val rooms = RoomPages(backEnd)

    /** Room 777 of another owner, the signed-in user 1001 on its second seat. */
    private val seatedRoom = """{"uid":777,"roomId":5,"title":"Night Talk","appNoStr":"12345","agora":"ch777","themeId":1,
        |"nick":"Owner","lockStatus":false,"takeMic":1,"roleType":0,"publicChatSwitch":1,"roomMicVOList":[
        |{"position":0,"micState":0,"posState":0,"micHideFlag":false,"micUserVo":{"uid":777,"nick":"Owner"}},
        |{"position":1,"micState":0,"posState":0,"micHideFlag":false,"micUserVo":{"uid":1001,"nick":"Me"}},
        |{"position":2,"micState":0,"posState":0,"micHideFlag":false,"micUserVo":null}]}""".trimMargin()

    @Before
    fun setUp() = rooms.start()

    @After
    fun tearDown() = rooms.stop()

    @Test
    fun aRoomRequestThatFailsOpensNoPageAndTheNextTryEntersTheRoom() {
        val activity = rooms.signedIn()
        // A proxy's error page instead of the room's JSON.
        rooms.roomAnswers.add("<html><body>502 Bad Gateway</body></html>")
        VoiceRoomManager.joinRoom(rooms.top(activity) as BaseFragment, 777)

        assertTrue(awaitMain { backEnd.requestsTo("/room/stream/get").size == 1 && !VoiceRoomManager.enterRoomInProgress.get() })
        assertTrue(rooms.top(activity) !is VoiceRoomFragment)
        assertEquals(null, RoomStateManager.roomInfo)

        val room = rooms.enter(activity, room(owner = 777, roleType = 0))
        assertEquals("Night Talk", room.infoPanel!!.binding.tvTitle.text.toString())
        assertEquals(2, backEnd.requestsTo("/room/stream/get").size)
    }

    @Test
    fun aKickOutOfTheRoomMakesTheUserLeaveItWithTheReason() {
        val activity = rooms.signedIn()
        rooms.enter(activity, room(owner = 777, roleType = 0))
        assertTrue(awaitMain { rooms.sent("joinRoom").isNotEmpty() })

        // A kick aimed at another user changes nothing for this one.
        rooms.emit("kickOutRoom", """{"roomUid":777,"operateUid":777,"targetUid":55}""")
        rooms.emit("kickOutRoom", """{"roomUid":777,"operateUid":777,"targetUid":1001}""")

        assertTrue(awaitMain { rooms.sent("leaveRoom").isNotEmpty() })
        assertEquals(777, rooms.sent("leaveRoom").single()["roomUid"].asInt)
        assertEquals(activity.getString(R.string.room_kicked_out), ShadowToast.getTextOfLatestToast())
        assertEquals(null, RoomStateManager.roomInfo)
        assertTrue(RoomStateManager.members.isEmpty())
    }

    @Test
    fun aManagerMutingTheUsersSeatSilencesTheUsersMicUntilUnmuted() {
        val activity = rooms.signedIn()
        val room = rooms.enter(activity, seatedRoom)
        val engine = AgoraManager.engine!!
        assertFalse(engine.isLocalAudioMuted())

        rooms.emit("stateMicEvent", """{"roomUid":777,"position":1,"micState":1,"posState":0}""")

        assertTrue(awaitMain { RoomStateManager.findMemberByPosition(1)?.micState == 1 })
        assertTrue(engine.isLocalAudioMuted())
        // The user's own mic button cannot open the mic the manager closed.
        (room.binding!!.drawer.seventhView as ImageView).performClick()
        assertEquals(activity.getString(R.string.room_self_admin_tip), ShadowToast.getTextOfLatestToast())
        assertTrue(engine.isLocalAudioMuted())

        rooms.emit("stateMicEvent", """{"roomUid":777,"position":1,"micState":0,"posState":0}""")
        assertTrue(awaitMain { RoomStateManager.findMemberByPosition(1)?.micState == 0 })
        assertFalse(engine.isLocalAudioMuted())
    }

    @Test
    fun aSeatAnotherUserTookFirstShowsTheServersRefusalAndLeavesTheSeatsAsTheyAre() {
        shadowOf(activityApplication()).grantPermissions("android.permission.RECORD_AUDIO")
        backEnd.answer("/room/stream/mic/upMic", """{"code":10031,"msg":"This seat is taken","data":null}""")
        val activity = rooms.signedIn()
        val room = rooms.enter(activity, room(owner = 777, roleType = 0))
        val seats = (room.contentPanel!!.pageAdapter().firstTab.value as RoomContentTabDelegate).recyclerHelper.value
        assertTrue(awaitMain { seats.seatList?.findViewHolderForAdapterPosition(2) != null })

        seats.seatList!!.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.view_divider)!!.performClick()

        assertTrue(awaitMain { ShadowToast.getTextOfLatestToast() == "This seat is taken" })
        assertEquals(2, dataOf(backEnd.requestsTo("/room/stream/mic/upMic").single())["position"].asInt)
        assertEquals(listOf(777, 0, 0), RoomStateManager.members.map { it.uid })
        assertFalse(RoomStateManager.isSelfInMembers())
    }

    private fun activityApplication() = org.robolectric.RuntimeEnvironment.getApplication()

    @Test
    fun anAcceptedMicInvitationTakesTheInvitedSeatWithTheInviter() {
        shadowOf(activityApplication()).grantPermissions("android.permission.RECORD_AUDIO")
        backEnd.answer("/room/stream/mic/upMic", ok("{}"))
        val activity = rooms.signedIn()
        rooms.enter(activity, room(owner = 777, roleType = 0))
        assertTrue(awaitMain { rooms.sent("joinRoom").isNotEmpty() })

        rooms.emit("roomInviteMic", """{"roomUid":777,"inviteUid":1001,"optUid":777,"position":2}""")
        assertTrue(awaitMain { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true })
        val invitation = ShadowAlertDialog.getLatestAlertDialog()!!
        assertEquals(activity.getString(R.string.room_invite_up_mic_tip), shadowOf(invitation).title.toString())
        invitation.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()

        assertTrue(awaitMain { backEnd.requestsTo("/room/stream/mic/upMic").isNotEmpty() })
        val upMic = dataOf(backEnd.requestsTo("/room/stream/mic/upMic").single())
        assertEquals(listOf(2, 777, 1001), listOf("position", "inviteOperUid", "micUid").map { upMic[it].asInt })
    }

    @Test
    fun aSeatApplicationAndItsCancelEachToastWhatHappened() {
        backEnd.answer("/room/stream/mic/apply", ok("{}"))
        val activity = rooms.signedIn()
        // Seats are taken by application (takeMic 3); the user is a member of the room, on no seat.
        val room = rooms.enter(activity, room(owner = 777, roleType = 3).replace("\"takeMic\":1", "\"takeMic\":3"))
        val apply = room.requireView().findViewById<View>(R.id.apply_button_2)!!

        apply.performClick()
        ShadowAlertDialog.getLatestAlertDialog()!!.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(awaitMain { ShadowToast.getTextOfLatestToast() == "Mic application sent" })
        assertEquals("apply", dataOf(backEnd.requestsTo("/room/stream/mic/apply").single())["operType"].asString)

        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        apply.performClick()
        assertTrue(awaitMain { ShadowToast.getTextOfLatestToast() == "Mic application cancelled" })
        assertEquals("cancel", dataOf(backEnd.requestsTo("/room/stream/mic/apply").last())["operType"].asString)
    }

    @Test
    fun whenTheRoomSocketReconnectsTheUserRejoinsTheRoomAndReloadsIt() {
        backEnd.answer("/room/stream/getReconnectRoom", ok(seatedRoom.replace("Night Talk", "Night Talk Again")))
        val activity = rooms.signedIn()
        val room = rooms.enter(activity, seatedRoom)
        assertTrue(awaitMain { rooms.sent("joinRoom").isNotEmpty() })

        rooms.dropSocket()

        assertTrue(awaitMain(15_000) { rooms.sent("joinRoom").any { it["reconnection"].asInt == 1 } })
        assertEquals(777, rooms.sent("joinRoom").first { it["reconnection"].asInt == 1 }["roomUid"].asInt)
        assertTrue(awaitMain { room.infoPanel!!.binding.tvTitle.text.toString() == "Night Talk Again" })
        assertEquals(777, dataOf(backEnd.requestsTo("/room/stream/getReconnectRoom").single())["roomUid"].asInt)
        // Back in the room on a seat, the user's mic is open again.
        assertFalse(AgoraManager.engine!!.isLocalAudioMuted())
    }

    @Test
    fun aRoomItsOwnerClosedWhileTheSocketWasDownIsLeftWithTheServersMessage() {
        backEnd.answer("/room/stream/getReconnectRoom", """{"code":300019,"msg":"The owner closed this room","data":null}""")
        val activity = rooms.signedIn()
        rooms.enter(activity, room(owner = 777, roleType = 0))
        assertTrue(awaitMain { rooms.sent("joinRoom").isNotEmpty() })
        assertNotNull(RoomStateManager.roomInfo)

        rooms.dropSocket()

        assertTrue(awaitMain(15_000) { rooms.sent("leaveRoom").isNotEmpty() })
        assertEquals("The owner closed this room", ShadowToast.getTextOfLatestToast())
        assertEquals(null, RoomStateManager.roomInfo)
    }
}
