/*
 * Handles the outcome of the phone requests started from RegisterPhoneFragment, with behaviour
 * picked by index. Index 0 handles the phone-login response, 1 the bind-phone response, and any
 * other value the SMS-code send. Every branch first dismisses the loading indicator that the click
 * listener showed, then treats code 200 as success.
 */
package app.login2

import app.net.CallbackAdapter
import app.util.ToastUtils
import app.chat.LambdaDispatcher
import app.session.UserSession
import app.timer.CountdownTimer
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.login.bean.LoginEntity

class LoginResultCallback(
    val fragment: RegisterPhoneFragment,
    val index: Int
) : (Int, Any?, String) -> Unit {

    override fun invoke(code: Int, result: Any?, msg: String) {
        when (index) {
            0 -> {
                val data: LoginEntity? = result as LoginEntity?
                fragment.dismissLoading()
                // Success needs both code 200 and a non-null LoginEntity. The login is saved to
                // UserSession before validateToken is called with that same entity. On failure a
                // toast appears only if msg is non-empty.
                if (code == 200 && data != null) {
                    UserSession.saveLogin(data)
                    AccountApi.validateToken(fragment.viewLifecycleOwner, false, LambdaDispatcher(24, data, fragment))
                } else if (msg.isNotEmpty()) {
                    ToastUtils.show(msg)
                }
            }

            1 -> {
                fragment.dismissLoading()
                if (code == 200) {
                    ToastUtils.show(R.string.login_success)
                    fragment.navigateBack()
                } else ToastUtils.show(msg)
            }

            else -> {
                fragment.dismissLoading()
                if (code == 200) {
                    // If the view binding is already gone, no countdown starts.
                    fragment.binding?.also {
                        // The timer is created once with 60_000 ms and kept on the fragment, so
                        // later successful sends call start on the same instance. The click
                        // listener skips sending while it is running, and the fragment stops and
                        // clears it in onDestroy.
                        if (fragment.countdownTimer == null) {
                            fragment.countdownTimer =
                                    CountdownTimer(60_000L).apply { listener = CallbackAdapter(7, it) }
                        }
                        fragment.countdownTimer?.start()
                    }
                } else if (msg.isNotEmpty()) {
                    ToastUtils.show(msg)
                }
            }
        }
    }
}
