package app.settings

import com.nw.nawa.voice.R
import com.nw.nawa.voice.support.AppTestSupport.idleMain
import com.nw.nawa.voice.support.AppTestSupport.runUntil
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.findShown
import com.nw.nawa.voice.support.fingerTapLater
import com.nw.nawa.voice.support.openSettingsRowByFinger
import com.nw.nawa.voice.support.overlaps
import com.nw.nawa.voice.support.topPage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import settings.OptionsDialog

/**
 * The account settings, opened by a finger from the settings list's first row (tag 1): the title bar names the page
 * and the texts don't cross; they list changing the phone and deleting the account; each row, tapped by a finger,
 * opens its dialog (the change-phone popup closes on back); back goes back to the settings list.
 */
@RunWith(RobolectricTestRunner::class)
class SettingAccountFragmentTest {

    private val backEnd = FakeBackEnd()

    @After
    fun stop() = backEnd.shutdown()

    private fun openAccountSettings(): SettingAccountFragment {
        val activity = backEnd.openSettingsRowByFinger(0)
        assertTrue("top page: ${activity.topPage()}", runUntil { activity.topPage() is SettingAccountFragment })
        val page = activity.topPage()
        page as SettingAccountFragment
        assertEquals(
            listOf(activity.getString(R.string.setting_change_phone), activity.getString(R.string.setting_delete_account)),
            page.entities.map { it.content }
        )
        assertTrue(runUntil { page.binding!!.recycler.findViewHolderForAdapterPosition(1)?.itemView?.isShown == true })
        assertEquals(activity.getString(R.string.setting_account), page.requireView().findViewById<android.widget.TextView>(R.id.tv_title)!!.text.toString())
        assertEquals(emptyList<String>(), overlaps(page.requireView()))
        return page
    }

    @Test
    fun theDeleteAccountRowOpensItsDialog() {
        val page = openAccountSettings()

        fingerTapLater(page.binding!!.recycler.findViewHolderForAdapterPosition(1)!!.itemView)

        assertNotNull(page.childFragmentManager.fragments.filterIsInstance<OptionsDialog>().firstOrNull()?.dialog?.isShowing)
        assertTrue(page.childFragmentManager.fragments.filterIsInstance<OptionsDialog>().single().dialog!!.isShowing)
    }

    @Test
    fun theChangePhoneRowOpensItsDialogThatBackCloses() {
        val page = openAccountSettings()

        fingerTapLater(page.binding!!.recycler.findViewHolderForAdapterPosition(0)!!.itemView)

        fun shown() = findShown(page.requireActivity().window.decorView, app.common.dialog.ConfirmDialog::class.java)
        assertNotNull(shown())
        shown()!!.dispatchKeyEvent(android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK))
        assertTrue("back closes the popup", runUntil { shown() == null })
    }

    @Test
    fun backGoesBackToTheSettingsList() {
        val page = openAccountSettings()
        val activity = page.requireActivity() as com.nw.nawa.voice.business.main.MainActivity

        fingerTapLater(page.binding!!.backButton)

        assertTrue("top page: ${activity.topPage()}", runUntil { activity.topPage() is SettingFragment })
    }
}
