package tasks

import app.settings.ResetPasswordFragment
import binding.ResetPasswordBinding

/**
 * Runs a little after the reset-password screen opens (index 2): focuses the phone field and
 * shows the keyboard.
 */
class IndexedRunnable(
    private val index: Int,
    private val fragment: ResetPasswordFragment,
    private val binding: ResetPasswordBinding
) : Runnable {
    override fun run() {
        val phoneEdit = binding.phoneEdit
        phoneEdit.requestFocus()
        fragment.showSoftInput(phoneEdit)
    }
}
