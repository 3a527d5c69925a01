package app.ui.dialog

import android.os.Looper
import android.view.View
import app.animation.GiftManager
import app.animation.QueuedDialogLauncher
import app.binding.BadgeBinding2
import app.gift2.GiftVersionSaver
import app.objectbox.DbCallable
import com.nw.nawa.voice.business.main.MainActivity
import com.nw.nawa.voice.database.entity.GiftVersionDBEntity
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.AppTestSupport.idleMain
import com.nw.nawa.voice.support.AppTestSupport.runUntil
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.FakeBackEnd.Companion.dataOf
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
import com.nw.nawa.voice.support.RoomPages
import com.nw.nawa.voice.support.RoomPages.Companion.find
import databinding.SpecialRelationBinding
import db.DBManager
import gift.board.GiftBoardDialog
import io.objectbox.BoxStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.ThreadPoolExecutor

/**
 * The gift board's relation cards: the couple card (gift type 24's panel) opens the list of the user's couples, the
 * special relation card (type 26's panel) the list of the user's special relations; a pick closes the list and the
 * board loads the picked relation.
 */
@RunWith(RobolectricTestRunner::class)
class GiftRelationSelectDialogsTest {

    private val backEnd = FakeBackEnd()
    private val rooms = RoomPages(backEnd)
    private lateinit var activity: MainActivity

    @After
    fun tearDown() {
        QueuedDialogLauncher.currentDialog?.dismiss()
        QueuedDialogLauncher.currentDialog = null
        GiftManager.giftPanelCache.clear()
        GiftManager.relationId = 0
        GiftManager.panelState = 2
        rooms.stop()
    }

    private fun storedVersions() = (DBManager.open().n(DbCallable(0, GiftVersionSaver.lazyInstance.value)) as List<*>)
        .associate { (it as GiftVersionDBEntity).giftType to it.giftVersion }

    /** A tap comes well after any earlier one (the app ignores quick repeats). */
    private fun tap(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        view.performClick()
        idleMain()
    }

