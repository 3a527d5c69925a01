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
import app.roomlock.RoomLockDialog
import app.session.SessionRegistry
import app.session.UserSession
import app.ui.base.BaseFragment
import binding.RoomLockBinding
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.main.MainActivity
import com.nw.nawa.voice.business.room.entity.OptionEntity
import com.nw.nawa.voice.business.room.entity.RoomChatItemUIEntity
import com.nw.nawa.voice.business.room.entity.RoomInfoEntity
import com.nw.nawa.voice.support.AppTestSupport
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
import com.nw.nawa.voice.support.RoomPages
import com.nw.nawa.voice.support.fingerTap
import com.nw.nawa.voice.support.overlaps
import com.nw.nawa.voice.support.reach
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
    /** The room's back end and socket server (RoomPages), the launcher signed in as user 1001. */
    private val rooms = RoomPages(backEnd)

    private val openRoom = RoomPages.room(777, 0)

    @Before
    fun setUp() {
        rooms.start()
        // No swipe guide over the room (the first entry's; theFirstRoomEntryShowsTheSwipeGuideOnce turns it on).
        prefs.PreferenceStore.store().edit().putBoolean("IS_FIRST_ENTER_ROOM", false).commit()
    }

    @After
    fun tearDown() = rooms.stop()

    /** Enters the open room and presses back: the room's back panel, once it shows. */
    private fun openBackPanel(activity: MainActivity): ActionDialog {
        assertTrue(rooms.enter(activity, openRoom).handleBackPressed())
        assertTrue(AppTestSupport.awaitMain { RoomPages.find(activity.window.decorView, ActionDialog::class.java)?.isShowing == true })
        return RoomPages.find(activity.window.decorView, ActionDialog::class.java)!!
    }


    @Test
    fun enteringAnOpenRoomShowsItsPageAndSeatsAndJoinsItOverTheSocket() {
        val activity = rooms.signedIn()

        val room = rooms.enter(activity, openRoom)

        val request = backEnd.requestsTo("/room/stream/get").single()
        assertEquals("GET", request.method)
        assertEquals(777, FakeBackEnd.dataOf(request).get("roomUid").asInt)
        assertFalse(room.isReEnterRoom)
        val info = room.infoPanel!!.binding
        assertEquals("Night Talk", info.tvTitle.text.toString())
        assertEquals("ID:12345", info.tvRoomId.text.toString())
        assertEquals(listOf(777, 0, 0), RoomStateManager.members.map { it.uid })
        assertTrue(AppTestSupport.awaitMain { rooms.sent("joinRoom").isNotEmpty() })
        assertEquals(777, rooms.sent("joinRoom").single().get("roomUid").asInt)
        assertFalse(VoiceRoomManager.enterRoomInProgress.get())
    }

    @Test
    fun aSeatEventFromTheRoomSocketPutsTheUserOnThatSeat() {
        val activity = rooms.signedIn()
        rooms.enter(activity, openRoom)

        val upMic = """{"roomUid":777,"operateUid":55,"targetUid":55,"oldPosition":-1,"position":2,"charmValue":0,"hasAutoMuteMic":0,"micUserVo":{"uid":55,"nick":"Sara"}}"""
        rooms.emit("upMicEvent", upMic)

        assertTrue(AppTestSupport.awaitMain { RoomStateManager.findMemberByPosition(2)?.uid == 55 })
        assertEquals("Sara", RoomStateManager.findMemberByPosition(2)!!.name)
        assertEquals(listOf(777, 0, 55), RoomStateManager.members.map { it.uid })
    }

    @Test
    fun tappingAnEmptySeatAsksTheBackEndToPutTheUserOnIt() {
        org.robolectric.Shadows.shadowOf(activityApplication()).grantPermissions("android.permission.RECORD_AUDIO")
        backEnd.answer("/room/stream/mic/upMic", ok("{}"))
        val activity = rooms.signedIn()
        val room = rooms.enter(activity, openRoom)
        val seats = (room.contentPanel!!.pageAdapter().firstTab.value as app.factories.RoomContentTabDelegate).recyclerHelper.value
        assertTrue(AppTestSupport.awaitMain { seats.seatList?.findViewHolderForAdapterPosition(1) != null })

        // The seat's tap area (the adapter's child click on view_divider, as RoomSeatController.bind registers it).
        val seat = seats.seatList!!.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.view_divider)!!
        assertEquals("ok", reach(seat))
        fingerTap(seat)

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
        val activity = rooms.signedIn()
        val room = rooms.enter(activity, openRoom)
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
        val activity = rooms.signedIn()
        openBackPanel(activity).mViewBinding!!.tvExit.performClick()

        assertTrue(AppTestSupport.awaitMain { rooms.sent("leaveRoom").isNotEmpty() })
        assertEquals(777, rooms.sent("leaveRoom").single().get("roomUid").asInt)
        assertTrue(AppTestSupport.awaitMain { rooms.top(activity) !is VoiceRoomFragment })
        assertEquals(null, RoomStateManager.roomInfo)
    }

    @Test
    fun keepingTheRoomFromTheBackPanelShowsTheFloatWhichBringsTheRoomBack() {
        val activity = rooms.signedIn()
        openBackPanel(activity).mViewBinding!!.tvKeep.performClick()

        assertTrue(AppTestSupport.awaitMain { rooms.top(activity) !is VoiceRoomFragment })
        val float = SessionRegistry.findByTag("DorvaRelManager")
        assertTrue(float != null && float.isShow())
        assertEquals(777, RoomStateManager.getRoomOwnerUid())
        assertTrue(rooms.sent("leaveRoom").isEmpty())

        float!!.container()!!.performClick()

        assertTrue(AppTestSupport.awaitMain { rooms.top(activity) is VoiceRoomFragment })
        assertTrue((rooms.top(activity) as VoiceRoomFragment).isReEnterRoom)
        assertFalse(float.isShow())
        assertEquals(1, backEnd.requestsTo("/room/stream/get").size)
    }

    @Test
    fun reportingTheRoomFromTheBackPanelSendsThePickedReason() {
        backEnd.answer("/user/report/save", ok("{}"))
        val activity = rooms.signedIn()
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
        assertTrue(RoomPages.find(decor, ActionDialog::class.java)?.isShowing != true)
        assertTrue(rooms.top(activity) is VoiceRoomFragment)
    }

    @Test
    fun theHomePagesOwnRoomButtonOpensTheUsersRoom() {
        backEnd.answer("/room/stream/start", ok(openRoom))
        val activity = rooms.signedIn()
        fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        assertTrue(AppTestSupport.awaitMain { all(activity.supportFragmentManager).any { it is HomeFragment && it.binding != null } })
        val home = all(activity.supportFragmentManager).first { it is HomeFragment && it.binding != null } as HomeFragment

        home.binding!!.secondaryActionView.performClick()

        assertTrue(AppTestSupport.awaitMain { rooms.top(activity) is VoiceRoomFragment })
        assertEquals("POST", backEnd.requestsTo("/room/stream/start").single().method)
        assertFalse(home.requesting.get())
    }

    /**
     * A web page (the "me" tab's levels entry, by finger) asks the "nawa" bridge to create a room, as its script does
     * (on the web view's own thread): a refused start shows its message over the page, an accepted one then opens the
     * user's room; no loading remains either time.
     */
    @Test
    fun aWebPagesCreateRoomShowsTheRefusalOrOpensTheUsersRoom() {
        val activity = rooms.signedIn()
        assertTrue(AppTestSupport.awaitMain { UserSession.currentUser != null })
        val main = rooms.top(activity) as MainFragment
        assertTrue(fingerTap(main.binding!!.meTab.root))
        assertTrue(AppTestSupport.runUntil { main.meFragment?.binding != null })
        val entry = main.meFragment!!.binding!!.levelsEntry
        entry.requestRectangleOnScreen(android.graphics.Rect(0, 0, entry.width, entry.height), true)
        com.nw.nawa.voice.support.fingerTapLater(entry)
        val page = rooms.top(activity) as app.web.AgentWebFragment
        fun web(v: View): android.webkit.WebView? = v as? android.webkit.WebView
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { web(g.getChildAt(it)) } }
        val bridge = org.robolectric.Shadows.shadowOf(web(page.getContainer())!!).getJavascriptInterface("nawa") as app.bridge.JavaScriptHandler
        fun createRoom(answer: String) {
            backEnd.answer("/room/stream/start") { answer }
            Thread { bridge.call("""{"action":"createRoom"}""") }.apply { start(); join() }
        }
        fun loading() = com.nw.nawa.voice.support.findShown(activity.window.decorView, app.common.dialog.LoadingDialog::class.java)

        createRoom("""{"code":10020,"msg":"You can't open a room yet","data":null}""")
        assertTrue(AppTestSupport.runUntil { ShadowToast.getTextOfLatestToast() == "You can't open a room yet" && loading() == null })
        assertTrue(rooms.top(activity) === page)

        createRoom(ok(RoomPages.room(1001, 1)))
        assertTrue(AppTestSupport.runUntil { rooms.top(activity) is VoiceRoomFragment && loading() == null })
        assertEquals(1001, RoomStateManager.getRoomOwnerUid())
        assertEquals(2, backEnd.requestsTo("/room/stream/start").size)
    }

    @Test
    fun aRoomAnswerWithAnErrorCodeShowsItsMessageAndOpensNoPage() {
        val activity = rooms.signedIn()
        rooms.roomAnswers.add("""{"code":10016,"msg":"The room is closed","data":null}""")

        VoiceRoomManager.joinRoom(rooms.top(activity) as BaseFragment, 777)

        assertTrue(AppTestSupport.awaitMain { ShadowToast.getTextOfLatestToast() == "The room is closed" })
        assertTrue(rooms.top(activity) !is VoiceRoomFragment)
        assertEquals(null, RoomStateManager.roomInfo)
        assertFalse(VoiceRoomManager.enterRoomInProgress.get())
    }

    @Test
    fun aLockedRoomAsksForThePasswordAndEntersAgainWithIt() {
        val activity = AppTestSupport.launchMain()
        // The main page that the launcher shows for the signed-in user (MainActivity.startTimers).
        val host = rooms.top(activity) as MainFragment
        rooms.roomAnswers.add("""{"code":100207,"msg":"locked","data":null}""")
        rooms.roomAnswers.add("""{"code":13003,"msg":"wrong","data":null}""")

        VoiceRoomManager.joinRoom(host, 777)

        assertTrue(AppTestSupport.awaitMain { backEnd.requestsTo("/room/stream/get").isNotEmpty() })
        val first = backEnd.requestsTo("/room/stream/get").first()
        assertEquals("GET", first.method)
        assertEquals(777, FakeBackEnd.dataOf(first).get("roomUid").asInt)

        val decor = activity.window.decorView
        assertTrue(AppTestSupport.awaitMain { RoomPages.find(decor, RoomLockDialog::class.java)?.isShowing == true })
        val dialog = RoomPages.find(decor, RoomLockDialog::class.java)!!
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
        val host = rooms.top(activity) as MainFragment
        RoomStateManager.roomInfo = HttpManager.gson.fromJson("""{"uid":777,"roomId":5,"title":"Room"}""", RoomInfoEntity::class.java)

        VoiceRoomManager.joinRoom(host, 777)

        assertTrue(AppTestSupport.awaitMain { rooms.top(activity) is VoiceRoomFragment })
        val room = rooms.top(activity) as VoiceRoomFragment
        assertTrue(room.isReEnterRoom)
        assertNotNull(room.view)
        assertEquals(0, backEnd.requestsTo("/room/stream/get").size)
        assertTrue(!VoiceRoomManager.enterRoomInProgress.get())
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
        val activity = rooms.signedIn()
        val room = rooms.enter(activity, openRoom)

        // The bottom bar's chat button opens the room's input.
        fingerTap(room.binding!!.drawer.firstView as android.widget.ImageView)
        assertTrue(AppTestSupport.awaitMain { room.inputDialog?.mViewBinding != null })
        val input = room.inputDialog!!.mViewBinding!!.etInput
        input.setText("Hello room")
        input.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEND)

        assertTrue(AppTestSupport.awaitMain { rooms.sent("sendRoomBroadcast").isNotEmpty() })
        val message = rooms.sent("sendRoomBroadcast").single()
        assertEquals(777, message.get("roomUid").asInt)
        assertEquals("EVENT_INPUT_TEXT", message.get("eventType").asString)
        val text = JsonParser.parseString(message.get("data").asString).asJsonObject
        assertEquals("Hello room", text.get("inputText").asString)
        assertFalse(text.get("isShowDanMu").asBoolean)
        assertEquals("", input.text.toString())
    }

    @Test
    fun aChatMessageFromTheRoomSocketShowsInThePublicChat() {
        val activity = rooms.signedIn()
        val room = rooms.enter(activity, openRoom)

        val text = """{"inputText":"Hi all from Sara","isShowDanMu":false,"userInfo":{"uid":55,"nick":"Sara"}}"""
        rooms.emit("receiveRoomBroadcast", JsonObject().apply {
            addProperty("roomUid", 777); addProperty("eventType", "EVENT_INPUT_TEXT"); addProperty("data", text)
        }.toString())

        assertTrue(AppTestSupport.awaitMain { RoomStateManager.chatHistory.any { it.receiveInputText?.inputText == "Hi all from Sara" } })
        assertEquals(55, RoomStateManager.chatHistory.last().userInfo!!.uid)
        assertTrue(awaitClock { showsText(activity.window.decorView, "Hi all from Sara") })
        // The line's sender and words stand apart from each other and from the page's other texts.
        assertEquals(emptyList<String>(), overlaps(room.requireView()))
    }

    /** Signed in and in the open room, where Sara's line "Hi from Sara" from the room socket is laid out in the public chat. */
    private fun inTheRoomWithSarasLine(): Pair<MainActivity, VoiceRoomFragment> {
        val activity = rooms.signedIn()
        val room = rooms.enter(activity, openRoom)
        val text = """{"inputText":"Hi from Sara","isShowDanMu":false,"userInfo":{"uid":55,"nick":"Sara"}}"""
        rooms.emit("receiveRoomBroadcast", JsonObject().apply {
            addProperty("roomUid", 777); addProperty("eventType", "EVENT_INPUT_TEXT"); addProperty("data", text)
        }.toString())
        assertTrue(awaitClock { chatRow(room.requireView()) { it.receiveInputText?.inputText == "Hi from Sara" } != null })
        return activity to room
    }

    /** The holder of the public chat's row on screen whose message [matches], once it is laid out. */
    private fun chatRow(page: View, matches: (RoomChatItemUIEntity) -> Boolean): RecyclerView.ViewHolder? =
        generateSequence(listOf(page)) { level ->
            level.flatMap { v -> if (v is ViewGroup) (0 until v.childCount).map { v.getChildAt(it) } else emptyList() }.ifEmpty { null }
        }.flatten().filterIsInstance<RecyclerView>().filter {
            it.isShown && it.adapter is app.room.chat.RoomChatAdapter && IntArray(2).also { at -> it.getLocationInWindow(at) }[0] in 0 until page.width
        }.firstNotNullOfOrNull { list ->
            val at = (list.adapter as app.room.chat.RoomChatAdapter).items.indexOfFirst { it is RoomChatItemUIEntity && matches(it) }
            if (at < 0) null else list.findViewHolderForAdapterPosition(at)
        }

    /** The chat's tabs All, Follow and Order, and a line from the room socket on the chat's pill, read 4.5:1. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w320dp-h470dp-xhdpi")
    fun theChatsTabsAndItsLinesReadOnTheChatsPill() {
        val (_, room) = inTheRoomWithSarasLine()
        fun row() = chatRow(room.requireView()) { it.receiveInputText?.inputText == "Hi from Sara" }
        // Enlarged and brought back by its button, the chat stands on its pill (RoomChatPanel.updateLayout).
        val chat = room.requireView().findViewById<View>(R.id.room_content_cl_root)!!
        val expand = room.requireView().findViewById<View>(R.id.room_content_expand)!!
        val high = chat.height
        com.nw.nawa.voice.support.fingerTapLater(expand)
        assertTrue("the chat is enlarged", AppTestSupport.runUntil { chat.height > high })
        com.nw.nawa.voice.support.fingerTapLater(expand)
        assertTrue("the chat is back", AppTestSupport.runUntil { chat.height == high && row() != null })

        val tabs = room.requireView().findViewById<com.google.android.material.tabs.TabLayout>(R.id.room_content_tab_layout)!!
        val names = (1..3).map { tabs.getTabAt(it)!!.customView!!.findViewById<android.widget.TextView>(R.id.tv_name)!! }
        assertEquals(listOf("All", "Follow", "Order"), names.map { it.text.toString() })
        fun texts(v: View): List<android.widget.TextView> = if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else listOfNotNull(v as? android.widget.TextView)
        val line = texts(row()!!.itemView).filter { it.isShown && it.text.isNotEmpty() }
        assertEquals(listOf("Sara", "Hi from Sara"), line.map { it.text.toString() })
        assertEquals("the line stands on the chat's pill", com.nw.nawa.voice.support.backdropOf(chat, pictures = true), com.nw.nawa.voice.support.backdropOf(line.last(), pictures = true))
        assertEquals(emptyList<String>(), (names + line).mapNotNull { com.nw.nawa.voice.support.unreadOnScreen(it) })
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun aTapOnAChatMessagesSenderAvatarOpensTheSendersCard() {
        val (activity, room) = inTheRoomWithSarasLine()
        fun row() = chatRow(room.requireView()) { it.receiveInputText?.inputText == "Hi from Sara" } as app.roomchat.RoomChatViewHolder?

        com.nw.nawa.voice.support.fingerTapLater(row()!!.viewBinding.guard)

        assertTrue(AppTestSupport.awaitMain { RoomPages.find(activity.window.decorView, app.dialog.UserCardDialog::class.java)?.userId == 55 })
    }

    /** From a chat line's sender's card, by finger: more, then Block asks to block that user, and its OK blocks them. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun blockFromASendersMenuAsksToBlockThatUserAndOkBlocksThem() {
        backEnd.answer("/user/getUserInfo") { request ->
            if (FakeBackEnd.dataOf(request).get("targetUid")?.asInt == 55) ok("""{"uid":55,"appNoStr":"5555","nick":"Sara","gender":2}""")
            else ok("""{"uid":1001,"appNoStr":"1001","nick":"Me","gender":1}""")
        }
        backEnd.answer("/relation/getUserRelationByType", ok("[]"))
        backEnd.answer("/user/blacklist/checkBothSides", ok("{}"))
        backEnd.answer("/user/blacklist/add", ok("{}"))
        val (activity, room) = inTheRoomWithSarasLine()
        fun row() = chatRow(room.requireView()) { it.receiveInputText?.inputText == "Hi from Sara" } as app.roomchat.RoomChatViewHolder?
        com.nw.nawa.voice.support.fingerTapLater(row()!!.viewBinding.guard)
        val decor = activity.window.decorView
        assertTrue(AppTestSupport.awaitMain { RoomPages.find(decor, app.dialog.UserCardDialog::class.java)?.userId == 55 })
        val card = RoomPages.find(decor, app.dialog.UserCardDialog::class.java)!!.mViewBinding!!.root

        com.nw.nawa.voice.support.fingerTapLater(card.findViewById(R.id.iv_option)!!)
        assertTrue(AppTestSupport.awaitMain { RoomPages.find(decor, app.dialog.UserReportDialog::class.java)?.isShow == true })
        com.nw.nawa.voice.support.fingerTapLater(RoomPages.find(decor, app.dialog.UserReportDialog::class.java)!!.mViewBinding!!.tvBlockAction)

        assertTrue(AppTestSupport.awaitMain { org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true })
        val asked = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()!!
        assertEquals("Block this user?", org.robolectric.Shadows.shadowOf(asked).title.toString())
        assertEquals(0, backEnd.requestsTo("/user/blacklist/add").size)
        com.nw.nawa.voice.support.fingerTapLater(asked.getButton(android.content.DialogInterface.BUTTON_POSITIVE))

        assertTrue(AppTestSupport.awaitMain { backEnd.requestsTo("/user/blacklist/add").isNotEmpty() })
        assertEquals(55, FakeBackEnd.dataOf(backEnd.requestsTo("/user/blacklist/add").single()).get("tgUid").asInt)
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun theOwnerAcceptsASeatApplicationFromItsLineInTheChat() {
        backEnd.answer("/room/stream/mic/handle/apply", ok("{}"))
        val activity = rooms.signedIn()
        // The owner's room, its seats taken by application (takeMic 3).
        val room = rooms.enter(activity, RoomPages.room(777, 1, extra = """"takeMic":3,"""))
        rooms.emit("handleApplyUpMicEvent", """{"applyUid":56,"applyNick":"Omar","roomUid":777,"applyNo":4242,"operType":"apply"}""")
        fun row() = chatRow(room.requireView()) { it.applyUpMic?.applyNo == 4242L } as app.room.chat2.TwoTextItemHolder?
        assertTrue(awaitClock { row() != null })
        // With no room picture the page's words (title, seats, contribution, chat tabs and lines, the application) read 4.5:1.
        fun texts(v: View): List<android.widget.TextView> = if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else listOfNotNull(v as? android.widget.TextView)
        assertEquals(listOf<String>(), texts(room.requireView()).filter { it.isShown && it.text.isNotEmpty() && it.getGlobalVisibleRect(android.graphics.Rect()) &&
            com.nw.nawa.voice.support.contrastOf(it) < 4.5 }.map { "${it.text}" })

        // The line's Accept word.
        com.nw.nawa.voice.support.fingerTapLater(row()!!.binding.firstText)

        assertTrue(AppTestSupport.awaitMain { backEnd.requestsTo("/room/stream/mic/handle/apply").isNotEmpty() })
        val accept = backEnd.requestsTo("/room/stream/mic/handle/apply").single()
        assertEquals("POST", accept.method)
        val data = FakeBackEnd.dataOf(accept)
        assertEquals(listOf("777", "4242", "agree"), listOf("roomUid", "applyNo", "operType").map { data.get(it).asString })
    }

    @Test
    fun theFollowButtonOfTheRoomPanelFollowsTheRoom() {
        backEnd.answer("/room/attention/attentions", ok("{}"))
        val activity = rooms.signedIn()
        val room = rooms.enter(activity, openRoom)
        val panel = room.infoPanel!!.binding
        assertFalse(RoomStateManager.isAttentionRoom())
        assertEquals(View.VISIBLE, panel.ivFollowAndJoin.visibility)

        assertEquals("ok", reach(panel.flFollowAndJoin))
        fingerTap(panel.flFollowAndJoin)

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
        val activity = rooms.signedIn()
        val room = rooms.enter(activity, openRoom)

        rooms.emit("userJoinRoom", """{"roomUid":777,"reconnection":0,"onlineNum":9,"roomRankMemberList":[{"uid":55,"nick":"Sara"}],
            |"uid":55,"nick":"Sara","hideLevelSwitch":0,"roleType":0,"hideEnterRoom":1}""".trimMargin())

        val online = room.infoPanel!!.binding.tvOnlineNum as android.widget.TextView
        assertTrue(AppTestSupport.awaitMain { online.text.toString() == "9" })
        assertEquals(9, RoomStateManager.onlineNum)

        // A visitor's tap on a top contributor's avatar opens that user's card.
        val avatars = room.infoPanel!!.binding.rvMembers
        assertTrue(AppTestSupport.runUntil { avatars.findViewHolderForAdapterPosition(0) != null })
        val avatar = avatars.findViewHolderForAdapterPosition(0)!!.itemView
        // The avatars and the online count take the finger; the day's contribution beside them lies under no other view.
        assertEquals(listOf("ok", "ok", "tv_contribution takes no touch at its middle"),
            listOf(reach(avatar), reach(online), reach(room.infoPanel!!.binding.tvContribution)))
        fingerTap(avatar)
        assertTrue(AppTestSupport.awaitMain { RoomPages.find(activity.window.decorView, app.dialog.UserCardDialog::class.java)?.userId == 55 })
    }

    @Test
    fun aRoomChangeFromTheSocketUpdatesTheRoomsInfoAndTitle() {
        val activity = rooms.signedIn()
        val room = rooms.enter(activity, openRoom)

        rooms.emit("roomChangeEvent", """{"uid":777,"roomId":5,"title":"Late Talk","themeId":0,"lockStatus":false,"takeMic":1,"publicChatSwitch":0}""")

        assertTrue(AppTestSupport.awaitMain { room.infoPanel!!.binding.tvTitle.text.toString() == "Late Talk" })
        assertEquals("Late Talk", RoomStateManager.roomInfo!!.title)
        assertFalse(RoomStateManager.isPublicChatEnabled())
    }

    @Test
    fun theTopBarsRefreshReadsTheRoomAgainAndShowsItsNewTitle() {
        backEnd.answer("/room/stream/getReconnectRoom", ok(openRoom.replace("Night Talk", "Late Talk")))
        val activity = rooms.signedIn()
        val room = rooms.enter(activity, openRoom)

        fingerTap(room.infoPanel!!.binding.ivRefresh)

        assertTrue(AppTestSupport.awaitMain { room.infoPanel!!.binding.tvTitle.text.toString() == "Late Talk" })
        assertEquals(777, FakeBackEnd.dataOf(backEnd.requestsTo("/room/stream/getReconnectRoom").single()).get("roomUid").asInt)
    }

    /**
     * The room page's bars as the user on a seat sees them: each control of the bottom bar (chat input, memes, gift
     * board, messages, mic, settings, speaker) and of the info bar (follow and join, room level, refresh, share, the
     * room's card, the online count) has its size and picture or word and takes the finger at its middle; no two of the
     * page's texts cover each other; the settings and messages buttons open their panels.
     */
    @Test
    fun theRoomPagesBarsTakeTheFingerAndItsTextsStandApart() {
        val activity = rooms.signedIn()
        val room = rooms.enter(activity, openRoom)
        rooms.emit("upMicEvent", """{"roomUid":777,"operateUid":1001,"targetUid":1001,"oldPosition":-1,"position":1,"charmValue":0,
            |"hasAutoMuteMic":0,"micUserVo":{"uid":1001,"nick":"Me"}}""".trimMargin())
        val bar = room.binding!!.drawer
        assertTrue(AppTestSupport.awaitMain { (bar.secondView as View).isShown })
        val info = room.infoPanel!!.binding
        val controls = listOf(bar.firstView, bar.secondView, bar.fifthView, bar.thirdView, bar.seventhView, bar.fourthView, bar.sixthView,
            info.flFollowAndJoin, info.llRoomLevel, info.ivRefresh, info.ivShare, info.llRoomPage, info.tvOnlineNum).map { it as View }

        assertEquals(List(controls.size) { "ok" }, controls.map { reach(it) })
        assertEquals(emptyList<String>(), overlaps(room.requireView()))
        // The chat's tabs show their names; a finger picks one.
        val tabs = RoomPages.find(room.requireView(), com.google.android.material.tabs.TabLayout::class.java)!!
        assertEquals(listOf("Public chat", "All", "Follow", "Order"), (0 until tabs.tabCount).map {
            tabs.getTabAt(it)!!.customView!!.findViewById<android.widget.TextView>(R.id.tv_name)!!.text.toString() })
        fingerTap(tabs.getTabAt(1)!!.view)
        assertEquals(1, tabs.selectedTabPosition)

        fingerTap(bar.fourthView as View)
        val decor = activity.window.decorView
        assertTrue(AppTestSupport.awaitMain { RoomPages.find(decor, app.room.setting.RoomSettingDialog::class.java)?.isShowing == true })
        RoomPages.find(decor, app.room.setting.RoomSettingDialog::class.java)!!.dismiss()
        AppTestSupport.idleMain()
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600))
        fingerTap(bar.thirdView as View)
        assertTrue(AppTestSupport.awaitMain { RoomPages.find(decor, app.chat.dialog.MessageDialog::class.java)?.isShowing == true })
    }

    /**
     * Sara starts a lucky wheel: its line in the room's chat takes the finger at its middle (not the header row under
     * the chat) and opens the wheel; the chat's enlarge button shows its picture, takes the finger and enlarges the
     * chat upward, its bottom still above the header row, and a second tap brings it back.
     */
    @Test
    fun aLuckyWheelLineInTheChatTakesTheFingerAndTheChatsEnlargeButtonKeepsTheChatAboveTheHeaderRow() {
        val waiting = """{"id":42,"roomUid":777,"gameStatus":0,"gameNum":5,"joinNum":1,"commissionFee":100,"createUid":99001,
            |"createNick":"Sara","memberList":[{"uid":99001,"nick":"Sara"}]}""".trimMargin()
        backEnd.answer("/turntable/gameDetail", ok(waiting))
        val activity = rooms.signedIn()
        val room = rooms.enter(activity, openRoom)
        val page = room.requireView()
        fun line(): View? = generateSequence(listOf(page)) { level ->
            level.flatMap { v -> if (v is ViewGroup) (0 until v.childCount).map { v.getChildAt(it) } else emptyList() }.ifEmpty { null }
        }.flatten().firstOrNull { it is android.widget.TextView && it.isShown && it.text.toString() == "Sara started a lucky wheel, join in!" &&
            IntArray(2).also { at -> it.getLocationInWindow(at) }[0] in 0 until page.width }

        rooms.emit("playWheel", waiting)

        assertTrue("the wheel's line shows", AppTestSupport.runUntil { line() != null })
        assertEquals("ok", reach(line()!!))
        val expand = page.findViewById<View>(R.id.room_content_expand)!!
        val chat = page.findViewById<View>(R.id.room_content_cl_root)!!
        val header = page.findViewById<View>(R.id.room_content_header)!!
        assertEquals("ok", reach(expand))
        val high = chat.height
        com.nw.nawa.voice.support.fingerTapLater(expand)
        assertTrue("the chat is enlarged", AppTestSupport.runUntil { chat.height > high })
        fun bottom(v: View) = IntArray(2).also { v.getLocationInWindow(it) }[1] + v.height
        // (Up to a pixel's rounding of the header row's dp.)
        assertTrue(bottom(chat) <= bottom(header) - header.height + 1)
        // Still in reach, the button brings the chat back.
        com.nw.nawa.voice.support.fingerTapLater(expand)
        assertTrue("the chat is back", AppTestSupport.runUntil { chat.height == high })

        com.nw.nawa.voice.support.fingerTapLater(line()!!)
        assertTrue("the wheel opens", AppTestSupport.awaitMain {
            RoomPages.find(activity.window.decorView, app.luckywheel.LuckyWheelDialog::class.java)?.isShow == true })
    }

    /**
     * The chat's enlarge button grows the chat up over the seats, whole and under the page's top bar: each of its tabs
     * takes the finger, and no text of the top bar or the seats crosses a tab; a second tap brings the chat back to its
     * first height and a seat takes the finger again.
     */
    @Test
    fun theEnlargedChatShowsWholeOverTheSeatsAndItsTabsTakeTheFinger() {
        val activity = rooms.signedIn()
        val room = rooms.enter(activity, openRoom)
        val page = room.requireView()
        val expand = page.findViewById<View>(R.id.room_content_expand)!!
        val chat = page.findViewById<View>(R.id.room_content_cl_root)!!
        val tabs = page.findViewById<com.google.android.material.tabs.TabLayout>(R.id.room_content_tab_layout)!!
        val seats = (room.contentPanel!!.pageAdapter().firstTab.value as app.factories.RoomContentTabDelegate).recyclerHelper.value.seatList!!
        assertTrue(AppTestSupport.awaitMain { seats.findViewHolderForAdapterPosition(1) != null })
        val seat = seats.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.view_divider)!!
        val high = chat.height

        com.nw.nawa.voice.support.fingerTapLater(expand)
        assertTrue("the chat is enlarged", AppTestSupport.runUntil { chat.height > high })
        assertEquals(List(tabs.tabCount) { "ok" }, (0 until tabs.tabCount).map { reach(tabs.getTabAt(it)!!.view) })
        fingerTap(tabs.getTabAt(2)!!.view)
        assertEquals(2, tabs.selectedTabPosition)
        assertEquals(emptyList<String>(), overlaps(page))

        com.nw.nawa.voice.support.fingerTapLater(expand)
        assertTrue("the chat is back", AppTestSupport.runUntil { chat.height == high })
        assertEquals("ok", reach(seat))
    }

    @Test
    fun giftsFromTheRoomSocketPlayInTurnInTheRoomsGiftLayer() {
        val activity = rooms.signedIn()
        val room = rooms.enter(activity, openRoom)
        // The videos are fetched from the back end when each gift's turn comes.
        backEnd.serve("/gift/rose.mp4", com.nw.nawa.voice.support.RoomEffects.video(5, 500))
        backEnd.serve("/gift/car.mp4", com.nw.nawa.voice.support.RoomEffects.video(5, 500))
        // The rose's icon is served too: it flies to the seats, drawn from its Bitmap.
        backEnd.serve("/gift/rose.png", java.io.ByteArrayOutputStream().also {
            javax.imageio.ImageIO.write(java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_ARGB), "png", it)
        }.toByteArray())
        // The second is a reward gift (type 20): it goes on to the room's reward layout.
        fun gift(id: Int, name: String, type: Int = 1) = """{"roomUid":777,"uid":55,"nick":"Sara","giftId":$id,"giftNum":1,"allInRoom":true,
            |"gift":{"giftId":$id,"giftType":$type,"giftName":"$name","giftUrl":"${backEnd.server.url("/gift/$name.png")}",
            |"mp4Url":"${backEnd.server.url("/gift/$name.mp4")}"}}""".trimMargin()

        rooms.emit("room_gift_push", gift(1, "rose"))
        rooms.emit("room_gift_push", gift(2, "car", 20))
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
        val activity = rooms.signedIn()

        rooms.enter(activity, openRoom)

        fun guides() = generateSequence(listOf<View>(activity.window.decorView)) { level ->
            level.flatMap { v -> if (v is ViewGroup) (0 until v.childCount).map { v.getChildAt(it) } else emptyList() }.ifEmpty { null }
        }.flatten().filterIsInstance<popup.swipeguide.SwipeGuideDialog>().toList()
        assertTrue("the guide shows", AppTestSupport.awaitMain { guides().isNotEmpty() })
        assertEquals(1, guides().size)
        assertFalse(prefs.PreferenceStore.store().getBoolean("IS_FIRST_ENTER_ROOM", true))
    }
}
