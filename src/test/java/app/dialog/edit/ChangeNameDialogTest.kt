package app.dialog.edit

import com.nw.nawa.voice.support.fingerTap
import com.nw.nawa.voice.support.overlaps
import com.nw.nawa.voice.support.reach
import android.os.Looper
import app.profile.edit.EditUserInfoFragment
import com.nw.nawa.voice.R
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.AppTestSupport.idleMain
import com.nw.nawa.voice.support.EditDialogs
import com.nw.nawa.voice.support.FakeBackEnd
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The edit-profile page's nickname row opens the rename dialog; saving sends the new name and shows it. */
@RunWith(RobolectricTestRunner::class)
class ChangeNameDialogTest {
    private val backEnd = FakeBackEnd()

    @Before
    fun setUp() = EditDialogs.signInWithEditableProfile(backEnd, "nick")

    @After
    fun tearDown() = backEnd.shutdown()

    private fun openDialog(): Pair<EditUserInfoFragment, ChangeNameDialog> =
        EditDialogs.openFromEditPage(backEnd, ChangeNameDialog::class.java, "the nickname row opens the rename dialog") { it.binding!!.tvNickname }

    @Test
    fun savingANewNameSendsItAndShowsItOnTheProfile() {
        val (page, dialog) = openDialog()
        val binding = dialog.mViewBinding!!
        assertEquals("Old", binding.nameInput.text.toString())

        binding.nameInput.setText("Layla")
        assertEquals("5/30", binding.tvCount.text.toString())
        for (v in listOf(binding.nameInput, binding.closeButton, binding.confirmButton)) assertEquals("ok", reach(v))
        assertEquals(listOf<String>(), overlaps(binding.root))
        fingerTap(binding.confirmButton)

        assertTrue("the new name goes to /user/update", awaitMain { backEnd.requestsTo("/user/update").isNotEmpty() })
        val sent = FakeBackEnd.formOf(backEnd.requestsTo("/user/update")[0])
        assertTrue(sent, sent.contains("\"nick\":\"Layla\""))
        assertTrue("the profile shows the new name", awaitMain { page.binding!!.tvNickname.text.toString() == "Layla" })
        // The dismiss animation runs its 300 ms first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertFalse("the dialog closes", dialog.isShow)
        // The country row shows a word to tap while the user has no country.
        assertEquals("ok", reach(page.binding!!.tvCountry))
    }

    @Test
    fun anEmptyNameIsRefusedWithATipAndNothingIsSent() {
        val (page, dialog) = openDialog()
        val binding = dialog.mViewBinding!!

        binding.nameInput.setText("")
        binding.confirmButton.performClick()
        idleMain()

        assertEquals(page.getString(R.string.change_name_empty), ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShow)
        Thread.sleep(200)
        assertTrue(backEnd.requestsTo("/user/update").isEmpty())
    }

    @Test
    fun theClearButtonEmptiesTheFieldAndTheCloseButtonClosesTheDialog() {
        val (_, dialog) = openDialog()
        val binding = dialog.mViewBinding!!
        binding.nameInput.setText("Layla")

        fingerTap(binding.clearButton)
        idleMain()
        assertEquals("", binding.nameInput.text.toString())
        assertTrue("clearing keeps the dialog open", dialog.isShow)

        fingerTap(binding.closeButton)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertFalse("the close button closes the dialog", dialog.isShow)
    }
}
