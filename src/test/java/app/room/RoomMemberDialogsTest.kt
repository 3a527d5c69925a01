package app.room

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.chat.dialog.OptionDialog
import app.factories.RoomContentTabDelegate
import app.room.callback.RoomStateManager
import app.room.event.VoiceRoomFragment
import app.room.level.TaskDetailViewHolder
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.main.MainActivity
import com.nw.nawa.voice.business.room.entity.OptionEntity
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.AppTestSupport.runUntil
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.FakeBackEnd.Companion.dataOf
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
import com.nw.nawa.voice.support.RoomPages
import com.nw.nawa.voice.support.RoomPages.Companion.find
import com.nw.nawa.voice.support.RoomPages.Companion.room
import com.nw.nawa.voice.support.RoomEffects
import com.nw.nawa.voice.support.contrastOn
import com.nw.nawa.voice.support.fingerDrag
import com.nw.nawa.voice.support.fingerTap
import com.nw.nawa.voice.support.fingerTapLater
import com.nw.nawa.voice.support.overlaps
import com.nw.nawa.voice.support.reach
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog

/**
 * The room's membership dialogs: joining a followed room as a member (JoinRoomDialog, with the members' rules behind
 * its help icon; a visitor's join button on the level page opens it too), leaving a followed and joined room from its level page (UnJoinAndUnfollowDialog), and the owner
 * making a seated user a manager (ModifyManagerDialog), kicking her out or reporting her, from the seat's options.
 */
@RunWith(RobolectricTestRunner::class)
class RoomMemberDialogsTest {

    private val backEnd = FakeBackEnd()
    private val rooms = RoomPages(backEnd)

    @Before
    fun setUp() {
        rooms.start()
        // No swipe guide over the room (the first entry's; theFirstRoomEntryShowsTheSwipeGuideOnce turns it on).
        prefs.PreferenceStore.store().edit().putBoolean("IS_FIRST_ENTER_ROOM", false).commit()
    }

    @After
    fun tearDown() = rooms.stop()

    /** Room 777 that the user follows but has not joined; its panel's follow-and-join button opens the join dialog. */
    private fun openJoinDialog(): Pair<MainActivity, JoinRoomDialog> {
        val activity = rooms.signedIn()
        val room = rooms.enter(activity, room(owner = 777, roleType = 0, extra = """"attentionRoomFlag":true,"joinRoomMemberFlag":false,"""))
        assertTrue(RoomStateManager.isAttentionRoom())
        room.infoPanel!!.binding.flFollowAndJoin.performClick()
        val decor = activity.window.decorView
        assertTrue(awaitMain { find(decor, JoinRoomDialog::class.java)?.isShowing == true })
        return activity to find(decor, JoinRoomDialog::class.java)!!
    }

