package app.settings

import com.nw.nawa.voice.R
import com.nw.nawa.voice.support.AppTestSupport.runUntil
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.fingerTapLater
import com.nw.nawa.voice.support.openSettingsRowByFinger
import com.nw.nawa.voice.support.overlaps
import com.nw.nawa.voice.support.topPage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * "About us", opened by a finger from the settings list's row of tag 4: it tells the app's installed version under
 * its title, no texts crossing, and its back, tapped by a finger, goes back to the settings list.
 */
@RunWith(RobolectricTestRunner::class)
class AboutUsFragmentTest {

    private val backEnd = FakeBackEnd()

    @After
    fun stop() = backEnd.shutdown()

    private fun openAboutUs(): AboutUsFragment {
        val activity = backEnd.openSettingsRowByFinger(4)
        assertTrue("top page: ${activity.topPage()}", runUntil { (activity.topPage() as? AboutUsFragment)?.binding != null })
        return activity.topPage() as AboutUsFragment
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun thePageTellsTheInstalledVersion() {
        // The installed app is version 2.4.1.
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        org.robolectric.Shadows.shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "2.4.1"
        val page = openAboutUs()

        assertEquals(page.getString(R.string.mine_about_us_version, "2.4.1"), page.binding!!.versionText.text.toString())
        assertEquals(page.getString(R.string.setting_about_us), page.requireView().findViewById<android.widget.TextView>(R.id.tv_title)!!.text.toString())
        assertEquals(emptyList<String>(), overlaps(page.requireView()))
        val activity = page.requireActivity() as com.nw.nawa.voice.business.main.MainActivity
        fingerTapLater(page.binding!!.backMine)
        assertTrue("top page: ${activity.topPage()}", runUntil { activity.topPage() is SettingFragment })
    }
}
