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

    @After
    fun tearDown() = backEnd.shutdown()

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
        val main = activity.findFragment(MainFragment::class.java)!!
        main.binding!!.meTab.root.performClick()
        idleMain()
        main.meFragment!!.binding!!.walletEntry.performClick()
        idleMain()
        assertTrue(awaitMain { FragmentFinder.getTopFragment(activity.supportFragmentManager, 0) is WalletFragment })
        return FragmentFinder.getTopFragment(activity.supportFragmentManager, 0) as WalletFragment
    }

    private fun tabNames(page: WalletFragment): List<String> {
        val tabs = page.binding!!.tabLayout
        return (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.tv_tab_title)?.text.toString() }
    }

    @Test
    fun aPlainUsersWalletShowsCoinsAndDiamondsAndMoreOpensTheBill() {
        val page = openWallet(UserInfoEntity(uid = 1001, nick = "Me"), """{"uid":1001,"nick":"Me"}""")
        val activity = page.requireActivity()
        assertEquals(listOf(activity.getString(R.string.wallet_tab_coins), activity.getString(R.string.wallet_tab_diamonds)), tabNames(page))
        assertEquals(2, page.binding!!.viewPager.adapter!!.itemCount)

        page.binding!!.ivMore.performClick()
        idleMain()
        assertTrue(awaitMain { FragmentFinder.getTopFragment(activity.supportFragmentManager, 0) is BillFragment })
    }

    @Test
    fun anAnchorOnSalaryType2GetsTheIncomeTabInsteadOfDiamonds() {
        val page = openWallet(UserInfoEntity(uid = 1001, nick = "Me", isAnchorUser = true, salaryType = 2), """{"uid":1001,"nick":"Me","isAnchorUser":true,"salaryType":2}""")
        val tabs = page.binding!!.tabLayout
        assertEquals(listOf(0, 2), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.tag })
        assertEquals(page.getString(R.string.income), tabNames(page)[1])
    }
}
