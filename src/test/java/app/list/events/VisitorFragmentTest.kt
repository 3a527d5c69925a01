package app.list.events

import android.os.Looper
import android.view.View
import app.session.UserSession
import com.nw.nawa.voice.business.profile.entity.UserInfoEntity
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.AppTestSupport.launchMain
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nw.nawa.voice.global.EventOpenUserProfile
import androidx.lifecycle.Observer
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import visitor.VisitorViewHolder
import com.nw.nawa.voice.R
import com.nw.nawa.voice.support.AppTestSupport.runUntil
import com.nw.nawa.voice.support.fingerTapLater
import com.nw.nawa.voice.support.openMeTab
import com.nw.nawa.voice.support.overlaps
import com.nw.nawa.voice.support.topPage
import org.robolectric.annotation.Config
import java.time.Duration
import java.util.Calendar
import com.nw.nawa.voice.support.layOutScreen

/**
 * The "me" tab's visitors page asks for the user's visitors as it opens and lists each one by name and id; its back
 * and its VIP tip's action are reached by a finger and do their jobs.
 */
@RunWith(RobolectricTestRunner::class)
class VisitorFragmentTest {
    private val backEnd = FakeBackEnd()

    @Before
    fun setUp() {
        backEnd.answer("/user/getUserVisitorRecord", ok(visitors(1)))
    }

    /** The launcher with the back end started and user 1001 in the session (the page shown directly). */
    private fun launch(): com.nw.nawa.voice.business.main.MainActivity {
        backEnd.start()
        UserSession.update(UserInfoEntity(uid = 1001, nick = "Me"))
        return launchMain()
    }

    /** The visitors page as the "me" tab's visitors entry opens it by a finger, its [count] visitors listed. */
    private fun openVisitorsByFinger(count: Int, list: String = visitors(count)): VisitorFragment {
        backEnd.answer("/user/getUserVisitorRecord", ok(list))
        val (activity, mine) = backEnd.openMeTab()
        fingerTapLater(mine.binding!!.layoutVisitor)
        assertTrue(runUntil { (activity.topPage() as? VisitorFragment)?.getAdapter()?.getItems()?.size == count })
        return activity.topPage() as VisitorFragment
    }

    /** Back, tapped by a finger, goes back to the "me" tab; the title bar names the page and no texts cross. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun backGoesBackToTheMeTab() {
        val page = openVisitorsByFinger(1)
        val activity = page.requireActivity() as com.nw.nawa.voice.business.main.MainActivity
        assertEquals(page.getString(R.string.mine_visitors), page.requireView().findViewById<android.widget.TextView>(R.id.tv_title)!!.text.toString())
        assertEquals(emptyList<String>(), overlaps(page.requireView()))

        fingerTapLater(page.binding!!.btnBack)

        assertTrue("top page: ${activity.topPage()}", runUntil { activity.topPage() is app.main.MainFragment })
    }

    /** Above ten visitors, a user below VIP 3 sees the VIP tip; its action, tapped by a finger, opens the VIP page. */
    @Test
    fun theVipTipOpensTheVipPage() {
        val page = openVisitorsByFinger(11)
        val activity = page.requireActivity() as com.nw.nawa.voice.business.main.MainActivity
        val tip = page.binding!!.tvAction
        assertTrue(runUntil { tip.isShown })
        assertEquals(page.getString(R.string.visitor_vip_see_all), tip.text.toString())
        assertEquals(emptyList<String>(), overlaps(page.requireView()))

        fingerTapLater(tip)

        assertTrue("top page: ${activity.topPage()}", runUntil { activity.topPage() is vip.VipFragment })
    }