    @Test
    fun joiningAFollowedRoomFromItsJoinDialogMakesTheUserAMember() {
        backEnd.answer("/room/live/member/join", ok("""{"memberLevel":1}"""))
        val (activity, dialog) = openJoinDialog()

        dialog.mViewBinding!!.actionTv.performClick()

        assertTrue(awaitMain { backEnd.requestsTo("/room/live/member/join").isNotEmpty() })
        val join = backEnd.requestsTo("/room/live/member/join").single()
        assertEquals("POST", join.method)
        assertEquals(777, dataOf(join)["roomUid"].asInt)
        assertTrue(awaitMain { RoomStateManager.isJoinRoomMember() })
        assertEquals("You are now a member of room 12345", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        assertTrue(runUntil { find(activity.window.decorView, JoinRoomDialog::class.java)?.isShowing != true })
    }

    @Test
    fun theJoinDialogsHelpIconShowsTheMembersRulesUntilClosed() {
        val (activity, dialog) = openJoinDialog()
        // The dialog's texts stand apart; a finger on its lowest strip stays in the dialog (not the room's bar under it).
        assertEquals(emptyList<String>(), overlaps(dialog.mViewBinding!!.rootView))
        assertEquals("ok", reach(dialog.mViewBinding!!.viewNotice))

        assertEquals("ok", reach(dialog.mViewBinding!!.iconIv))
        fingerTap(dialog.mViewBinding!!.iconIv)

        val decor = activity.window.decorView
        assertTrue(awaitMain { find(decor, RoomMemberRuleDialog::class.java)?.isShowing == true })
        val rules = find(decor, RoomMemberRuleDialog::class.java)!!.mViewBinding!!
        assertEquals(listOf("Membership rules", "1. Follow the room, then join it as a member from its join dialog.",
            "2. Members do the room's daily and weekly tasks; each task done adds to the room's level.",
            "3. Leaving the membership loses your level progress in the room."), RoomEffects.shownTexts(rules.rootView))
        assertEquals(emptyList<String>(), overlaps(rules.rootView))
        fingerTapLater(rules.image)
        assertTrue(runUntil { find(decor, RoomMemberRuleDialog::class.java)?.isShowing != true })
        assertEquals(0, backEnd.requestsTo("/room/live/member/join").size)
    }

    /** The owner's room with Sara (uid 55) on seat 1; her seat's options, and the option of [optionId] tapped. */
    private fun tapSarasSeatOption(activity: MainActivity, optionId: Int): OptionEntity = tapOption(openSarasSeatOptions(activity), optionId)

    /** The owner's room with Sara (uid 55) on seat 1; her seat's options, once shown. */
    private fun openSarasSeatOptions(activity: MainActivity): OptionDialog {
        val seated = """{"uid":1001,"roomId":5,"title":"Night Talk","appNoStr":"12345","agora":"ch1001","themeId":1,"nick":"Me",
            |"lockStatus":false,"takeMic":1,"roleType":1,"publicChatSwitch":1,"roomMicVOList":[
            |{"position":0,"micState":0,"posState":0,"micHideFlag":false,"micUserVo":{"uid":1001,"nick":"Me"}},
            |{"position":1,"micState":0,"posState":0,"micHideFlag":false,"micUserVo":{"uid":55,"nick":"Sara","roleType":3}},
            |{"position":2,"micState":0,"posState":0,"micHideFlag":false,"micUserVo":null}]}""".trimMargin()
        val room: VoiceRoomFragment = rooms.enter(activity, seated)
        val seats = (room.contentPanel!!.pageAdapter().firstTab.value as RoomContentTabDelegate).recyclerHelper.value
        assertTrue(awaitMain { seats.seatList?.findViewHolderForAdapterPosition(1) != null })

        // Sara's seat, then the option.
        seats.seatList!!.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.view_divider)!!.performClick()
        val decor = activity.window.decorView
        assertTrue(awaitMain { find(decor, OptionDialog::class.java)?.isShowing == true })
        return find(decor, OptionDialog::class.java)!!
    }

    /** The options of Sara's seat close by their Cancel row under the list, a finger's tap; no option is sent. */
    @Test
    fun theSeatOptionsCancelRowClosesThem() {
        val sheet = openSarasSeatOptions(rooms.signedIn())
        val binding = sheet.mViewBinding as app.binding.OptionBinding
        assertEquals("Cancel", binding.title.text.toString())
        assertTrue(IntArray(2).also { binding.title.getLocationInWindow(it) }[1] >= IntArray(2).also { binding.optionList.getLocationInWindow(it) }[1] + binding.optionList.height)
        assertEquals(emptyList<String>(), overlaps(binding.root))

        fingerTapLater(binding.title)

        assertTrue(runUntil { !sheet.isShowing })
        assertEquals(listOf(0, 0, 0), listOf("/room/stream/kickMember", "/room/stream/mic/lockmic", "/room/stream/updateRoomManager").map { backEnd.requestsTo(it).size })
    }

