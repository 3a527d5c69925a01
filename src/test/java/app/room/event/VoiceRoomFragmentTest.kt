package app.room.event

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.dispatch3.HomeFragment
import app.main.MainFragment
import app.network.HttpManager
import app.room.callback.RoomStateManager
import app.room.callback.VoiceRoomManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.dialog.OptionDialog
import app.room.online.ActionDialog
import app.room.socket.AppState
import app.roomlock.RoomLockDialog
import app.session.SessionRegistry
import app.session.UserSession
import app.ui.base.BaseFragment
import binding.RoomLockBinding
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.login.bean.LoginEntity
import com.nw.nawa.voice.business.main.MainActivity
import com.nw.nawa.voice.business.room.entity.OptionEntity
import com.nw.nawa.voice.business.room.entity.RoomInfoEntity
import com.nw.nawa.voice.support.AppTestSupport
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
import com.nw.nawa.voice.support.RoomPages
import fragments.FragmentFinder
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.LinkedBlockingQueue
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * The voice room page: entering a room (the /room/stream/get request, the password step of a locked room, the page
 * with the room's info and seats, the join over the room socket), the socket's seat events, and leaving the room;
 * in the open room: its public chat, the follow panel, gifts played from the socket and the room's info updates.
 */
@RunWith(RobolectricTestRunner::class)
class VoiceRoomFragmentTest {

    private val backEnd = FakeBackEnd()
    /** Answers to /room/stream/get, in turn. */
    private val roomAnswers = LinkedBlockingQueue<String>()
    /** The room socket's server side (socket.io 4 over a WebSocket): the events the app emits, and the open socket. */
    private val socketEvents = CopyOnWriteArrayList<JsonArray>()
    @Volatile private var socket: WebSocket? = null
    /** Every socket the app opened, closed at the end (the heartbeat reconnects a released one); later ones at once. */
    private val openSockets = CopyOnWriteArrayList<WebSocket>()
    @Volatile private var closing = false
    /** Files the back end serves by path (the gifts' videos). */
    private val files = java.util.concurrent.ConcurrentHashMap<String, ByteArray>()

    private val openRoom = """{"uid":777,"roomId":5,"title":"Night Talk","appNoStr":"12345","agora":"ch777","themeId":1,
        |"nick":"Owner","sendGiftDay":0.0,"lockStatus":false,"takeMic":1,"roleType":0,"publicChatSwitch":1,"roomMicVOList":[
        |{"position":0,"micState":0,"posState":0,"micHideFlag":false,"micUserVo":{"uid":777,"nick":"Owner"}},
        |{"position":1,"micState":0,"posState":0,"micHideFlag":false,"micUserVo":null},
        |{"position":2,"micState":0,"posState":0,"micHideFlag":false,"micUserVo":null}]}""".trimMargin()

    @Before
    fun setUp() {
        // Signed in as user 1001 (the launcher then starts the main page and connects the room socket): a fresh
        // start has no session; an earlier class's sign-in is not this test's.
        UserSession.saveLogin(LoginEntity("a", "n", "r", "bearer", 1001, "ticket-1001", false))
        backEnd.answer("/room/stream/get") { roomAnswers.poll() ?: """{"code":500,"msg":"","data":null}""" }
        backEnd.start()
        val http = backEnd.server.dispatcher
        backEnd.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (request.requestUrl!!.encodedPath.startsWith("/socket.io")) MockResponse().withWebSocketUpgrade(RoomSocketServer())
                else files[request.requestUrl!!.encodedPath]?.let { backEnd.requests += request; MockResponse().setBody(okio.Buffer().write(it)) }
                    ?: http.dispatch(request)
        }
        RoomStateManager.roomInfo = null
        VoiceRoomManager.enterRoomInProgress.set(false)
    }

    @After
    fun tearDown() {
        RoomStateManager.roomInfo = null
        closing = true
        AppState.getInstance().release()
        openSockets.forEach { it.close(1000, null) }
        backEnd.shutdown()
    }

    /** Engine.IO 4 open, then the socket.io namespace's connect answer; the app's events ("42[name, data]") are kept. */
    private inner class RoomSocketServer : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            openSockets += webSocket
            if (closing) { webSocket.close(1000, null); return }
            webSocket.send("""0{"sid":"e1","upgrades":[],"pingInterval":25000,"pingTimeout":20000,"maxPayload":1000000}""")
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            if (text.startsWith("40")) {
                socket = webSocket
                webSocket.send("""40{"sid":"s1"}""")
            } else if (text.startsWith("42")) {
                socketEvents += JsonParser.parseString(text.substring(2)).asJsonArray
            }
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            webSocket.close(1000, null)
        }
    }

    /** The data of the events named [event] that the app sent over the room socket. */
    private fun sent(event: String): List<JsonObject> =
        socketEvents.filter { it[0].asString == event }.map { JsonParser.parseString(it[1].asString).asJsonObject }

    /** The launcher once the user is signed in (MainActivity.startTimers): the main page, the room socket connected. */
    private fun signedIn(): MainActivity {
        // With the stored session the launcher starts the main page and its timers itself (MainActivity.startTimers);
        // a second call would stack a second main page.
        val activity = AppTestSupport.launchMain()
        AppTestSupport.idleMain()
        assertTrue(AppTestSupport.awaitMain { AppState.getInstance().isConnected() })
        return activity
    }

    private fun top(activity: MainActivity) = FragmentFinder.getTopFragment(activity.supportFragmentManager, 0)

    private fun enterOpenRoom(activity: MainActivity): VoiceRoomFragment {
        roomAnswers.add(ok(openRoom))
        VoiceRoomManager.joinRoom(top(activity) as BaseFragment, 777)
        assertTrue(AppTestSupport.awaitMain { top(activity) is VoiceRoomFragment })
        return top(activity) as VoiceRoomFragment
    }

    private fun findLockDialog(root: View): RoomLockDialog? {
        if (root is RoomLockDialog) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) findLockDialog(root.getChildAt(i))?.let { return it }
        return null
    }

    /** Enters the open room and presses back: the room's back panel, once it shows. */
    private fun openBackPanel(activity: MainActivity): ActionDialog {
        assertTrue(enterOpenRoom(activity).handleBackPressed())
        assertTrue(AppTestSupport.awaitMain { findActionDialog(activity.window.decorView)?.isShowing == true })
        return findActionDialog(activity.window.decorView)!!
    }

    private fun findActionDialog(root: View): ActionDialog? {
        if (root is ActionDialog) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) findActionDialog(root.getChildAt(i))?.let { return it }
        return null
    }

    @Test
    fun enteringAnOpenRoomShowsItsPageAndSeatsAndJoinsItOverTheSocket() {
        val activity = signedIn()

        val room = enterOpenRoom(activity)

        val request = backEnd.requestsTo("/room/stream/get").single()
        assertEquals("GET", request.method)
        assertEquals(777, FakeBackEnd.dataOf(request).get("roomUid").asInt)
        assertFalse(room.isReEnterRoom)
        val info = room.infoPanel!!.binding
        assertEquals("Night Talk", info.tvTitle.text.toString())
        assertEquals("ID:12345", info.tvRoomId.text.toString())
        assertEquals(listOf(777, 0, 0), RoomStateManager.members.map { it.uid })
        assertTrue(AppTestSupport.awaitMain { sent("joinRoom").isNotEmpty() })
        assertEquals(777, sent("joinRoom").single().get("roomUid").asInt)
        assertFalse(VoiceRoomManager.enterRoomInProgress.get())
    }

    @Test
    fun aSeatEventFromTheRoomSocketPutsTheUserOnThatSeat() {
        val activity = signedIn()
        enterOpenRoom(activity)

        val upMic = """{"roomUid":777,"operateUid":55,"targetUid":55,"oldPosition":-1,"position":2,"charmValue":0,"hasAutoMuteMic":0,"micUserVo":{"uid":55,"nick":"Sara"}}"""
        socket!!.send("42" + JsonArray().apply { add("upMicEvent"); add(upMic) })

        assertTrue(AppTestSupport.awaitMain { RoomStateManager.findMemberByPosition(2)?.uid == 55 })
        assertEquals("Sara", RoomStateManager.findMemberByPosition(2)!!.name)
        assertEquals(listOf(777, 0, 55), RoomStateManager.members.map { it.uid })
    }

    @Test
    fun tappingAnEmptySeatAsksTheBackEndToPutTheUserOnIt() {
        org.robolectric.Shadows.shadowOf(activityApplication()).grantPermissions("android.permission.RECORD_AUDIO")
        backEnd.answer("/room/stream/mic/upMic", ok("{}"))
        val activity = signedIn()
        val room = enterOpenRoom(activity)
        val seats = (room.contentPanel!!.pageAdapter().firstTab.value as app.factories.RoomContentTabDelegate).recyclerHelper.value
        assertTrue(AppTestSupport.awaitMain { seats.seatList?.findViewHolderForAdapterPosition(1) != null })

        // The seat's tap area (the adapter's child click on view_divider, as RoomSeatController.bind registers it).
        seats.seatList!!.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.view_divider)!!.performClick()

        assertTrue(AppTestSupport.awaitMain { backEnd.requestsTo("/room/stream/mic/upMic").isNotEmpty() })
        val upMic = backEnd.requestsTo("/room/stream/mic/upMic").single()
        assertEquals("POST", upMic.method)
        val data = FakeBackEnd.dataOf(upMic)
        assertEquals(1, data.get("position").asInt)
        assertEquals(777, data.get("roomUid").asInt)
        assertEquals(app.session.UserSession.getUid(), data.get("micUid").asInt)
    }

    private fun activityApplication() = org.robolectric.RuntimeEnvironment.getApplication()

    @Test
    fun theMicButtonMutesAndUnmutesTheUsersVoice() {
        val activity = signedIn()
        val room = enterOpenRoom(activity)
        val mic = room.binding!!.drawer.seventhView as android.widget.ImageView

        mic.performClick()

        assertTrue(app.agora.AgoraManager.engine!!.isLocalAudioMuted())
        assertFalse(mic.isSelected)
        // A second tap counts once the button's 500 ms click interval has passed.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600))
        mic.performClick()
        assertFalse(app.agora.AgoraManager.engine!!.isLocalAudioMuted())
        assertTrue(mic.isSelected)
    }

    @Test
    fun leavingTheRoomFromTheBackPanelSendsLeaveAndClosesThePage() {
        val activity = signedIn()
        openBackPanel(activity).mViewBinding!!.tvExit.performClick()

        assertTrue(AppTestSupport.awaitMain { sent("leaveRoom").isNotEmpty() })
        assertEquals(777, sent("leaveRoom").single().get("roomUid").asInt)
        assertTrue(AppTestSupport.awaitMain { top(activity) !is VoiceRoomFragment })
        assertEquals(null, RoomStateManager.roomInfo)
    }

    @Test
    fun keepingTheRoomFromTheBackPanelShowsTheFloatWhichBringsTheRoomBack() {
        val activity = signedIn()
        openBackPanel(activity).mViewBinding!!.tvKeep.performClick()

        assertTrue(AppTestSupport.awaitMain { top(activity) !is VoiceRoomFragment })
        val float = SessionRegistry.findByTag("DorvaRelManager")
        assertTrue(float != null && float.isShow())
        assertEquals(777, RoomStateManager.getRoomOwnerUid())
        assertTrue(sent("leaveRoom").isEmpty())

        float!!.container()!!.performClick()

        assertTrue(AppTestSupport.awaitMain { top(activity) is VoiceRoomFragment })
        assertTrue((top(activity) as VoiceRoomFragment).isReEnterRoom)
        assertFalse(float.isShow())
        assertEquals(1, backEnd.requestsTo("/room/stream/get").size)
    }

    @Test
    fun reportingTheRoomFromTheBackPanelSendsThePickedReason() {
        backEnd.answer("/user/report/save", ok("{}"))
        val activity = signedIn()
        openBackPanel(activity).mViewBinding!!.tvReport.performClick()
        val decor = activity.window.decorView

        fun reasons() = RoomPages.find(decor, OptionDialog::class.java)?.takeIf { it.isShowing }
        assertTrue(AppTestSupport.awaitMain { reasons() != null })
        assertEquals(listOf("Sexual content", "Harassment", "Spam or ads", "Fraud", "Other"), reasons()!!.options?.map { (it as OptionEntity).optionStr })
        val list = RoomPages.find(reasons()!!, RecyclerView::class.java)!!
        assertTrue(AppTestSupport.runUntil { list.findViewHolderForAdapterPosition(3) != null })
        list.findViewHolderForAdapterPosition(3)!!.itemView.performClick()

        assertTrue(AppTestSupport.awaitMain { backEnd.requestsTo("/user/report/save").isNotEmpty() })
        val report = FakeBackEnd.dataOf(backEnd.requestsTo("/user/report/save").single())
        assertEquals(listOf(4, 2, 777), listOf("reportType", "type", "reportUid").map { report[it].asInt })
        assertTrue(findActionDialog(decor)?.isShowing != true)
        assertTrue(top(activity) is VoiceRoomFragment)
    }

    @Test
    fun theHomePagesOwnRoomButtonOpensTheUsersRoom() {
        backEnd.answer("/room/stream/start", ok(openRoom))
        val activity = signedIn()
        fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        assertTrue(AppTestSupport.awaitMain { all(activity.supportFragmentManager).any { it is HomeFragment && it.binding != null } })
        val home = all(activity.supportFragmentManager).first { it is HomeFragment && it.binding != null } as HomeFragment

        home.binding!!.secondaryActionView.performClick()

        assertTrue(AppTestSupport.awaitMain { top(activity) is VoiceRoomFragment })
        assertEquals("POST", backEnd.requestsTo("/room/stream/start").single().method)
        assertFalse(home.requesting.get())
    }

    @Test
    fun aRoomAnswerWithAnErrorCodeShowsItsMessageAndOpensNoPage() {
        val activity = signedIn()
        roomAnswers.add("""{"code":10016,"msg":"The room is closed","data":null}""")

        VoiceRoomManager.joinRoom(top(activity) as BaseFragment, 777)

        assertTrue(AppTestSupport.awaitMain { ShadowToast.getTextOfLatestToast() == "The room is closed" })
        assertTrue(top(activity) !is VoiceRoomFragment)
        assertEquals(null, RoomStateManager.roomInfo)
        assertFalse(VoiceRoomManager.enterRoomInProgress.get())
    }

    @Test
    fun aLockedRoomAsksForThePasswordAndEntersAgainWithIt() {
        val activity = AppTestSupport.launchMain()
        // The main page that the launcher shows for the signed-in user (MainActivity.startTimers).
        val host = top(activity) as MainFragment
        roomAnswers.add("""{"code":100207,"msg":"locked","data":null}""")
        roomAnswers.add("""{"code":13003,"msg":"wrong","data":null}""")

        VoiceRoomManager.joinRoom(host, 777)

        assertTrue(AppTestSupport.awaitMain { backEnd.requestsTo("/room/stream/get").isNotEmpty() })
        val first = backEnd.requestsTo("/room/stream/get").first()
        assertEquals("GET", first.method)
        assertEquals(777, FakeBackEnd.dataOf(first).get("roomUid").asInt)

        val decor = activity.window.decorView
        assertTrue(AppTestSupport.awaitMain { findLockDialog(decor)?.isShowing == true })
        val dialog = findLockDialog(decor)!!
        val binding = dialog.mViewBinding as RoomLockBinding
        binding.etRoomPwd.setText("1234")
        binding.btnConfirm.performClick()

        assertTrue(AppTestSupport.awaitMain { backEnd.requestsTo("/room/stream/get").size == 2 })
        val retry = FakeBackEnd.dataOf(backEnd.requestsTo("/room/stream/get")[1])
        assertEquals("1234", retry.get("roomPwd").asString)
        assertEquals(777, retry.get("roomUid").asInt)
        assertTrue(AppTestSupport.awaitMain { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.room_password_error) })
    }

    @Test
    fun enteringTheRoomOneIsInReopensTheRoomPageWithoutARequest() {
        val activity = AppTestSupport.launchMain()
        // The main page that the launcher shows for the signed-in user (MainActivity.startTimers).
        val host = top(activity) as MainFragment
        RoomStateManager.roomInfo = HttpManager.gson.fromJson("""{"uid":777,"roomId":5,"title":"Room"}""", RoomInfoEntity::class.java)

        VoiceRoomManager.joinRoom(host, 777)

        assertTrue(AppTestSupport.awaitMain { top(activity) is VoiceRoomFragment })
        val room = top(activity) as VoiceRoomFragment
        assertTrue(room.isReEnterRoom)
        assertNotNull(room.view)
        assertEquals(0, backEnd.requestsTo("/room/stream/get").size)
        assertTrue(!VoiceRoomManager.enterRoomInProgress.get())
    }

    /** The room socket's server sends the app [event] with [data] (a JSON string, as the back end sends it). */
    private fun emit(event: String, data: String) {
        socket!!.send("42" + JsonArray().apply { add(event); add(data) })
    }

    /** Like awaitMain, but lets the main looper's clock run on (delayed work: chat flushes, animation frames). */
    private fun awaitClock(timeoutMs: Long = 5_000, done: () -> Boolean): Boolean {
        val looper = org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper())
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            looper.idleFor(java.time.Duration.ofMillis(50))
            if (done()) return true
            Thread.sleep(5)
        }
        return done()
    }

    private fun showsText(root: View, text: String): Boolean {
        if (root is android.widget.TextView && root.isShown && root.text.toString().contains(text)) return true
        if (root is ViewGroup) for (i in 0 until root.childCount) if (showsText(root.getChildAt(i), text)) return true
        return false
    }

    @Test
    fun aMessageTypedInTheRoomInputGoesOutOverTheRoomSocket() {
        backEnd.answer("/room/stream/checkSendMsg", ok("{}"))
        val activity = signedIn()
        val room = enterOpenRoom(activity)

        // The bottom bar's chat button opens the room's input.
        (room.binding!!.drawer.firstView as android.widget.ImageView).performClick()
        assertTrue(AppTestSupport.awaitMain { room.inputDialog?.mViewBinding != null })
        val input = room.inputDialog!!.mViewBinding!!.etInput
        input.setText("Hello room")
        input.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEND)

        assertTrue(AppTestSupport.awaitMain { sent("sendRoomBroadcast").isNotEmpty() })
        val message = sent("sendRoomBroadcast").single()
        assertEquals(777, message.get("roomUid").asInt)
        assertEquals("EVENT_INPUT_TEXT", message.get("eventType").asString)
        val text = JsonParser.parseString(message.get("data").asString).asJsonObject
        assertEquals("Hello room", text.get("inputText").asString)
        assertFalse(text.get("isShowDanMu").asBoolean)
        assertEquals("", input.text.toString())
    }

    @Test
    fun aChatMessageFromTheRoomSocketShowsInThePublicChat() {
        val activity = signedIn()
        enterOpenRoom(activity)

        val text = """{"inputText":"Hi all from Sara","isShowDanMu":false,"userInfo":{"uid":55,"nick":"Sara"}}"""
        emit("receiveRoomBroadcast", JsonObject().apply {
            addProperty("roomUid", 777); addProperty("eventType", "EVENT_INPUT_TEXT"); addProperty("data", text)
        }.toString())

        assertTrue(AppTestSupport.awaitMain { RoomStateManager.chatHistory.any { it.receiveInputText?.inputText == "Hi all from Sara" } })
        assertEquals(55, RoomStateManager.chatHistory.last().userInfo!!.uid)
        assertTrue(awaitClock { showsText(activity.window.decorView, "Hi all from Sara") })
    }

    @Test
    fun theFollowButtonOfTheRoomPanelFollowsTheRoom() {
        backEnd.answer("/room/attention/attentions", ok("{}"))
        val activity = signedIn()
        val room = enterOpenRoom(activity)
        val panel = room.infoPanel!!.binding
        assertFalse(RoomStateManager.isAttentionRoom())
        assertEquals(View.VISIBLE, panel.ivFollowAndJoin.visibility)

        panel.flFollowAndJoin.performClick()

        assertTrue(AppTestSupport.awaitMain { backEnd.requestsTo("/room/attention/attentions").isNotEmpty() })
        val follow = backEnd.requestsTo("/room/attention/attentions").single()
        assertEquals("POST", follow.method)
        assertEquals(777, FakeBackEnd.dataOf(follow).get("roomUid").asInt)
        assertTrue(AppTestSupport.awaitMain { RoomStateManager.isAttentionRoom() })
        // Followed but not yet a member: the button stays, now offering the join.
        assertEquals(View.VISIBLE, panel.ivFollowAndJoin.visibility)
        assertEquals(0, backEnd.requestsTo("/room/live/member/join").size)
    }

    @Test
    fun aUserJoiningTheRoomUpdatesItsOnlineCountAndItsTopAvatarOpensTheUsersCard() {
        val activity = signedIn()
        val room = enterOpenRoom(activity)

        emit("userJoinRoom", """{"roomUid":777,"reconnection":0,"onlineNum":9,"roomRankMemberList":[{"uid":55,"nick":"Sara"}],
            |"uid":55,"nick":"Sara","hideLevelSwitch":0,"roleType":0,"hideEnterRoom":1}""".trimMargin())

        val online = room.infoPanel!!.binding.tvOnlineNum as android.widget.TextView
        assertTrue(AppTestSupport.awaitMain { online.text.toString() == "9" })
        assertEquals(9, RoomStateManager.onlineNum)

        // A visitor's tap on a top contributor's avatar opens that user's card.
        val avatars = room.infoPanel!!.binding.rvMembers
        assertTrue(AppTestSupport.runUntil { avatars.findViewHolderForAdapterPosition(0) != null })
        avatars.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertTrue(AppTestSupport.awaitMain { RoomPages.find(activity.window.decorView, app.dialog.UserCardDialog::class.java)?.userId == 55 })
    }

    @Test
    fun aRoomChangeFromTheSocketUpdatesTheRoomsInfoAndTitle() {
        val activity = signedIn()
        val room = enterOpenRoom(activity)

        emit("roomChangeEvent", """{"uid":777,"roomId":5,"title":"Late Talk","themeId":0,"lockStatus":false,"takeMic":1,"publicChatSwitch":0}""")

        assertTrue(AppTestSupport.awaitMain { room.infoPanel!!.binding.tvTitle.text.toString() == "Late Talk" })
        assertEquals("Late Talk", RoomStateManager.roomInfo!!.title)
        assertFalse(RoomStateManager.isPublicChatEnabled())
    }

    @Test
    fun theTopBarsRefreshReadsTheRoomAgainAndShowsItsNewTitle() {
        backEnd.answer("/room/stream/getReconnectRoom", ok(openRoom.replace("Night Talk", "Late Talk")))
        val activity = signedIn()
        val room = enterOpenRoom(activity)

        room.infoPanel!!.binding.ivRefresh.performClick()

        assertTrue(AppTestSupport.awaitMain { room.infoPanel!!.binding.tvTitle.text.toString() == "Late Talk" })
        assertEquals(777, FakeBackEnd.dataOf(backEnd.requestsTo("/room/stream/getReconnectRoom").single()).get("roomUid").asInt)
    }

    @Test
    fun giftsFromTheRoomSocketPlayInTurnInTheRoomsGiftLayer() {
        val activity = signedIn()
        val room = enterOpenRoom(activity)
        // The videos are fetched from the back end when each gift's turn comes.
        files["/gift/rose.mp4"] = com.nw.nawa.voice.support.RoomEffects.video(5, 500)
        files["/gift/car.mp4"] = com.nw.nawa.voice.support.RoomEffects.video(5, 500)
        // The rose's icon is served too: it flies to the seats, drawn from its Bitmap.
        files["/gift/rose.png"] = java.io.ByteArrayOutputStream().also {
            javax.imageio.ImageIO.write(java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_ARGB), "png", it)
        }.toByteArray()
        // The second is a reward gift (type 20): it goes on to the room's reward layout.
        fun gift(id: Int, name: String, type: Int = 1) = """{"roomUid":777,"uid":55,"nick":"Sara","giftId":$id,"giftNum":1,"allInRoom":true,
            |"gift":{"giftId":$id,"giftType":$type,"giftName":"$name","giftUrl":"${backEnd.server.url("/gift/$name.png")}",
            |"mp4Url":"${backEnd.server.url("/gift/$name.mp4")}"}}""".trimMargin()

        emit("room_gift_push", gift(1, "rose"))
        emit("room_gift_push", gift(2, "car", 20))
        // The reward gift takes a row of the room's reward layout: its sender, gift and count.
        fun rewards() = com.nw.nawa.voice.support.RoomPages.find(room.requireView(),
            com.nw.nawa.voice.weight.rewardlayout.RewardLayout::class.java)
        fun rows() = rewards()?.let { (0 until it.childCount).map { i -> it.getChildAt(i) as ViewGroup } }.orEmpty()
            .flatMap { row -> (0 until row.childCount).map { row.getChildAt(it) as android.widget.TextView } }
        assertTrue(AppTestSupport.awaitMain { rows().any { it.text.toString() == "Sara car x1" } })
        val flights = (room.surfaceEffect!!.target!!.surfaceView as com.daasuu.library.FPSSurfaceView).displayList
        assertTrue(AppTestSupport.awaitMain { flights.isNotEmpty() })

        val overlay = room.vipEffect!!
        val waiting = overlay.queue as java.util.concurrent.PriorityBlockingQueue<*>
        assertTrue(AppTestSupport.awaitMain { overlay.binding != null && waiting.size == 1 })
        val layer = overlay.binding as app.binding.BadgeBinding2
        val player = layer.seventhView as com.tencent.qgame.animplayer.AnimView
        assertEquals(View.VISIBLE, layer.rootView.visibility)
        assertTrue(AppTestSupport.awaitMain { player.isRunning })

        // The first video's frames run out, then the waiting gift plays, then the layer hides.
        assertTrue(awaitClock { waiting.isEmpty() && player.isRunning })
        assertTrue(awaitClock { !player.isRunning && layer.rootView.visibility == View.GONE })
        assertFalse((overlay.flag as java.util.concurrent.atomic.AtomicBoolean).get())
        assertEquals(1, backEnd.requestsTo("/gift/rose.mp4").size)
        assertEquals(1, backEnd.requestsTo("/gift/car.mp4").size)
        // Each gift's chat line follows it in the public chat.
        assertEquals(listOf("rose", "car"), RoomStateManager.chatHistory.mapNotNull { it.receiveGift?.gift?.giftName }.takeLast(2))
        val rewards = rewards()!!
        assertTrue(rewards.isShown)

        // Past its stay a row leaves with its animation.
        assertTrue(awaitClock(10_000) { rows().isEmpty() })

        // The room page gone, its reward loops stop.
        val loops = listOf(rewards.giftExecutor!!, rewards.clearExecutor!!)
        room.parentFragmentManager.beginTransaction().remove(room).commitNowAllowingStateLoss()
        assertTrue(loops.all { it.isShutdown })
    }

    @Test
    fun theFirstRoomEntryShowsTheSwipeGuideOnce() {
        prefs.PreferenceStore.store().edit().putBoolean("IS_FIRST_ENTER_ROOM", true).commit()
        val activity = signedIn()

        enterOpenRoom(activity)

        fun guides() = generateSequence(listOf<View>(activity.window.decorView)) { level ->
            level.flatMap { v -> if (v is ViewGroup) (0 until v.childCount).map { v.getChildAt(it) } else emptyList() }.ifEmpty { null }
        }.flatten().filterIsInstance<popup.swipeguide.SwipeGuideDialog>().toList()
        assertTrue("the guide shows", AppTestSupport.awaitMain { guides().isNotEmpty() })
        assertEquals(1, guides().size)
        assertFalse(prefs.PreferenceStore.store().getBoolean("IS_FIRST_ENTER_ROOM", true))
    }
}
