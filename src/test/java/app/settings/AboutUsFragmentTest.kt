package app.settings

import com.nw.nawa.voice.R
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.openSettingsRow
import com.nw.nawa.voice.support.topPage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** "About us", opened from the settings list's row of tag 4: it tells the app's installed version. */
@RunWith(RobolectricTestRunner::class)
class AboutUsFragmentTest {

    private val backEnd = FakeBackEnd()

    @After
    fun stop() = backEnd.shutdown()

    @Test
    fun thePageTellsTheInstalledVersion() {
        // The installed app is version 2.4.1.
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        org.robolectric.Shadows.shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "2.4.1"
        val activity = backEnd.openSettingsRow(4)
        val page = activity.topPage()
        assertTrue("top page: $page", page is AboutUsFragment)

        assertEquals(activity.getString(R.string.mine_about_us_version, "2.4.1"), (page as AboutUsFragment).binding!!.versionText.text.toString())
    }
}