    /** Taps the option of [optionId] in [dialog]'s list; returns it. */
    private fun tapOption(dialog: OptionDialog, optionId: Int): OptionEntity {
        val options = find(dialog, RecyclerView::class.java)!!
        val items = (options.adapter as app.adapter.BaseBindingAdapter).items
        val index = items.indexOfFirst { (it as OptionEntity).optionId == optionId }
        assertTrue(index >= 0)
        assertTrue(runUntil { options.findViewHolderForAdapterPosition(index) != null })
        options.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
        return items[index] as OptionEntity
    }

    @Test
    fun theOwnerMakesASeatedUserAManagerFromTheSeatsOptions() {
        backEnd.answer("/room/stream/getMemberRoleCount", ok("""{"curSuperManagerNum":1,"maxSuperManagerNum":2,"curNormalManagerNum":3,"maxNormalManagerNum":10}"""))
        backEnd.answer("/room/stream/updateRoomManager", ok("{}"))
        val activity = rooms.signedIn()
        tapSarasSeatOption(activity, 11)
        val decor = activity.window.decorView
        assertTrue(awaitMain { find(decor, ModifyManagerDialog::class.java)?.isShowing == true })
        val dialog = find(decor, ModifyManagerDialog::class.java)!!
        val binding = dialog.mViewBinding!!
        assertTrue(binding.role2CheckIv.isSelected)
        assertTrue(awaitMain { binding.normalManagerTv.text.toString() == "(3/10)" })
        assertEquals("(1/2)", binding.superManagerTv.text.toString())

        binding.role4Layout.performClick()
        binding.confirmTv.performClick()

        assertTrue(awaitMain { backEnd.requestsTo("/room/stream/updateRoomManager").isNotEmpty() })
        val update = dataOf(backEnd.requestsTo("/room/stream/updateRoomManager").single())
        assertEquals(55, update["targetUid"].asInt)
        assertEquals(4, update["roleType"].asInt)
        assertEquals(1001, update["roomUid"].asInt)
        assertFalse(binding.role2CheckIv.isSelected)
        assertTrue(runUntil { !dialog.isShowing })
    }

    @Test
    fun theSeatOptionKickOutOfRoomKicksTheUserOut() {
        backEnd.answer("/room/stream/kickMember", ok("{}"))
        val activity = rooms.signedIn()

        val option = tapSarasSeatOption(activity, 10)

        assertEquals("Kick out of room", option.optionStr)
        assertTrue(awaitMain { backEnd.requestsTo("/room/stream/kickMember").isNotEmpty() })
        val kick = dataOf(backEnd.requestsTo("/room/stream/kickMember").single())
        assertEquals(55, kick["targetUid"].asInt)
        assertEquals(1001, kick["roomUid"].asInt)
        assertEquals(1001, kick["optUid"].asInt)
        // The option that opens the user's page is not named as a kick.
        assertEquals("View homepage", RoomStateManager.buildMemberOptions(1, 55, 3).single { it.optionId == 9 }.optionStr)
    }

    @Test
    fun aRefusedSeatOptionShowsTheBackEndsMessage() {
        backEnd.answer("/room/stream/mic/lockmic", """{"code":500,"msg":"Too many changes","data":null}""")
        val activity = rooms.signedIn()

        tapSarasSeatOption(activity, 4)

        assertTrue(awaitMain { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == "Too many changes" })
    }