    /** Today's visits show the time on a 12-hour clock: half past noon is "PM 12:30", half past midnight "AM 12:30". */
    @Test
    fun todaysVisitsAtNoonAndMidnightShowPmAndAm12() {
        // Both visits are today in the phone's time zone; just before midnight, wait for the new day first.
        val midnight = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 1); set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0) }
        (midnight.timeInMillis - System.currentTimeMillis()).let { if (it < 60_000) Thread.sleep(it + 1000) }
        fun todayAt(hour: Int) = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, hour); set(Calendar.MINUTE, 30) }.timeInMillis
        val list = """[{"nick":"Sara","appNoStr":"778899","visitorUid":2002,"visitorNum":1,"lastVisitorTime":${todayAt(12)}},""" +
            """{"nick":"Omar","appNoStr":"778900","visitorUid":2003,"visitorNum":1,"lastVisitorTime":${todayAt(0)}}]"""
        val page = openVisitorsByFinger(2, list)
        layOutScreen(page.requireView())

        val rows = page.binding!!.recyclerView
        val time = { at: Int -> (rows.findViewHolderForAdapterPosition(at) as VisitorViewHolder).views.tvTime.text.toString() }
        assertEquals(page.getString(R.string.visitor_visit_time, "PM 12:30"), time(0))
        assertEquals(page.getString(R.string.visitor_visit_time, "AM 12:30"), time(1))
    }

    @After
    fun tearDown() = backEnd.shutdown()

    @Test
    fun theVisitorsAreAskedForAndListedByNameAndId() {
        val activity = launch()
        val page = VisitorFragment()
        activity.showFragment(page)
        assertTrue(awaitMain { page.binding != null })
        // The pull-to-refresh starts on its own after a short delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        assertTrue("the page asks /user/getUserVisitorRecord", awaitMain { backEnd.requestsTo("/user/getUserVisitorRecord").isNotEmpty() })
        assertEquals(1, FakeBackEnd.dataOf(backEnd.requestsTo("/user/getUserVisitorRecord")[0]).get("pageNo").asInt)
        assertTrue(awaitMain { page.getAdapter().getItems().size == 1 })

        val list = page.binding!!.recyclerView
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        val row = list.findViewHolderForAdapterPosition(0) as VisitorViewHolder
        assertEquals("Sara", row.views.tvNick.text.toString())
        assertEquals("ID:778899", row.views.tvId.text.toString())
    }

    /** [count] visitors as the back end lists them: Sara (2002) first, then 3001, 3002, ... */
    private fun visitors(count: Int) = (0 until count).joinToString(",", "[", "]") {
        if (it == 0) """{"nick":"Sara","appNoStr":"778899","visitorUid":2002,"visitorNum":3,"lastVisitorTime":1765800000000}"""
        else """{"nick":"V$it","appNoStr":"10$it","visitorUid":${3000 + it},"visitorNum":1,"lastVisitorTime":1765800000000}"""
    }

    /** Opens the visitors page, waits for [count] rows and taps row [row]; returns the profile it asked to open, if any. */
    private fun tapVisitor(count: Int, row: Int): Int? {
        backEnd.answer("/user/getUserVisitorRecord", ok(visitors(count)))
        val opened = mutableListOf<Int>()
        val observer = Observer<EventOpenUserProfile> { opened += it.uid }
        LiveEventBus.get(EventOpenUserProfile::class.java).observeForever(observer)
        try {
            val activity = launch()
            val page = VisitorFragment()
            activity.showFragment(page)
            assertTrue(awaitMain { page.binding != null })
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            assertTrue(awaitMain { page.getAdapter().getItems().size == count })
            val list = page.binding!!.recyclerView
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
            list.layout(0, 0, 1080, list.measuredHeight)
            list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        } finally {
            LiveEventBus.get(EventOpenUserProfile::class.java).removeObserver(observer)
        }
        return opened.lastOrNull()
    }

    @Test
    fun aTappedVisitorOpensTheirProfile() {
        assertEquals(2002, tapVisitor(count = 1, row = 0))
    }

    @Test
    fun belowVip3OnlyTheFirstTenVisitorsOpen() {
        assertEquals(null, tapVisitor(count = 11, row = 10))
    }
}
