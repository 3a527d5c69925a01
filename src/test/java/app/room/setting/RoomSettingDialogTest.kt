package app.room.setting

import app.event.dispatch.PopupHelper
import app.network.HttpManager
import app.room.callback.RoomStateManager
import app.ui.listener.LudoDialog
import app.ui.listener.LudoRecordDialog
import app.ui.listener.LudoRuleDialog
import com.nw.nawa.voice.business.room.ludo.entity.LudoGameEntity
import com.nw.nawa.voice.business.room.ludo.entity.LudoRecordEntity
import com.nw.nawa.voice.business.room.room_setting.entity.setting.RoomSettingConfigEntity
import com.nw.nawa.voice.business.room.entity.RoomInfoEntity
import com.nw.nawa.voice.business.room.room_setting.entity.setting.RoomSettingPartyEntity
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.AppTestSupport.launchMain
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
import com.nw.nawa.voice.support.RoomPages.Companion.find
import com.nw.nawa.voice.support.fingerTap
import com.nw.nawa.voice.support.fingerTapLater
import com.nw.nawa.voice.support.overlaps
import com.nw.nawa.voice.support.reach
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The room's settings panel: its entries follow the user's role; the event entry closes the panel. */
@RunWith(RobolectricTestRunner::class)
class RoomSettingDialogTest {

    private val backEnd = FakeBackEnd()

    @After
    fun tearDown() {
        RoomStateManager.roomInfo = null
        RoomStateManager.roomSettingConfig = null
        backEnd.shutdown()
    }

    @Test
    fun theEventEntryClosesThePanel() {
        backEnd.answer("/room/event/findRoomEventId", ok("42"))
        backEnd.start()
        val activity = launchMain()
        RoomStateManager.roomInfo = HttpManager.gson.fromJson("""{"uid":777,"roomId":5,"roleType":3}""", RoomInfoEntity::class.java)

        val dialog = RoomSettingDialog(activity)
        PopupHelper.showPopupDefault(activity, dialog, 12)
        val list = dialog.mViewBinding!!.recyclerView
        assertTrue(awaitMain { list.findViewHolderForAdapterPosition(1) != null })
        // A listener (role 3) gets the event and lucky bag entries only.
        assertEquals(listOf(1, 2), types(list))

        // A tap comes well after any earlier one (the list ignores quick repeats).
        // Both entries and the listener's one tab take a finger at their middle; no words cross.
        val tab = dialog.mViewBinding!!.tabLayout.getTabAt(0)!!.view
        for (v in listOf(list.getChildAt(0), list.getChildAt(1), tab)) assertEquals("ok", reach(v))
        assertEquals(listOf<String>(), overlaps(dialog.mViewBinding!!.root))
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        fingerTap(list.findViewHolderForAdapterPosition(0)!!.itemView)

        // The event request is bound to this panel, which the tap closes at once (so its answer may never come back).
        assertTrue(awaitMain { !dialog.isShowing })
        backEnd.requestsTo("/room/event/findRoomEventId").forEach { assertEquals(777, FakeBackEnd.dataOf(it).get("roomUid").asInt) }
    }

    @Test
    fun anOwnerGetsTheWheelButNotWhileLudoRuns() {
        backEnd.start()
        val activity = launchMain()
        RoomStateManager.roomInfo = HttpManager.gson.fromJson("""{"uid":777,"roomId":5,"roleType":1,"hasLudo":true}""", RoomInfoEntity::class.java)

        val dialog = RoomSettingDialog(activity)
        PopupHelper.showPopupDefault(activity, dialog, 12)
        val list = dialog.mViewBinding!!.recyclerView
        assertTrue(awaitMain { list.findViewHolderForAdapterPosition(2) != null })
        // An owner (role 1) also gets the lucky wheel, right after the event and lucky bag entries.
        assertEquals(listOf(1, 2, 4), types(list))

        // A tap comes well after any earlier one (the list ignores quick repeats).
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        assertEquals("ok", reach(list.getChildAt(2)))
        fingerTap(list.findViewHolderForAdapterPosition(2)!!.itemView)

        assertTrue(awaitMain { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null })
        assertEquals(activity.getString(com.nw.nawa.voice.R.string.ludo_in_progress), org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)
    }

