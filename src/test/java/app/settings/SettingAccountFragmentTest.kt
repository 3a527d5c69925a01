package app.settings

import com.nw.nawa.voice.R
import com.nw.nawa.voice.support.AppTestSupport.idleMain
import com.nw.nawa.voice.support.AppTestSupport.runUntil
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.findShown
import com.nw.nawa.voice.support.layOutScreen
import com.nw.nawa.voice.support.openSettingsRow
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
 * The account settings, opened from the settings list's first row (tag 1): they list changing the phone and
 * deleting the account; each row opens its dialog (the
 * change-phone popup closes on back).
 */
@RunWith(RobolectricTestRunner::class)
class SettingAccountFragmentTest {

    private val backEnd = FakeBackEnd()

    @After
    fun stop() = backEnd.shutdown()

    private fun openAccountSettings(): SettingAccountFragment {
        val activity = backEnd.openSettingsRow(0)
        val page = activity.topPage()
        assertTrue("top page: $page", page is SettingAccountFragment)
        page as SettingAccountFragment
        assertEquals(
            listOf(activity.getString(R.string.setting_change_phone), activity.getString(R.string.setting_delete_account)),
            page.entities.map { it.content }
        )
        layOutScreen(page.binding!!.recycler)
        return page
    }

    @Test
    fun theDeleteAccountRowOpensItsDialog() {
        val page = openAccountSettings()

        page.binding!!.recycler.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idleMain()

        assertNotNull(page.childFragmentManager.fragments.filterIsInstance<OptionsDialog>().firstOrNull()?.dialog?.isShowing)
        assertTrue(page.childFragmentManager.fragments.filterIsInstance<OptionsDialog>().single().dialog!!.isShowing)
    }

    @Test
    fun theChangePhoneRowOpensItsDialogThatBackCloses() {
        val page = openAccountSettings()

        page.binding!!.recycler.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idleMain()

        fun shown() = findShown(page.requireActivity().window.decorView, app.common.dialog.ConfirmDialog::class.java)
        assertNotNull(shown())
        shown()!!.dispatchKeyEvent(android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK))
        assertTrue("back closes the popup", runUntil { shown() == null })
    }
}
