package app.common

import app.binding.FragmentPhoneLoginBinding
import app.binding.FragmentRegisterPhoneBinding
import app.login2.PhoneLoginFragment
import app.login2.RegisterPhoneFragment

/**
 * Runs a little after a login screen opens: focuses its phone field and shows the keyboard.
 * kind 4 is the phone login screen, 5 the register screen.
 */
class DelayedTask(
    private val kind: Int,
    private val fragment: Any,
    private val binding: Any
) : Runnable {
    override fun run() {
        when (kind) {
            4 -> {
                val phoneInput = (binding as FragmentPhoneLoginBinding).phoneInput
                phoneInput.requestFocus()
                (fragment as PhoneLoginFragment).showSoftInput(phoneInput)
            }
            else -> {
                val phoneInput = (binding as FragmentRegisterPhoneBinding).phoneInput
                phoneInput.requestFocus()
                (fragment as RegisterPhoneFragment).showSoftInput(phoneInput)
            }
        }
    }
}
