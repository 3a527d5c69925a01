package app.settings

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.network.HttpManager
import com.nw.nawa.voice.support.AppTestSupport.idleMain
import com.nw.nawa.voice.support.AppTestSupport.launchMain
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.AppTestSupport.runUntil
import com.nw.nawa.voice.support.fingerTap
import com.nw.nawa.voice.support.fingerTapLater
import com.nw.nawa.voice.support.openSettingsRowByFinger
import com.nw.nawa.voice.support.topPage
import com.nw.nawa.voice.support.overlaps
import com.nw.nawa.voice.support.reach
import org.junit.After
import config.Domains
import fragments.FragmentFinder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The domain switch, opened from the settings list's row of tag 9: choosing the second domain stores it as the user's
 * choice and the app talks to it; the back arrow leaves the page, back to the settings.
 */
@RunWith(RobolectricTestRunner::class)
class SwitchDomainFragmentTest {

    private val backEnd = FakeBackEnd()

    @After
    fun stop() = backEnd.shutdown()

    @Test
    fun choosingADomainStoresItAndPointsTheAppAtIt() {
        backEnd.start()
        val activity = launchMain()
        activity.showFragment(SettingFragment())
        idleMain()
        val settings = FragmentFinder.getTopFragment(activity.supportFragmentManager, 0) as SettingFragment
        val row = settings.entities.indexOfFirst { it.tag == 9 }
        val recycler: RecyclerView = settings.binding!!.recycler
        recycler.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY)
        )
        recycler.layout(0, 0, 1080, 4000)
        idleMain()
        recycler.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        idleMain()
        val page = FragmentFinder.getTopFragment(activity.supportFragmentManager, 0)
        assertTrue("top page: $page", page is SwitchDomainFragment)
        page as SwitchDomainFragment

        val b = page.binding!!
        for (v in listOf(b.backButton, b.domainOption1, b.domainOption2, b.domainOption3)) assertEquals("ok", reach(v))
        assertEquals(listOf<String>(), overlaps(b.root))
        fingerTap(b.domainOption2)
        idleMain()

        val chosen = SwitchDomainFragment.getBaseUrl(2)
        assertEquals(chosen, Domains.userSelected())
        assertEquals(chosen, HttpManager.baseUrl)
        assertTrue(prefs.PreferenceStore.getBoolean("SET_DOMAIN_BY_USER", false))
        val top = FragmentFinder.getTopFragment(activity.supportFragmentManager, 0)
        assertTrue("back on: $top", top is SettingFragment)
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun theBackArrowLeavesForTheSettings() {
        // Row 7 is the domain switch (tag 9), the settings list's last row.
        val activity = backEnd.openSettingsRowByFinger(7)
        assertTrue("top page: ${activity.topPage()}", runUntil { (activity.topPage() as? SwitchDomainFragment)?.binding != null })
        fingerTapLater((activity.topPage() as SwitchDomainFragment).binding!!.backButton)
        assertTrue("top page: ${activity.topPage()}", runUntil { activity.topPage() is SettingFragment })
    }
}
