package com.nw.nawa.voice.support

import android.os.Looper
import android.view.View
import app.animation.GiftManager
import app.animation.QueuedDialogLauncher
import app.gift2.GiftVersionSaver
import app.objectbox.DbCallable
import com.nw.nawa.voice.business.main.MainActivity
import com.nw.nawa.voice.database.entity.GiftVersionDBEntity
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.AppTestSupport.idleMain
import com.nw.nawa.voice.support.AppTestSupport.runUntil
import com.nw.nawa.voice.support.FakeBackEnd.Companion.dataOf
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
import db.DBManager
import gift.board.GiftBoardDialog
import io.objectbox.BoxStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.ThreadPoolExecutor

/**
 * The gift board as the gift tests reach it: every gift type answers two gifts ("Rose<type>" for 10 gold, id
 * <type>01, and "Car<type>" for 99, id <type>02) and the counts 1 and 10, the start loads them, and the gift
 * button of user 777's room (777 on its first seat) opens the board. [rooms] is started here; stop it after.
 */
class GiftFlows(val rooms: RoomPages) {
    private val backEnd get() = rooms.backEnd
    lateinit var activity: MainActivity
    lateinit var giftButton: View

    private fun storedVersions() = (DBManager.open().n(DbCallable(0, GiftVersionSaver.lazyInstance.value)) as List<*>)
        .associate { (it as GiftVersionDBEntity).giftType to it.giftVersion }

    /**
     * Signs in, waits until the start has loaded every gift type, enters the room and opens its gift board ([byFinger]:
     * the gift button tapped by a finger, with no first-entry swipe guide over the room).
     */
    fun openBoard(byFinger: Boolean = false): GiftBoardDialog {
        backEnd.answer("/room/gift/panel") { request ->
            val t = dataOf(request).get("giftType").asInt
            ok("""{"giftPanelList":[{"giftId":${t}01,"giftType":$t,"giftName":"Rose$t","goldPrice":10,"userGiftPurseNum":0},""" +
                """{"giftId":${t}02,"giftType":$t,"giftName":"Car$t","goldPrice":99,"userGiftPurseNum":0}],"giftVersion":"1","giftNumList":[1,10]}""")
        }
        backEnd.answer("/room/gift/sendInfo", ok("""{"blockLuckyGift":false,"sendSelf":false}"""))
        // Earlier test classes leave their gifts and stored versions; the start would then replace the lists under an
        // open board.
        GiftManager.giftPanelCache.clear()
        GiftVersionSaver.lazyInstance.value.refresh(null)
        GiftManager.sortMode = 0
        GiftManager.defaultGiftType = 0
        rooms.start()
        if (byFinger) prefs.PreferenceStore.store().edit().putBoolean("IS_FIRST_ENTER_ROOM", false).commit()
        activity = rooms.signedIn()
        val types = GiftManager.giftTypes.map { it.first }
        assertTrue("the start loads the gifts", runUntil {
            GiftManager.giftPanelCache.keys == types.toSet() &&
                storedVersions() == types.associate { it.toString() to "1" } &&
                (BoxStore.q as ThreadPoolExecutor).activeCount == 0
        })
        val roomPage = rooms.enter(activity, RoomPages.room(owner = 777, roleType = 0))
        giftButton = roomPage.binding!!.drawer.fifthView as View
        if (byFinger) fingerTapLater(giftButton) else giftButton.performClick()
        assertTrue("the board shows", awaitMain { QueuedDialogLauncher.currentDialog?.isShow == true })
        val board = QueuedDialogLauncher.currentDialog!!
        assertTrue(awaitMain { board.mViewBinding!!.footerBinding.tabLayout!!.tabCount == types.size })
        return board
    }

    /** The board's tab of gift type [type] is tapped. */
    fun openTab(board: GiftBoardDialog, type: Int) {
        val tabs = board.mViewBinding!!.footerBinding.tabLayout!!
        tap((0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.single { it.tag == type }.view)
        assertEquals(type, GiftManager.currentGiftType)
    }

    /** Clears what the board leaves in the shared gift state. */
    fun closeBoard() {
        QueuedDialogLauncher.currentDialog?.dismiss()
        QueuedDialogLauncher.currentDialog = null
        GiftManager.giftPanelCache.clear()
    }

    companion object {
        /** A tap comes well after any earlier one (the app ignores quick repeats). */
        fun tap(view: View) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            view.performClick()
            idleMain()
        }
    }
}
