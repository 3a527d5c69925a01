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
import org.robolectric.shadows.ShadowToast
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The edit-profile page's bio row opens the signature dialog; saving sends the new bio and shows it. */
@RunWith(RobolectricTestRunner::class)
class ChangeSignDialogTest {
    private val backEnd = FakeBackEnd()

    @Before
    fun setUp() = EditDialogs.signInWithEditableProfile(backEnd, "userDesc")

    @After
    fun tearDown() = backEnd.shutdown()

    private fun openDialog(): Pair<EditUserInfoFragment, ChangeSignDialog> =
        EditDialogs.openFromEditPage(backEnd, ChangeSignDialog::class.java, "the bio row opens the signature dialog") { it.binding!!.tvUserDesc }

    @Test
    fun savingANewBioSendsItAndShowsItOnTheProfile() {
        val (page, dialog) = openDialog()
        val binding = dialog.mViewBinding!!
        assertEquals("Old sign", binding.signInput.text.toString())

        binding.signInput.setText("Hello there")
        assertEquals("11/100", binding.tvCount.text.toString())
        for (v in listOf(binding.signInput, binding.closeButton, binding.confirmButton)) assertEquals("ok", reach(v))
        assertEquals(listOf<String>(), overlaps(binding.root))
        fingerTap(binding.confirmButton)

        assertTrue("the new bio goes to /user/update", awaitMain { backEnd.requestsTo("/user/update").isNotEmpty() })
        val sent = FakeBackEnd.formOf(backEnd.requestsTo("/user/update")[0])
        assertTrue(sent, sent.contains("\"userDesc\":\"Hello there\""))
        assertTrue("the profile shows the new bio", awaitMain { page.binding!!.tvUserDesc.text.toString() == "Hello there" })
        // The dismiss animation runs its 300 ms first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertFalse("the dialog closes", dialog.isShow)
    }

    @Test
    fun anEmptyBioIsRefusedWithATipAndNothingIsSent() {
        val (page, dialog) = openDialog()
        val binding = dialog.mViewBinding!!

        binding.signInput.setText("")
        binding.confirmButton.performClick()
        idleMain()

        assertEquals(page.getString(R.string.change_sign_empty), ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShow)
        Thread.sleep(200)
        assertTrue(backEnd.requestsTo("/user/update").isEmpty())
    }

    @Test
    fun theClearButtonEmptiesTheFieldAndTheCloseButtonClosesTheDialog() {
        val (_, dialog) = openDialog()
        val binding = dialog.mViewBinding!!
        binding.signInput.setText("Hello there")

        fingerTap(binding.clearButton)
        idleMain()
        assertEquals("", binding.signInput.text.toString())
        assertTrue("clearing keeps the dialog open", dialog.isShow)

        fingerTap(binding.closeButton)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertFalse("the close button closes the dialog", dialog.isShow)
    }
}
