package gift.board

import android.graphics.Rect
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.animation.GiftManager
import banner.BannerItemBinding
import com.nw.nawa.voice.business.gift.banner.entity.AgencyBannerEntity
import com.zhpan.bannerview.BannerViewPager
import app.room.callback.RoomStateManager
import app.session.UserSession
import app.util.ResourceUtils
import app.binding.PopupRoomCombListBinding
import app.topup.CombSelectDialog
import app.topup.TopUpDialog
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.gift.event.EventSendGiftSuccess
import com.nw.nawa.voice.global.EventShowTopUpDialog
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.AppTestSupport.runUntil
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.FakeBackEnd.Companion.dataOf
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
import com.nw.nawa.voice.support.GiftFlows
import com.nw.nawa.voice.support.GiftFlows.Companion.tap
import com.nw.nawa.voice.support.RoomPages
import com.nw.nawa.voice.support.RoomPages.Companion.find
import com.nw.nawa.voice.support.fingerTapLater
import com.nw.nawa.voice.support.contrastOn
import com.nw.nawa.voice.support.overlaps
import com.nw.nawa.voice.support.reach
import com.nw.nawa.voice.support.whoGets
import com.nw.nawa.voice.global.EventOpenTopUp
import app.binding.apply.RoomGiftOverlay
import app.ui.dialog.RelationGiftSelectDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Sending from the gift board in a room: the user picks a gift, a count (the count picker) and a receiver (the seat
 * row), and the footer's send button sends them to /gift/stream/send; the answer updates the wallet and tells the
 * room the gift went out, or, with too little gold, asks for a top-up of the shortfall. Every tab opens its gifts,
 * and the agency tab's banner shows the agency's top three of this week and the last. The lucky pool opens the
 * jackpot's web page with the app's language.
 */
@RunWith(RobolectricTestRunner::class)
class GiftBoardJobsTest {

    private val backEnd = FakeBackEnd()
    private val rooms = RoomPages(backEnd)
    private val gifts = GiftFlows(rooms)

