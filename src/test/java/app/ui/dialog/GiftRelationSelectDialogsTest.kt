package app.ui.dialog

import app.animation.GiftManager
import app.binding.BadgeBinding2
import com.nw.nawa.voice.business.main.MainActivity
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.AppTestSupport.runUntil
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.FakeBackEnd.Companion.dataOf
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
import com.nw.nawa.voice.support.GiftFlows
import com.nw.nawa.voice.support.GiftFlows.Companion.tap
import com.nw.nawa.voice.support.RoomPages
import com.nw.nawa.voice.support.RoomPages.Companion.find
import com.nw.nawa.voice.support.backdropOf
import com.nw.nawa.voice.support.reach
import android.graphics.Rect
import android.view.View
import app.util.ResourceUtils
import com.nw.nawa.voice.R
import databinding.SpecialRelationBinding
import gift.board.GiftBoardDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The gift board's relation cards: the couple card (gift type 24's panel) opens the list of the user's couples, the
 * special relation card (type 26's panel) the list of the user's special relations; a pick closes the list and the
 * board loads the picked relation.
 */
@RunWith(RobolectricTestRunner::class)
class GiftRelationSelectDialogsTest {

    private val backEnd = FakeBackEnd()
    private val rooms = RoomPages(backEnd)
    private val gifts = GiftFlows(rooms)
    private lateinit var activity: MainActivity

    @After
    fun tearDown() {
        gifts.closeBoard()
        GiftManager.relationId = 0
        GiftManager.panelState = 2
        rooms.stop()
    }

    private fun box(v: View) = IntArray(2).also { v.getLocationInWindow(it) }.let { Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) }

    /** A picker's row: on the picker's own backdrop, its left avatar, icon and right avatar side by side, tall enough for a finger. */
    private fun checkRow(row: View, picker: View) {
        assertTrue("a backdrop behind the rows", backdropOf(row, picker) != null)
        val (left, icon, right) = listOf(R.id.iv_left_avatar, R.id.iv_icon, R.id.iv_right_avatar).map { box(row.findViewById<View>(it)!!) }
        assertTrue("$left $icon $right side by side", !left.isEmpty && !icon.isEmpty && !right.isEmpty &&
            left.right <= icon.left && icon.right <= right.left && listOf(icon, right).all { Math.abs(it.exactCenterY() - left.exactCenterY()) <= 1 })
        assertTrue("a row of ${row.height} px", row.height >= ResourceUtils.dp2px(48f))
        assertEquals("ok", reach(row))
    }

    /** The gift board opened by the gift button of user 777's room, on the tab of gift type [type]. */
    private fun openBoardOnTab(type: Int): GiftBoardDialog {
        val board = gifts.openBoard()
        activity = gifts.activity
        gifts.openTab(board, type)
        return board
    }

    @Test
    fun theCoupleCardListsTheUsersCouplesAndAPickLoadsThatCoupleOnTheBoard() {
        backEnd.answer("/relation/getPanelTopRelation", ok("""{"relationId":55,"relationType":0,"curLevelValue":10,"nextLevelNeedValue":100,"curRelationLevel":1,"nextRelationLevel":2}"""))
        backEnd.answer("/relation/getPanelRelationList", ok("""[{"relationId":55,"relationType":0,"leftAvatar":"","rightAvatar":""},{"relationId":56,"relationType":0,"leftAvatar":"","rightAvatar":""}]"""))
        backEnd.answer("/relation/getPanelRelationById", ok("""{"relationId":56,"relationType":0,"curLevelValue":30,"nextLevelNeedValue":300,"curRelationLevel":3,"nextRelationLevel":4}"""))
        val board = openBoardOnTab(24)
        // The couple tab shows the couple card, with the user's first couple.
        val card = (board.mViewBinding!!.leftPanel.header as BadgeBinding2)
        assertTrue("the couple card shows", runUntil { card.root.isShown })
        assertTrue(awaitMain { GiftManager.relationId == 55 })

        tap((board.mViewBinding!!.leftPanel.header as BadgeBinding2).blconstraintLayout1998)

        val decor = activity.window.decorView
        assertTrue("the couple list shows", awaitMain { find(decor, CpGiftSelectDialog::class.java)?.isShow == true })
        val picker = find(decor, CpGiftSelectDialog::class.java)!!
        val list = picker.mViewBinding!!.recyclerView
        assertTrue("both couples show", awaitMain { list.adapter?.itemCount == 2 && list.findViewHolderForAdapterPosition(1) != null })
        assertEquals(0, dataOf(backEnd.requestsTo("/relation/getPanelRelationList").single()).get("relationType").asInt)
        checkRow(list.findViewHolderForAdapterPosition(1)!!.itemView, picker)

        tap(list.findViewHolderForAdapterPosition(1)!!.itemView)

        assertTrue("a pick closes the list", awaitMain { !picker.isShow })
        assertTrue(awaitMain { backEnd.requestsTo("/relation/getPanelRelationById").isNotEmpty() })
        assertEquals(56, dataOf(backEnd.requestsTo("/relation/getPanelRelationById").single()).get("relationId").asInt)
        assertTrue("the board shows the picked couple", awaitMain { GiftManager.relationId == 56 })
    }

    /** At 360x640 the list (two rows) opens 10dp below its card. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun theSpecialRelationCardListsTheFirstPageAndAPickLoadsThatRelationOnTheBoard() {
        backEnd.answer("/relation/getPanelSpecialRelationList", ok("""[{"relationId":92,"relationType":3,"leftAvatar":"","rightAvatar":""},{"relationId":93,"relationType":4,"leftAvatar":"","rightAvatar":""}]"""))
        backEnd.answer("/relation/getPanelSpecialRelationById", ok("""{"relationId":93,"relationType":4}"""))
        val board = openBoardOnTab(26)
        // The relation tab shows the relation card (and not the couple card).
        val card = board.mViewBinding!!.leftPanel.extra as SpecialRelationBinding
        assertTrue("the relation card shows", runUntil { card.root.isShown })
        assertEquals(false, (board.mViewBinding!!.leftPanel.header as BadgeBinding2).root.isShown)

        tap((board.mViewBinding!!.leftPanel.extra as SpecialRelationBinding).cardLayout)

        val decor = activity.window.decorView
        assertTrue("the relation list shows", awaitMain { find(decor, RelationGiftSelectDialog::class.java)?.isShow == true })
        val picker = find(decor, RelationGiftSelectDialog::class.java)!!
        val list = picker.mViewBinding!!.recyclerView
        assertTrue("both relations show", awaitMain { list.adapter?.itemCount == 2 && list.findViewHolderForAdapterPosition(1) != null })
        val page = dataOf(backEnd.requestsTo("/relation/getPanelSpecialRelationList").single())
        assertEquals(listOf(1, 20), listOf(page.get("pageNo").asInt, page.get("pageSize").asInt))
        assertEquals(box(card.cardLayout as View).bottom + ResourceUtils.dp2px(10f), box(picker.getPopupContentView()!!).top)
        checkRow(list.findViewHolderForAdapterPosition(1)!!.itemView, picker)

        tap(list.findViewHolderForAdapterPosition(1)!!.itemView)

        assertTrue("a pick closes the list", awaitMain { !picker.isShow })
        assertEquals(93, GiftManager.panelState)
        assertTrue(awaitMain { backEnd.requestsTo("/relation/getPanelSpecialRelationById").isNotEmpty() })
        assertEquals(93, dataOf(backEnd.requestsTo("/relation/getPanelSpecialRelationById").single()).get("relationId").asInt)
    }
}