    /** The gift board opened by the gift button of user 777's room, on the tab of gift type [type]. */
    private fun openBoardOnTab(type: Int): GiftBoardDialog {
        backEnd.answer("/room/gift/panel") { request ->
            val t = dataOf(request).get("giftType").asInt
            ok("""{"giftPanelList":[{"giftId":${t}01,"giftType":$t,"giftName":"Rose$t","goldPrice":10,"userGiftPurseNum":0}],"giftVersion":"1","giftNumList":[1,10]}""")
        }
        backEnd.answer("/room/gift/sendInfo", ok("""{"blockLuckyGift":false,"sendSelf":false}"""))
        GiftManager.giftPanelCache.clear()
        GiftVersionSaver.lazyInstance.value.refresh(null)
        GiftManager.sortMode = 0
        GiftManager.defaultGiftType = 0
        rooms.start()
        activity = rooms.signedIn()
        val types = GiftManager.giftTypes.map { it.first }
        assertTrue("the start loads the gifts", runUntil {
            GiftManager.giftPanelCache.keys == types.toSet() &&
                storedVersions() == types.associate { it.toString() to "1" } &&
                (BoxStore.q as ThreadPoolExecutor).activeCount == 0
        })
        val roomPage = rooms.enter(activity, RoomPages.room(owner = 777, roleType = 0))
        (roomPage.binding!!.drawer.fifthView as View).performClick()
        assertTrue("the board shows", awaitMain { QueuedDialogLauncher.currentDialog?.isShow == true })
        val board = QueuedDialogLauncher.currentDialog!!
        val tabs = board.mViewBinding!!.footerBinding.tabLayout!!
        assertTrue(awaitMain { tabs.tabCount == types.size })
        tap((0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.single { it.tag == type }.view)
        assertEquals(type, GiftManager.currentGiftType)
        return board
    }

    @Test
    fun theCoupleCardListsTheUsersCouplesAndAPickLoadsThatCoupleOnTheBoard() {
        backEnd.answer("/relation/getPanelTopRelation", ok("""{"relationId":55,"relationType":0,"curLevelValue":10,"nextLevelNeedValue":100,"curRelationLevel":1,"nextRelationLevel":2}"""))
        backEnd.answer("/relation/getPanelRelationList", ok("""[{"relationId":55,"relationType":0,"leftAvatar":"","rightAvatar":""},{"relationId":56,"relationType":0,"leftAvatar":"","rightAvatar":""}]"""))
        backEnd.answer("/relation/getPanelRelationById", ok("""{"relationId":56,"relationType":0,"curLevelValue":30,"nextLevelNeedValue":300,"curRelationLevel":3,"nextRelationLevel":4}"""))
        val board = openBoardOnTab(24)
        // The board shows the user's first couple.
        assertTrue(awaitMain { GiftManager.relationId == 55 })

        tap((board.mViewBinding!!.leftPanel.header as BadgeBinding2).blconstraintLayout1998)

        val decor = activity.window.decorView
        assertTrue("the couple list shows", awaitMain { find(decor, CpGiftSelectDialog::class.java)?.isShow == true })
        val picker = find(decor, CpGiftSelectDialog::class.java)!!
        val list = picker.mViewBinding!!.recyclerView
        assertTrue("both couples show", awaitMain { list.adapter?.itemCount == 2 && list.findViewHolderForAdapterPosition(1) != null })
        assertEquals(0, dataOf(backEnd.requestsTo("/relation/getPanelRelationList").single()).get("relationType").asInt)

        tap(list.findViewHolderForAdapterPosition(1)!!.itemView)

        assertTrue("a pick closes the list", awaitMain { !picker.isShow })
        assertTrue(awaitMain { backEnd.requestsTo("/relation/getPanelRelationById").isNotEmpty() })
        assertEquals(56, dataOf(backEnd.requestsTo("/relation/getPanelRelationById").single()).get("relationId").asInt)
        assertTrue("the board shows the picked couple", awaitMain { GiftManager.relationId == 56 })
    }

    @Test
    fun theSpecialRelationCardListsTheFirstPageAndAPickLoadsThatRelationOnTheBoard() {
        backEnd.answer("/relation/getPanelSpecialRelationList", ok("""[{"relationId":71,"relationType":3,"leftAvatar":"","rightAvatar":""},{"relationId":72,"relationType":4,"leftAvatar":"","rightAvatar":""}]"""))
        backEnd.answer("/relation/getPanelSpecialRelationById", ok("""{"relationId":72,"relationType":4}"""))
        val board = openBoardOnTab(26)

        tap((board.mViewBinding!!.leftPanel.extra as SpecialRelationBinding).cardLayout)

        val decor = activity.window.decorView
        assertTrue("the relation list shows", awaitMain { find(decor, RelationGiftSelectDialog::class.java)?.isShow == true })
        val picker = find(decor, RelationGiftSelectDialog::class.java)!!
        val list = picker.mViewBinding!!.recyclerView
        assertTrue("both relations show", awaitMain { list.adapter?.itemCount == 2 && list.findViewHolderForAdapterPosition(1) != null })
        val page = dataOf(backEnd.requestsTo("/relation/getPanelSpecialRelationList").single())
        assertEquals(listOf(1, 20), listOf(page.get("pageNo").asInt, page.get("pageSize").asInt))

        tap(list.findViewHolderForAdapterPosition(1)!!.itemView)

        assertTrue("a pick closes the list", awaitMain { !picker.isShow })
        assertEquals(72, GiftManager.panelState)
        assertTrue(awaitMain { backEnd.requestsTo("/relation/getPanelSpecialRelationById").isNotEmpty() })
        assertEquals(72, dataOf(backEnd.requestsTo("/relation/getPanelSpecialRelationById").single()).get("relationId").asInt)
    }
}