    private fun box(v: View) = IntArray(2).also { v.getLocationInWindow(it) }.let { Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) }

    @After
    fun tearDown() {
        gifts.closeBoard()
        rooms.stop()
    }

    /** The board open with the type-2 tab's second gift (Car2, 99 gold), 10 of it and the owner on seat 0 picked. */
    private fun pickCarTimesTenForTheOwner(gold: Int): GiftBoardDialog {
        backEnd.answer("/purse/query", ok("""{"diamondNum":"0","goldNum":$gold,"redbeanNum":"0","uid":1001}"""))
        val board = gifts.openBoard()
        assertTrue("the wallet is loaded", awaitMain { UserSession.balance() == gold.toLong() })
        val list = board.mViewBinding!!.root.findViewById<RecyclerView>(R.id.gift_list_recycler)!!
        assertTrue(awaitMain { list.findViewHolderForAdapterPosition(1) != null })
        tap(list.findViewHolderForAdapterPosition(1)!!.itemView)
        assertEquals(202, GiftManager.defaultGift?.giftId)
        // The count picker (the toolbar's arrow): 10.
        fingerTapLater(board.mViewBinding!!.toolbarBinding.iconLeft!!)
        val decor = gifts.activity.window.decorView
        assertTrue(runUntil { find(decor, CombSelectDialog::class.java)?.isShow == true })
        val counts = (find(decor, CombSelectDialog::class.java)!!.mViewBinding as PopupRoomCombListBinding).recyclerView
        assertTrue("the counts show: ${counts.adapter?.itemCount} rows, ${counts.height} px",
            runUntil { counts.findViewHolderForAdapterPosition(1) != null })
        // It opens 5dp above the count it was opened at (the toolbar's right icon), across it, inside the window.
        val count = box(board.mViewBinding!!.toolbarBinding.iconRight!!)
        val picker = box(counts)
        assertEquals(count.top - ResourceUtils.dp2px(5f), picker.bottom)
        assertTrue("$picker across $count", picker.left < count.right && picker.right > count.left)
        assertTrue("$picker in the window", Rect(0, 0, decor.width, decor.height).contains(picker))
        // Its counts read on its own backdrop, not on the board behind.
        val ten = counts.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<android.widget.TextView>(R.id.comb_select_count)!!
        assertTrue(contrastOn(ten, find(decor, CombSelectDialog::class.java)!!) >= 4.5)
        fingerTapLater(counts.findViewHolderForAdapterPosition(1)!!.itemView)
        assertEquals(10, GiftManager.defaultGiftType)
        // The receiver: the owner in the seat row.
        val row = board.levelBinder!!.binding.binding as RecyclerView
        assertTrue(awaitMain { row.findViewHolderForAdapterPosition(0) != null })
        tap(row.findViewHolderForAdapterPosition(0)!!.itemView)
        assertTrue(RoomStateManager.findMemberByPosition(0)!!.isSelect)
        return board
    }

    @Test
    fun theSendButtonSendsThePickedGiftCountAndReceiverAndTheWalletPaysForIt() {
        backEnd.answer("/gift/stream/send", ok("""{"giftId":202,"giftNum":10,"uid":1001,"nick":"User 1001","customLevel":0,
            |"removeMyself":false,"hasSelf":false,"totalGoldNum":990,"targetUsers":[{"uid":777,"nick":"Owner"}],
            |"gift":{"giftId":202,"giftPurseAmount":0,"giftType":2,"goldCost":990}}""".trimMargin()))
        val sent = ArrayList<EventSendGiftSuccess>()
        val observer = Observer<EventSendGiftSuccess> { sent.add(it) }
        LiveEventBus.get(EventSendGiftSuccess::class.java).observeForever(observer)
        try {
            val board = pickCarTimesTenForTheOwner(gold = 5000)

            fingerTapLater(board.mViewBinding!!.footerBinding.ivSend)

            assertTrue(awaitMain { backEnd.requestsTo("/gift/stream/send").isNotEmpty() })
            val request = backEnd.requestsTo("/gift/stream/send").single()
            assertEquals("POST", request.method)
            val data = dataOf(request)
            assertEquals(777, data.get("roomUid").asInt)
            assertEquals(202, data.get("giftId").asInt)
            assertEquals(10, data.get("giftNum").asInt)
            assertEquals(2, data.get("giftType").asInt)
            assertEquals(listOf(777), data.getAsJsonArray("targetUids").map { it.asInt })
            assertTrue("the wallet pays for the gifts", awaitMain { UserSession.balance() == 4010L })
            assertTrue("the room hears the gift went out", awaitMain { sent.size == 1 })
            assertEquals(202, sent.single().data.giftId)
        } finally {
            LiveEventBus.get(EventSendGiftSuccess::class.java).removeObserver(observer)
        }
    }

    @Test
    fun theBoardsControlsSitApartAndItsTopUpOpensTheWallet() {
        val opened = ArrayList<EventOpenTopUp>()
        val observer = Observer<EventOpenTopUp> { opened.add(it) }
        LiveEventBus.get(EventOpenTopUp::class.java).observeForever(observer)
        try {
            val board = gifts.openBoard()
            val b = board.mViewBinding!!
            val list = b.root.findViewById<RecyclerView>(R.id.gift_list_recycler)!!
            assertTrue(awaitMain { list.findViewHolderForAdapterPosition(1) != null })
            val tabs = b.footerBinding.tabLayout!!
            val controls = listOf(tabs.getTabAt(0)!!.view, tabs.getTabAt(1)!!.view,
                list.findViewHolderForAdapterPosition(0)!!.itemView, list.findViewHolderForAdapterPosition(1)!!.itemView,
                b.rightPanel.flag as View, b.toolbarBinding.frame, b.toolbarBinding.badge, b.toolbarBinding.iconLeft,
                b.toolbarBinding.iconRight, b.footerBinding.ivSend, (b.leftPanel.binding as RoomGiftOverlay).flag as View)
            assertEquals(controls.map { "ok" }, controls.map { reach(it) })
            // The experience row's icon lies in its +EXP button: a finger on it reaches the button.
            val exp = b.leftPanel.binding as RoomGiftOverlay
            val icon = exp.holder as View
            val at = IntArray(2).also { icon.getLocationInWindow(it) }
            assertSame(exp.flag, whoGets(icon.rootView, at[0] + icon.width / 2f, at[1] + icon.height / 2f))
            // The tab titles, the gift names, the balance, the EXP hint and "Select none" each in its own place.
            assertEquals(emptyList<String>(), overlaps(b.root))

            fingerTapLater(b.toolbarBinding.frame)

            assertEquals(listOf(EventOpenTopUp(false)), opened)
        } finally {
            LiveEventBus.get(EventOpenTopUp::class.java).removeObserver(observer)
        }
    }

    @Test
    fun theRelationCardTheCpCardAndTheSearchTabsSlotsAreReachable() {
        val board = gifts.openBoard()
        val left = board.mViewBinding!!.leftPanel
        gifts.openTab(board, 24)
        assertEquals("ok", reach((left.header as app.binding.BadgeBinding2).blconstraintLayout1998!!))
        assertEquals(emptyList<String>(), overlaps(board.mViewBinding!!.root))
        gifts.openTab(board, 23)
        val slot = board.mViewBinding!!.footerBinding.viewPager24012!!.findViewById<View>(R.id.item1_root)
        assertTrue(runUntil { slot?.isShown == true })
        assertEquals("ok", reach(slot!!))
        gifts.openTab(board, 26)
        val card = (left.extra as databinding.SpecialRelationBinding).cardLayout as View

        fingerTapLater(card)

        val decor = gifts.activity.window.decorView
        assertTrue("the relation gifts open", runUntil { find(decor, RelationGiftSelectDialog::class.java)?.isShow == true })
        // They open 10dp below the card, inside the window.
        val list = box(find(decor, RelationGiftSelectDialog::class.java)!!.getPopupContentView()!!)
        assertEquals(box(card).bottom + ResourceUtils.dp2px(10f), list.top)
        assertTrue("$list in the window", Rect(0, 0, decor.width, decor.height).contains(list))
    }

    @Test
    fun theLevelGiftsPanelShowsItsLevelsApartAndItsIconOpensTheUpgradePageAtFourFifthsOfTheScreen() {
        backEnd.answer("/room/gift/upgrade/progress", ok("""{"giftId":2801,"experience":10,"giftLevelInfo":{"level":1,"needMax":100},
            |"nextGiftLevelInfo":{"level":2,"needMax":200}}""".trimMargin()))
        val board = gifts.openBoard(byFinger = true)
        gifts.openTab(board, 28)
        val panel = board.mViewBinding!!.leftPanel.flag as app.binding.BadgeBinding2
        assertTrue("the picked gift's level shows", runUntil { panel.text3664!!.text.toString() == "10/100" })
        assertEquals(listOf("Lv.1", "Lv.2", "Level up"), listOf(panel.text3564!!, panel.text3567!!, panel.text3798!!).map { it.text.toString() })
        assertEquals(emptyList<String>(), overlaps(board.mViewBinding!!.root))

        fingerTapLater(panel.image2307!!)

        val decor = gifts.activity.window.decorView
        assertTrue("the upgrade page opens", runUntil { find(decor, app.common.dialog.WebPopupDialog::class.java)?.isShow == true })
        val web = find(find(decor, app.common.dialog.WebPopupDialog::class.java)!!, android.webkit.WebView::class.java)!!
        val loaded = org.robolectric.Shadows.shadowOf(web).lastLoadedUrl
        assertTrue(loaded, Regex("http://[^#?]+/#/upgradeGift\\?from=2&lang=[^&?]+").matches(loaded))
        // EventShowWebDialog's height by default, 80% of the screen, at the window's bottom. Robolectric's stand-in for the
        // WebView's engine keeps its frame at 0x0, so the size layout gives it is read, and its frame's place.
        val height = (app.util.ResourceUtils.getScreenHeight() * 0.8f).toInt()
        val page = web.parent as View
        assertTrue("the page has its height", runUntil {
            web.measuredHeight == height && web.measuredWidth == decor.width && page.height == height &&
                IntArray(2).also { page.getLocationInWindow(it) }[1] == decor.height - height
        })
    }

    @Test
    fun withTooLittleGoldTheSendAsksForATopUpOfTheShortfall() {
        backEnd.answer("/gift/stream/send") { """{"code":2103,"msg":"Not enough coins","data":null}""" }
        val topUps = ArrayList<EventShowTopUpDialog>()
        val observer = Observer<EventShowTopUpDialog> { topUps.add(it) }
        LiveEventBus.get(EventShowTopUpDialog::class.java).observeForever(observer)
        try {
            val board = pickCarTimesTenForTheOwner(gold = 500)

            fingerTapLater(board.mViewBinding!!.footerBinding.ivSend)

            assertTrue("the top-up is asked for", awaitMain { topUps.isNotEmpty() })
            // 10 cars of 99 gold for one receiver, 500 gold in the wallet.
            assertEquals(EventShowTopUpDialog(true, 490), topUps.last())
            assertEquals(500L, UserSession.balance())
            // The main page opens the top-up with the shortfall.
            val decor = gifts.activity.window.decorView
            assertTrue("the top-up opens", awaitMain { find(decor, TopUpDialog::class.java)?.isShow == true })
            assertEquals(490L, find(decor, TopUpDialog::class.java)!!.balance)
            // Its line tells the coins still missing, beside the wallet's 500.
            val topUp = find(decor, TopUpDialog::class.java)!!.mViewBinding!!
            assertTrue(topUp.tvBalance.isShown)
            assertEquals(listOf("Your balance is not enough", "You need 490 more coins"), listOf(topUp.tvTip.text.toString(), topUp.tvBalance.text.toString()))
            assertEquals("500", topUp.tvDiamonds.text.toString())
        } finally {
            LiveEventBus.get(EventShowTopUpDialog::class.java).removeObserver(observer)
        }
    }

    @Test
    fun everyTabOpensItsGiftsWithItsOwnFirstGiftPicked() {
        val board = gifts.openBoard()
        val pager = board.mViewBinding!!.footerBinding.viewPager24012 as ViewPager2
        val tabs = board.mViewBinding!!.footerBinding.tabLayout!!
        for (index in (0 until tabs.tabCount).reversed()) {
            val type = tabs.getTabAt(index)!!.tag as Int

            gifts.openTab(board, type)

            assertEquals(index, pager.currentItem)
            assertTrue("tab $type shows its page", runUntil { pager.findViewById<View>(R.id.gift_list_recycler) != null || type == 23 })
            assertTrue("tab $type picks its own gift, not ${GiftManager.defaultGift?.giftId}",
                runUntil { GiftManager.defaultGift?.giftId == type * 100 + 1 })
        }
    }

    @Test
    fun theType23TabReachedAgainStraightFromTheAgencyTabPicksItsFirstGift() {
        val board = gifts.openBoard()
        // The second time its page is bound again, its holder keeping the first bind's search watcher.
        for (type in listOf(32, 23, 2, 32, 23)) {
            gifts.openTab(board, type)
            assertTrue("tab $type picks its first gift, not ${GiftManager.defaultGift?.giftId}",
                runUntil { GiftManager.defaultGift?.giftId == type * 100 + 1 })
        }
    }

    @Test
    fun theAgencyTabsBannerShowsTheAgencysTopThreeOfThisWeekAndTheLast() {
        backEnd.answer("/room/gift/laborUnion/detail", ok("""{"top3List":[{"uid":5,"avatar":"","topNum":1}],"lastTop3List":[{"uid":6,"avatar":"","topNum":1}]}"""))
        val board = gifts.openBoard()

        gifts.openTab(board, 32)

        assertTrue(runUntil { backEnd.requestsTo("/room/gift/laborUnion/detail").isNotEmpty() })
        val holder = board.bannerHolder!!
        assertTrue("the banner is filled", runUntil { holder.pending.size == 2 })
        assertEquals(listOf(5, 6), holder.pending.map { (it as AgencyBannerEntity).listAvatar!!.single().uid })
        val pager = (holder.api.itemBinding as BannerItemBinding).pager as BannerViewPager<*>
        assertEquals(View.VISIBLE, (pager.parent as View).visibility)
        val pages = pager.viewPager.getChildAt(0) as RecyclerView
        assertTrue("its pages show", runUntil { pages.findViewHolderForAdapterPosition(0) != null })
        assertEquals(3201, dataOf(backEnd.requestsTo("/room/gift/laborUnion/detail").last()).get("giftId").asInt)
    }

    @Test
    fun theLuckyPoolOpensTheJackpotPageWithTheLanguage() {
        val board = gifts.openBoard()

        tap((board.mViewBinding!!.contentBinding.rankItemBinding as app.binding.RankItemBinding2).rootView)

        val decor = gifts.activity.window.decorView
        assertTrue(runUntil { find(decor, app.common.dialog.WebPopupDialog::class.java) != null })
        val web = find(find(decor, app.common.dialog.WebPopupDialog::class.java)!!, android.webkit.WebView::class.java)!!
        val loaded = org.robolectric.Shadows.shadowOf(web).lastLoadedUrl
        assertTrue(loaded, Regex("http://[^#?]+/#/luckyJackpot\\?lang=[^&?]+").matches(loaded))
    }
}
