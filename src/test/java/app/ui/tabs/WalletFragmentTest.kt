package app.ui.tabs

import com.nw.nawa.voice.business.login.bean.LoginEntity
import android.widget.TextView
import app.bill.BillFragment
import app.main.MainFragment
import app.session.UserSession
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.profile.entity.UserInfoEntity
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.AppTestSupport.idleMain
import com.nw.nawa.voice.support.AppTestSupport.launchMain
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
import fragments.FragmentFinder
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

/** The "me" tab's wallet entry opens the wallet: one tab per kind of balance the user has; "more" opens the bill. */
@RunWith(RobolectricTestRunner::class)
class WalletFragmentTest {
    private val backEnd = FakeBackEnd()

    /** The wallet set here is static and outlives the test: a later test of the same uid would read its balance. */
    @After
    fun tearDown() {
        backEnd.shutdown()
        UserSession.currentWalletEntity = null
    }

    private fun openWallet(user: UserInfoEntity, json: String): WalletFragment {
        // As the real back end: the user's own data, which the app asks for again as pages open.
        backEnd.answer("/user/getUserInfo", ok(json))
        UserSession.saveLogin(LoginEntity("a", "n", "r", "bearer", 1001, "ticket-1001", false))
        backEnd.start()
        val activity = launchMain()
        UserSession.update(user)
        // Signed in, the launcher shows the main page.
        assertTrue(awaitMain { FragmentFinder.getTopFragment(activity.supportFragmentManager, 0) is MainFragment })
        idleMain()
        // A finger on the "me" tab, then on its wallet entry.
        val main = activity.findFragment(MainFragment::class.java)!!
        assertEquals("ok", reach(main.binding!!.meTab.root))
        fingerTap(main.binding!!.meTab.root)
        assertTrue(com.nw.nawa.voice.support.AppTestSupport.runUntil { main.meFragment?.binding != null })
        fingerTapLater(main.meFragment!!.binding!!.walletEntry)
        assertTrue(awaitMain { FragmentFinder.getTopFragment(activity.supportFragmentManager, 0) is WalletFragment })
        return FragmentFinder.getTopFragment(activity.supportFragmentManager, 0) as WalletFragment
    }

