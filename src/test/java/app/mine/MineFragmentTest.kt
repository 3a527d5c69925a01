package app.mine

import com.nw.nawa.voice.support.fingerTap
import com.nw.nawa.voice.support.overlaps
import com.nw.nawa.voice.support.reach
import app.main.MainFragment
import app.session.UserSession
import app.settings.SettingFragment
import com.nw.nawa.voice.business.login.bean.LoginEntity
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
import com.nw.nawa.voice.support.topPage
import com.nw.nawa.voice.support.openMeTab
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The "me" tab: it shows the user's counts and nick from /user/getUserInfo and the coins from /purse/query; its entries open their pages. */
@RunWith(RobolectricTestRunner::class)
class MineFragmentTest {

    private val backEnd = FakeBackEnd()

    @After
    fun stop() = backEnd.shutdown()

    @Test
    fun theTabShowsTheUsersCountsAndCoinsAndTheSettingsEntryOpensTheSettings() {
        backEnd.answer("/user/getUserInfo", ok("""{"uid":1001,"appNoStr":"880011","nick":"Mona","gender":1,"fansNum":12,"followNum":3,"visitorNum":5,"likeNum":7,"newFans":true}"""))
        backEnd.answer("/purse/query", ok("""{"diamondNum":"0","goldNum":2500,"redbeanNum":"0","uid":1001}"""))
        // Signed in, with no wallet loaded yet: the balance the tab shows is the one the back end answers.
        UserSession.saveLogin(LoginEntity("a", "n", "r", "bearer", 1001, "ticket-1001", false))
        UserSession.currentWalletEntity = null
        backEnd.start()
        val activity = launchMain()
        assertTrue(awaitMain { FragmentFinder.getTopFragment(activity.supportFragmentManager, 0) is MainFragment })
        val main = FragmentFinder.getTopFragment(activity.supportFragmentManager, 0) as MainFragment
        val queriesBefore = backEnd.requestsTo("/purse/query").size
        main.binding!!.meTab.root.performClick()
        idleMain()
        val mine = main.meFragment!!
        val b = mine.binding!!

        assertTrue("fans shown: ${b.tvFansNum.text}", awaitMain { b.tvFansNum.text.toString() == "12" })
        assertEquals("3", b.tvFollowNum.text.toString())
        assertEquals("Mona", b.tvTitleNick.text.toString())
        assertEquals(android.view.View.VISIBLE, b.viewRedPointFans.visibility)
        assertTrue("balance shown: ${b.tvBalance.text}", awaitMain { b.tvBalance.text.toString() == "2500" })
        assertTrue("balance reads", com.nw.nawa.voice.support.contrastOf(b.tvBalance) >= 4.5)
        assertTrue("the tab asks for the wallet", awaitMain { backEnd.requestsTo("/purse/query").size > queriesBefore })

        // Before anything scrolls: no text covers another (scrolled rows pass under the bar, which clips them).
        assertEquals(listOf<String>(), overlaps(b.root))
        // Each of the tab's controls takes a finger at its middle once scrolled into view; no text covers another.
        for (v in listOf(b.headWear, b.tvNick, b.layoutFollow, b.layoutFans, b.layoutVisitor, b.layoutLike, b.vipEntry, b.walletEntry,
                b.svipEntry, b.mallEntry, b.medalEntry, b.familyEntry, b.editProfileEntry, b.languageEntry, b.levelsEntry, b.feedbackEntry, b.settingsEntry)) {
            if (!v.isShown) continue
            v.requestRectangleOnScreen(android.graphics.Rect(0, 0, v.width, v.height), true)
            idleMain()
            assertEquals("ok", reach(v))
        }
        fingerTap(b.settingsEntry)
        val top = FragmentFinder.getTopFragment(activity.supportFragmentManager, 0)
        assertTrue("top page: $top", top is SettingFragment)
    }

    @Test
    fun theAvatarAndTheNickOpenTheUsersOwnProfile() {
        val (activity, mine) = backEnd.openMeTab()
        for (entry in listOf(mine.binding!!.headWear, mine.binding!!.tvNick)) {
            entry.performClick()
            assertTrue("top page: ${activity.topPage()}", awaitMain { activity.topPage() is app.factory.UserProfileFragment })
            val profile = activity.topPage() as app.factory.UserProfileFragment
            assertEquals(1001, profile.userId)
            profile.pop()
            assertTrue(awaitMain { activity.topPage() is MainFragment })
        }
    }

    /** The counts' words ("Following", "Fans", "Visitors", "Likes") read on the header picture drawn behind them: its placeholder while the theme gives no picture. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun theCountsWordsReadOnTheHeadersPicture() {
        val (_, mine) = backEnd.openMeTab()
        val b = mine.binding!!
        assertTrue(awaitMain { b.meTopNavBg.drawable != null })
        com.nw.nawa.voice.support.layOutWindow(b.root)
        val words = listOf(b.layoutFollow, b.layoutFans, b.layoutVisitor, b.layoutLike).map { (it as android.view.ViewGroup).getChildAt(1) as android.widget.TextView }
        assertEquals(listOf("Following", "Fans", "Visitors", "Likes"), words.map { it.text.toString() })
        assertEquals(listOf<String>(), words.mapNotNull { com.nw.nawa.voice.support.unreadOnScreen(it) })
    }
}
