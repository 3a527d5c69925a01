/*
 * Handles ResetPasswordFragment network results. It always hides the loading state first and
 * treats errorCode 200 as success. Type 0 is the SMS code reply: success creates the fragment's
 * CountdownTimer(60000L) once, with ApiCallback(27, binding) as its listener, and starts it. A
 * failed code reply shows the message only if it is non-empty. Other types are the reset reply:
 * success shows a toast and closes the fragment, while failure shows the message as is.
 */
package app.settings

import app.util.ToastUtils
import app.api.ApiCallback
import com.nw.nawa.voice.R
import app.timer.CountdownTimer

class ResponseCallback(
    private val fragment: ResetPasswordFragment,
    private val type: Int,
) : (Int, Any?, String) -> Unit {
    override fun invoke(errorCode: Int, data: Any?, message: String) {
        when (type) {
            0 -> {
                fragment.hideLoading()

                if (errorCode == 200) {
                    // 开始倒计时
                    val binding = fragment.binding
                    if (binding != null) {
                        if (fragment.countdownTimer == null) {
                            fragment.countdownTimer = CountdownTimer(60000L).apply {
                                listener = ApiCallback(27, binding)
                            }
                        }
                        fragment.countdownTimer?.start()
                    }
                } else if (message.isNotEmpty()) {
                    ToastUtils.show(message)
                }
            }

            else -> {
                fragment.hideLoading()

                if (errorCode == 200) {
                    ToastUtils.show(R.string.login_account_password_changed)

                    // 这里应该关闭页面
                    fragment.close()
                } else {
                    ToastUtils.show(message)
                }
            }
        }
    }
}