    @Test
    fun theSeatOptionReportAsksThenOffersReportReasonsAndSendsThePickedOne() {
        backEnd.answer("/user/report/save", ok("{}"))
        val activity = rooms.signedIn()

        assertEquals("Report", tapSarasSeatOption(activity, 13).optionStr)
        assertTrue(awaitMain { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true })
        assertEquals("Report Sara?", org.robolectric.Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
        ShadowAlertDialog.getLatestAlertDialog()!!.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()

        // The reasons, not the room menu's texts.
        val decor = activity.window.decorView
        val reasons = listOf("Sexual content", "Harassment", "Spam or ads", "Fraud", "Other")
        fun reasonsDialog() = find(decor, OptionDialog::class.java)?.takeIf { d -> d.isShowing && d.options?.map { (it as OptionEntity).optionStr } == reasons }
        assertTrue(awaitMain { reasonsDialog() != null })
        tapOption(reasonsDialog()!!, 4)

        assertTrue(awaitMain { backEnd.requestsTo("/user/report/save").isNotEmpty() })
        val report = dataOf(backEnd.requestsTo("/user/report/save").single())
        assertEquals(4, report["reportType"].asInt)
        assertEquals(1, report["type"].asInt)
        assertEquals(55, report["reportUid"].asInt)
    }

    /**
     * A member who follows room 777 opens its level page from the room panel's level badge and taps its
     * joined-and-following button (its rules beside it); the leave popup that shows, its texts apart and its two
     * answers reached.
     */
    private fun openLeavePopup(): Pair<MainActivity, UnJoinAndUnfollowDialog> {
        backEnd.answer("/room/stream/profile", ok("""{"uid":777,"title":"Night Talk","roomLevelExperience":350.0,"curRoomMemberNum":12,
            |"attentionRoomFlag":true,"joinRoomMemberFlag":true,"roomLevelInfo":{"id":3,"levelSeq":3,"levelName":"Lv.3","needMax":1000}}""".trimMargin()))
        val activity = rooms.signedIn()
        val room = rooms.enter(activity, room(owner = 777, roleType = 0, extra = """"attentionRoomFlag":true,"joinRoomMemberFlag":true,"""))
        val decor = activity.window.decorView

        // The room panel's level badge opens the level page; its first tab offers leaving, as the user follows and joined.
        fingerTap(room.infoPanel!!.binding.llRoomLevel as View)
        assertTrue(awaitMain { find(decor, RoomLevelDialog::class.java)?.profile != null })
        val pages = find(decor, RoomLevelDialog::class.java)!!.mViewBinding!!.pager.getChildAt(0) as RecyclerView
        val level = (pages.findViewHolderForAdapterPosition(0) as TaskDetailViewHolder).binding
        assertTrue(awaitMain { level.mutualView!!.visibility == View.VISIBLE })
        assertEquals(listOf("ok", "ok"), listOf(reach(level.mutualView as View), reach(level.navView as View)))
        fingerTap(level.mutualView as View)
        assertTrue(awaitMain { find(decor, UnJoinAndUnfollowDialog::class.java)?.isShowing == true })
        val popup = find(decor, UnJoinAndUnfollowDialog::class.java)!!
        val ask = popup.mViewBinding!!
        assertEquals(listOf("How do you want to leave the room's membership?", "Leave, keep following", "Leave and unfollow"),
            listOf(ask.message as TextView, ask.cancelTv, ask.confirmTv).map { it.text.toString() })
        assertEquals(listOf("ok", "ok"), listOf(reach(ask.cancelTv), reach(ask.confirmTv)))
        // The question and its answers read on the popup's own backdrop, not on the dimmed panel behind.
        for (t in listOf(ask.message as TextView, ask.cancelTv, ask.confirmTv)) assertTrue(contrastOn(t, popup) >= 4.5)
        assertEquals(emptyList<String>(), overlaps(ask.rootView))
        return activity to popup
    }

    /** The leave question that follows either answer of the leave popup, confirmed. */
    private fun confirmLeave() {
        assertTrue(awaitMain { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true })
        ShadowAlertDialog.getLatestAlertDialog()!!.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(awaitMain { backEnd.requestsTo("/room/live/member/unjoin").isNotEmpty() })
    }

    @Test
    fun aMemberLeavesAndUnfollowsTheRoomFromItsLevelPage() {
        backEnd.answer("/room/live/member/unjoin", ok("{}"))
        val (_, popup) = openLeavePopup()

        fingerTap(popup.mViewBinding!!.confirmTv)
        // It asks once more before leaving.
        confirmLeave()

        val unjoin = dataOf(backEnd.requestsTo("/room/live/member/unjoin").single())
        assertEquals(777, unjoin["roomUid"].asInt)
        assertEquals(1001, unjoin["targetUid"].asInt)
        assertEquals(2, unjoin["operType"].asInt)
        assertTrue(awaitMain { !RoomStateManager.isJoinRoomMember() && !RoomStateManager.isAttentionRoom() })
    }

    /** Leaving but following on (operType 1), answered with no data (data: null), as the back end answers a leave. */
    @Test
    fun aMemberLeavesButKeepsFollowingAndTheAnswersNullDataCompletesTheLeave() {
        backEnd.answer("/room/live/member/unjoin") { """{"code":200,"msg":"","data":null}""" }
        val (_, popup) = openLeavePopup()

        fingerTap(popup.mViewBinding!!.cancelTv)
        confirmLeave()

        assertEquals(1, dataOf(backEnd.requestsTo("/room/live/member/unjoin").single())["operType"].asInt)
        assertTrue(awaitMain { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == "Success" })
        assertTrue(RoomStateManager.isAttentionRoom())
    }

    /** A visitor of room 777 (not following, not a member): the level badge, then the level page's Join, each by finger. */
    private fun openJoinDialogFromTheLevelPage(): Triple<View, RoomLevelDialog, JoinRoomDialog> {
        backEnd.answer("/room/stream/profile", ok("""{"uid":777,"title":"Night Talk","roomLevelExperience":10.0,"curRoomMemberNum":12,
            |"attentionRoomFlag":false,"joinRoomMemberFlag":false,"roomLevelInfo":{"id":1,"levelSeq":1,"levelName":"Lv.1","needMax":100}}""".trimMargin()))
        val activity = rooms.signedIn()
        val room = rooms.enter(activity, room(owner = 777, roleType = 0, extra = """"attentionRoomFlag":false,"joinRoomMemberFlag":false,"""))
        val decor = activity.window.decorView
        assertEquals("ok", reach(room.infoPanel!!.binding.llRoomLevel as View))
        fingerTap(room.infoPanel!!.binding.llRoomLevel as View)
        assertTrue(awaitMain { find(decor, RoomLevelDialog::class.java)?.profile != null })
        val levelPage = find(decor, RoomLevelDialog::class.java)!!
        val level = ((levelPage.mViewBinding!!.pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(0) as TaskDetailViewHolder).binding
        assertTrue(awaitMain { level.joinView!!.visibility == View.VISIBLE })
        fingerTapLater(level.joinView as View)
        assertTrue("the join dialog shows", runUntil { find(decor, JoinRoomDialog::class.java)?.isShowing == true })
        return Triple(decor, levelPage, find(decor, JoinRoomDialog::class.java)!!)
    }

    @Test
    fun aVisitorsJoinButtonOnTheLevelPageOpensTheJoinDialog() {
        val (_, _, dialog) = openJoinDialogFromTheLevelPage()

        assertEquals(listOf("Join the room", "Members do the room's daily and weekly tasks and raise its level together", "Join"),
            listOf(R.id.tv_title, R.id.join_room_textview_1, R.id.tv_join).map { dialog.findViewById<TextView>(it)!!.text.toString() })
    }

    /** The join dialog over the level page closed by a finger's drag; back then closes the level page, not opening the room's leave panel. */
    @Test
    fun afterTheJoinDialogsDragCloseBackClosesTheLevelPageBelow() {
        val (decor, levelPage, join) = openJoinDialogFromTheLevelPage()
        assertTrue(runUntil { join.popupContentView.translationY == 0f })

        fingerDrag(join.popupImplView, join.popupImplView.height * 0.8f)
        assertTrue(runUntil { join.parent == null })
        for (action in intArrayOf(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.ACTION_UP))
            decor.dispatchKeyEvent(android.view.KeyEvent(action, android.view.KeyEvent.KEYCODE_BACK))

        assertTrue(runUntil { levelPage.parent == null })
        assertEquals(null, find(decor, app.room.online.ActionDialog::class.java))
    }
}
