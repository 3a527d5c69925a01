package app.settings

import com.nw.nawa.voice.R
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.FakeBackEnd.Companion.dataOf
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
import com.nw.nawa.voice.support.fingerTap
import com.nw.nawa.voice.support.overlaps
import com.nw.nawa.voice.support.reach
import com.nw.nawa.voice.support.openSettingsRowByFinger
import com.nw.nawa.voice.support.topPage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * Change password from the settings' change-password row: "send code" asks for a code and counts down on its own
 * text; submit sends /account/pwd/reset, then tells the change and closes the page.
 */
@RunWith(RobolectricTestRunner::class)
class ResetPasswordFragmentTest {

    private val backEnd = FakeBackEnd()

    @After
    fun stop() = backEnd.shutdown()

    @Test
    fun submitChangesThePasswordAndClosesThePage() {
        backEnd.answer("/account/smsCode", ok("true"))
        backEnd.answer("/account/pwd/reset", ok("true"))
        val activity = backEnd.openSettingsRowByFinger(2)
        val page = activity.topPage() as ResetPasswordFragment
        val binding = page.binding!!
        for (v in listOf(binding.backButton, binding.phoneEdit, binding.countryCodeView, binding.verifyCodeEdit, binding.sendCodeButton,
                binding.passwordEdit, binding.passwordEyeIcon, binding.confirmPasswordEdit, binding.confirmEyeIcon))
            assertEquals("ok", reach(v))
        assertEquals(listOf<String>(), overlaps(binding.root))

        binding.phoneEdit.setText("501234567")
        fingerTap(binding.sendCodeButton)
        assertTrue(awaitMain { backEnd.requestsTo("/account/smsCode").isNotEmpty() })
        assertTrue(awaitMain { Regex("\\d+s").matches(binding.sendCodeButton.text) })
        binding.verifyCodeEdit.setText("4321")
        binding.passwordEdit.setText("newSecret9")
        binding.confirmPasswordEdit.setText("newSecret9")
        assertEquals("ok", reach(binding.submitButton))
        fingerTap(binding.submitButton)

        assertTrue(awaitMain { backEnd.requestsTo("/account/pwd/reset").isNotEmpty() })
        val data = dataOf(backEnd.requestsTo("/account/pwd/reset").single())
        assertEquals("501234567", data.get("phone").asString)
        assertEquals("newSecret9", data.get("newPwd").asString)
        assertEquals("4321", data.get("smsCode").asString)

        val changed = activity.getString(R.string.login_account_password_changed)
        assertTrue(awaitMain { ShadowToast.getTextOfLatestToast() == changed })
        assertTrue(awaitMain { activity.topPage() is SettingFragment })
    }
}