    private fun tabNames(page: WalletFragment): List<String> {
        val tabs = page.binding!!.tabLayout
        return (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.tv_tab_title)?.text.toString() }
    }

    @Test
    fun aPlainUsersWalletShowsCoinsAndDiamondsAndMoreOpensTheBill() {
        backEnd.answer("/chargeprod/list", ok("""[{"changeGoldNum":1000,"chargeProdId":"coin_1000","money":0.99},{"changeGoldNum":5500,"chargeProdId":"coin_5500","money":4.99}]"""))
        backEnd.answer("/index/bannerByType", ok("""[{"bannerPic":"","skipType":0,"skipUri":""}]"""))
        backEnd.answer("/purse/query", ok("""{"diamondNum":"0","goldNum":2500,"redbeanNum":"0","uid":1001}"""))
        // A user who may top up through an agent: the coins page shows that row too.
        val page = openWallet(UserInfoEntity(uid = 1001, nick = "Me", isReplaceCharge = true), """{"uid":1001,"nick":"Me","isReplaceCharge":true}""")
        val activity = page.requireActivity()
        assertEquals(listOf(activity.getString(R.string.wallet_tab_coins), activity.getString(R.string.wallet_tab_diamonds)), tabNames(page))
        assertEquals(2, page.binding!!.viewPager.adapter!!.itemCount)
        // The coins page shows the balance, the banner and the packs of /chargeprod/list; the bar's buttons, the tabs,
        // the billing link, a pack and the agent row take a finger, and no texts cover each other.
        val pages = page.binding!!.viewPager.getChildAt(0) as androidx.recyclerview.widget.RecyclerView
        fun coins() = (pages.findViewHolderForAdapterPosition(0) as app.home.delegate.BannerHeaderViewHolder?)?.binding
        fun packs() = coins()?.flag as androidx.recyclerview.widget.RecyclerView?
        assertTrue(awaitMain { (packs()?.adapter?.itemCount ?: 0) == 2 && packs()?.findViewHolderForAdapterPosition(1) != null })
        assertTrue(awaitMain { (coins()!!.header as TextView).text.toString() == "2500" && (coins()!!.extra as android.view.View).isShown })
        idleMain()
        val views = page.binding!!
        val coins = coins()!!
        assertTrue((coins.extra as android.view.View).height > 0)
        val pack = packs()!!.findViewHolderForAdapterPosition(1)!!.itemView
        for (control in listOf(views.ivBack, views.ivMore, views.tabLayout.getTabAt(0)!!.view, views.tabLayout.getTabAt(1)!!.view,
                coins.binding as android.view.View, pack, coins.queue as android.view.View))
            assertEquals("ok", reach(control))
        assertTrue(com.nw.nawa.voice.support.RoomEffects.shownTexts(packs()!!).containsAll(listOf("5500", "4.99$")))
        assertEquals(listOf<String>(), overlaps(views.root))

        // A pack starts its purchase: the billing stand-in has no service, so the app logs the product unpaid.
        org.robolectric.shadows.ShadowLog.clear()
        fingerTap(pack)
        assertTrue(org.robolectric.shadows.ShadowLog.getLogsForTag("GPayManager").map { it.msg }.toString(),
            org.robolectric.shadows.ShadowLog.getLogsForTag("GPayManager").any { it.msg.contains("launchPay") && it.msg.contains("product=coin_5500") })

        fingerTapLater(page.binding!!.ivMore)
        assertTrue(awaitMain { FragmentFinder.getTopFragment(activity.supportFragmentManager, 0) is BillFragment })
        // The bill page's tabs: the coin bills and the diamond bills.
        val bills = (FragmentFinder.getTopFragment(activity.supportFragmentManager, 0) as BillFragment).binding!!.tabLayout
        assertEquals(listOf("Coins", "Diamonds"), (0 until bills.tabCount).map { bills.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.tv_tab_title)!!.text.toString() })
    }

    @Test
    fun anAnchorOnSalaryType2GetsTheIncomeTabInsteadOfDiamonds() {
        backEnd.answer("/purse/query", ok("""{"diamondNum":"0","goldNum":0,"redbeanNum":"75","uid":1001}"""))
        val page = openWallet(UserInfoEntity(uid = 1001, nick = "Me", isAnchorUser = true, salaryType = 2), """{"uid":1001,"nick":"Me","isAnchorUser":true,"salaryType":2}""")
        val tabs = page.binding!!.tabLayout
        assertEquals(listOf(0, 2), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.tag })
        assertEquals(page.getString(R.string.income), tabNames(page)[1])
        // A finger on the income tab shows the red-bean balance.
        idleMain()
        fingerTapLater(tabs.getTabAt(1)!!.view)
        val pages = page.binding!!.viewPager.getChildAt(0) as androidx.recyclerview.widget.RecyclerView
        fun income() = pages.findViewHolderForAdapterPosition(1) as app.home.delegate.RedbeanViewHolder?
        // The balance shows once /purse/query has answered (the page asks for it as it opens).
        assertTrue(com.nw.nawa.voice.support.AppTestSupport.runUntil { page.binding!!.viewPager.currentItem == 1 && income()?.itemView?.isShown == true
            && (income()!!.binding.textView as TextView).text.toString() == "75" })
        assertEquals(listOf<String>(), overlaps(page.binding!!.root))
    }

    @Test
    fun theDiamondsTabShowsTheBalanceAndItsButtonOpensTheExchange() {
        backEnd.answer("/purse/query", ok("""{"diamondNum":"320","goldNum":0,"redbeanNum":"0","uid":1001}"""))
        UserSession.currentWalletEntity = com.nw.nawa.voice.business.wallet.entity.UserWalletEntity(diamondNum = "320", goldNum = 0L, uid = 1001)
        val page = openWallet(UserInfoEntity(uid = 1001, nick = "Me"), """{"uid":1001,"nick":"Me"}""")
        val activity = page.requireActivity() as com.nw.nawa.voice.business.main.MainActivity
        idleMain()
        assertEquals("ok", reach(page.binding!!.tabLayout.getTabAt(1)!!.view))
        fingerTap(page.binding!!.tabLayout.getTabAt(1)!!.view)
        val pages = page.binding!!.viewPager.getChildAt(0) as androidx.recyclerview.widget.RecyclerView
        fun diamonds() = pages.findViewHolderForAdapterPosition(1) as app.home.delegate.WalletItemViewHolder?
        assertTrue(com.nw.nawa.voice.support.AppTestSupport.runUntil { page.binding!!.viewPager.currentItem == 1 && diamonds() != null })
        assertEquals("320", (diamonds()!!.binding.textView as TextView).text.toString())

        val exchange = diamonds()!!.binding.button as TextView
        assertEquals("Exchange", exchange.text.toString())
        assertTrue(exchange.width > 0 && exchange.height > 0)
        idleMain()
        assertEquals("ok", reach(exchange))
        assertEquals(listOf<String>(), overlaps(page.binding!!.root))
        fingerTap(exchange)
        assertTrue(awaitMain { FragmentFinder.getTopFragment(activity.supportFragmentManager, 0) is ExchangeFragment })
    }

    /** No wallet loaded yet (the balance query brings none): the diamonds tab shows 0. */
    @Test
    fun theDiamondsTabShowsZeroWhileNoWalletIsLoaded() {
        backEnd.answer("/purse/query", ok("null"))
        prefs.PreferenceStore.store().edit().remove("MY_WALLET").commit()
        val page = openWallet(UserInfoEntity(uid = 1001, nick = "Me"), """{"uid":1001,"nick":"Me"}""")
        idleMain()
        fingerTap(page.binding!!.tabLayout.getTabAt(1)!!.view)
        val pages = page.binding!!.viewPager.getChildAt(0) as androidx.recyclerview.widget.RecyclerView
        fun diamonds() = pages.findViewHolderForAdapterPosition(1) as app.home.delegate.WalletItemViewHolder?
        assertTrue(com.nw.nawa.voice.support.AppTestSupport.runUntil { diamonds() != null })
        assertEquals("0", (diamonds()!!.binding.textView as TextView).text.toString())
    }
}