    @Test
    fun ludoOpensTheGamesListWithItsRuleAndRecords() {
        backEnd.answer("/ludo/game/record", ok("""[{"createTime":1700000000000,"joinGoldNum":500,"userList":[{"uid":1,"diffMoneyNum":900}]},
            |{"createTime":1700003600000,"joinGoldNum":100,"userList":[]}]""".trimMargin()))
        backEnd.answer("/ludo/game/room/list", ok("""[{"title":"Ludo with Sara","roomUid":55,"appNoStr":"5500","frontCover":""},
            |{"title":"Evening Ludo","roomUid":56,"appNoStr":"5600","frontCover":""}]""".trimMargin()))
        backEnd.start()
        val activity = launchMain()
        RoomStateManager.roomInfo = HttpManager.gson.fromJson("""{"uid":777,"roomId":5,"roleType":3,"ludoUrl":"http://localhost/ludo"}""", RoomInfoEntity::class.java)
        RoomStateManager.roomSettingConfig = HttpManager.gson.fromJson("""{"ludoSwitch":true}""", RoomSettingConfigEntity::class.java)

        val dialog = RoomSettingDialog(activity)
        PopupHelper.showPopupDefault(activity, dialog, 12)
        val list = dialog.mViewBinding!!.recyclerView
        // A listener gets the LUDO entry after the event and lucky bag ones.
        assertTrue(awaitMain { list.findViewHolderForAdapterPosition(2) != null })
        assertEquals(listOf(1, 2, 5), types(list))
        fingerTapLater(list.findViewHolderForAdapterPosition(2)!!.itemView)

        val decor = activity.window.decorView
        assertTrue(awaitMain { find(decor, LudoDialog::class.java)?.adapter?.items?.size == 2 })
        val ludo = find(decor, LudoDialog::class.java)!!
        assertEquals(listOf("Ludo with Sara", "Evening Ludo"), ludo.adapter.items.map { (it as LudoGameEntity).title })
        assertEquals(1, FakeBackEnd.dataOf(backEnd.requestsTo("/ludo/game/room/list").single()).get("pageNo").asInt)
        val games = ludo.mViewBinding!!.recyclerView
        assertTrue(awaitMain { games.findViewHolderForAdapterPosition(1) != null })
        // Each game's title lies over its "ID:" line, apart from the other rows' texts.
        assertEquals(listOf<String>(), overlaps(ludo.mViewBinding!!.root))

        // A finger on a game in another room asks whether to go there; Cancel closes the question.
        fingerTapLater(games.findViewHolderForAdapterPosition(0)!!.itemView)
        assertTrue(awaitMain { org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true })
        val question = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() as android.app.AlertDialog
        assertEquals(activity.getString(2131951737), org.robolectric.Shadows.shadowOf(question).title.toString())
        fingerTapLater(question.getButton(android.content.DialogInterface.BUTTON_NEGATIVE))
        assertTrue(awaitMain { !question.isShowing })

        // The records icon lists the records the back end sends, each game's time over its stake; their close closes them.
        fingerTapLater(ludo.mViewBinding!!.root.findViewById<android.view.View>(com.nw.nawa.voice.R.id.iv_ludo_record)!!)
        fun records() = find(decor, LudoRecordDialog::class.java)?.binding?.recyclerView?.adapter as app.adapter.BaseBindingAdapter?
        assertTrue(awaitMain { records()?.items?.size == 2 })
        assertEquals(listOf(500, 100), records()!!.items.map { (it as LudoRecordEntity).joinGoldNum })
        assertEquals(1, FakeBackEnd.dataOf(backEnd.requestsTo("/ludo/game/record").single()).get("pageNo").asInt)
        val recordsShown = find(decor, LudoRecordDialog::class.java)!!
        val recordList = recordsShown.binding!!.recyclerView
        assertTrue(awaitMain { recordList.findViewHolderForAdapterPosition(1) != null })
        assertEquals(listOf<String>(), overlaps(recordList))
        fingerTapLater(recordsShown.binding!!.closeButton)
        assertTrue(awaitMain { !recordsShown.isShowing })

        // The rule icon shows the game's rule.
        fingerTapLater(ludo.mViewBinding!!.root.findViewById<android.view.View>(com.nw.nawa.voice.R.id.iv_ludo_rule)!!)
        assertTrue(awaitMain { find(decor, LudoRuleDialog::class.java)?.isShowing == true })
        // Under the close the rules' picture shows (a placeholder); the close takes a finger and closes the rules.
        val rules = find(decor, LudoRuleDialog::class.java)!!
        val rule = rules.mViewBinding as app.binding.LudoRuleBinding
        val picture = rule.root.findViewById<android.widget.ImageView>(com.nw.nawa.voice.R.id.iv_image_avatar)!!
        assertTrue(picture.isShown && picture.width > 0 && picture.height > 0 && picture.drawable != null && picture.getGlobalVisibleRect(android.graphics.Rect()))
        assertEquals(listOf<String>(), overlaps(rule.root))
        fingerTapLater(rule.closeButton)
        assertTrue(awaitMain { !rules.isShowing })
    }

    @Test
    fun aRoomLevelUpdateKeepsTheOwnersOneGatherEntry() {
        backEnd.start()
        app.session.UserSession.saveLogin(com.nw.nawa.voice.business.login.bean.LoginEntity("a", "n", "r", "bearer", 7, "ticket-7", false))
        val activity = launchMain()
        // The user's own room, which has the gather privilege.
        RoomStateManager.roomInfo = HttpManager.gson.fromJson("""{"uid":7,"roomId":5,"roleType":1,"hasRoomGather":true}""", RoomInfoEntity::class.java)

        val dialog = RoomSettingDialog(activity)
        PopupHelper.showPopupDefault(activity, dialog, 12)
        val list = dialog.mViewBinding!!.recyclerView
        assertTrue(awaitMain { list.findViewHolderForAdapterPosition(2) != null })
        assertEquals(listOf(1, 2, 4, 3), types(list))

        // The room gains experience and keeps its gather privilege: the panel keeps its one gather entry.
        val update = HttpManager.gson.fromJson("""{"roomUid":7,"experience":10,"roomLevelInfo":{"privilege":{"hasRoomGather":true}}}""",
            com.nw.nawa.voice.manager.socketio.entity.RoomLevelUpdateEntity::class.java)
        com.jeremyliao.liveeventbus.LiveEventBus.get(com.nw.nawa.voice.manager.socketio.EventRoomLevelUpdate::class.java)
            .post(com.nw.nawa.voice.manager.socketio.EventRoomLevelUpdate(update))
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(listOf(1, 2, 4, 3), types(list))
    }

    private fun types(list: androidx.recyclerview.widget.RecyclerView) = list.adapter!!.let { a ->
        (0 until a.itemCount).map { ((a as app.adapter.BaseBindingAdapter).getItem(it) as RoomSettingPartyEntity).type }
    }
}
