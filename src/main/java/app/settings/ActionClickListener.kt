/*
 * Routes clicks on the password reset screen by type: 0 requests an SMS code, 2 validates the form
 * and submits a reset, 1 closes the fragment, and any other value opens the country picker.
 * Requests show a loading state and hand their result to a ResponseCallback whose type matches the
 * request: 0 for the code, 1 for the reset.
 */
package app.settings

import app.util.ToastUtils
import app.login2.AccountApi
import android.view.View
import com.nw.nawa.voice.R
import app.country.ActionHolder

class ActionClickListener(
    private val fragment: ResetPasswordFragment,
    private val type: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                if (fragment.phoneNumber.isEmpty()) {
                    ToastUtils.show(R.string.login_login_code_hint_phone)
                } else if (fragment.countdownTimer == null || !fragment.countdownTimer!!.isRunning) {
                    fragment.showLoading(true)
                    AccountApi.sendSmsCode(fragment, fragment.countryCode, fragment.phoneNumber, 3, ResponseCallback(fragment, 0))
                }
            }

            2 -> {
                // Checks run in this order, and the first failing one shows its toast and stops.
                // The request goes out only when all fields are non-empty and verifyCode equals
                // confirmPassword.
                if (fragment.binding != null) {
                    if (fragment.phoneNumber.isEmpty()) {
                        ToastUtils.show(R.string.login_login_code_hint_phone)
                    } else if (fragment.verifyCode.isEmpty()) {
                        ToastUtils.show(R.string.login_enter_new_password)
                    } else if (fragment.confirmPassword.isEmpty()) {
                        ToastUtils.show(R.string.login_confirm_password_hint)
                    } else if (fragment.verifyCode != fragment.confirmPassword) {
                        ToastUtils.show(R.string.login_inconsistent_input)
                    } else if (fragment.password.isEmpty()) {
                        ToastUtils.show(R.string.login_code_hint)
                    } else {
                        fragment.showLoading(true)
                        AccountApi.resetPassword(fragment, fragment.countryCode, fragment.verifyCode, fragment.phoneNumber, fragment.password, ResponseCallback(fragment, 1))
                    }
                }
            }

            1 -> fragment.close()
            else -> {
                val binding = fragment.binding
                if (binding != null) {
                    ActionHolder.showCountrySelectDialog(
                        false, CountryCallback(0, binding, fragment)
                    )
                }
            }
        }
    }
}
