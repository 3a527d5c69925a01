package app.home.adapter

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.home3.HotHomeFragment
import app.session.UserSession
import com.nw.nawa.voice.business.home.entity.HomeUIEntity
import com.nw.nawa.voice.business.login.bean.LoginEntity
import com.nw.nawa.voice.support.AppTestSupport.launchMain
import com.nw.nawa.voice.support.AppTestSupport.runUntil
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
import com.nw.nawa.voice.support.layOutScreen
import com.nw.nawa.voice.support.RoomPages.Companion.find
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The banner row of the home page's hot list: it shows the banners the back end sends, and a tap opens the banner's link. */
@RunWith(RobolectricTestRunner::class)
class HomeBannerDelegateTest {

    private val backEnd = FakeBackEnd()

    @After
    fun stop() = backEnd.shutdown()

    private fun room(uid: Int, title: String) =
        """{"uid":$uid,"title":"$title","avatar":"","frontCover":"","countryIcon":"","boxLevel":0,"degree":0,"themeId":0,"hasRoomCoverGif":false,"hasRoomCoverFrame":false,"hasWheel":false,"hasRedPacket":false,"hasLudo":false}"""

    private fun hotList(activity: FragmentActivity): HotHomeFragment? {
        fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        return all(activity.supportFragmentManager).filterIsInstance<HotHomeFragment>().firstOrNull { it.mViewBinding != null }
    }

    @Test
    fun aTappedBannerOpensItsLink() {
        val rooms = listOf(room(11, "Top"), room(12, "Two"), room(13, "Three"), room(14, "Four")).joinToString(",")
        backEnd.answer("/index/getMain", ok("""{"bannerList":[{"bannerPic":"","skipType":1,"skipUri":"https://example.test/promo"}],"roomVoList":[$rooms]}"""))
        UserSession.saveLogin(LoginEntity("a", "n", "r", "bearer", 1001, "ticket-1001", false))
        backEnd.start()
        val activity = launchMain()

        // The home page opens on its hot list, which shows the banners as one row among the rooms.
        fun bannerRow() = hotList(activity)?.homeAdapter?.items?.indexOfFirst { (it as HomeUIEntity).uiType == 3 } ?: -1
        assertTrue(runUntil { layOutScreen(activity.window.decorView); bannerRow() >= 0 })
        val list = hotList(activity)!!.mViewBinding!!.recyclerView
        layOutScreen(list)
        val row = list.findViewHolderForAdapterPosition(bannerRow()) as HomeBannerViewHolder
        val pages = find(row.binding.bannerPager, ViewPager2::class.java)!!.getChildAt(0) as RecyclerView
        assertTrue(runUntil { layOutScreen(row.itemView); pages.childCount > 0 })

        pages.getChildAt(0).performClick()

        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://example.test/promo", opened.dataString)
    }
}
