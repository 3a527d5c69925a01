/*
 * Handles responses to the forgot-password screen's requests, with the type given at construction
 * choosing the handling. Both branches first hide the loading state. Type 0 on status 200 shows a
 * code-sent toast and calls onCodeSent, and otherwise shows the message. Any other type on status
 * 200 starts the fragment's 60-second countdown, and otherwise shows the message only when it is
 * not empty.
 */
package app.login2

import app.net.ActionCallback
import app.callback.CallbackInterface
import com.nw.nawa.voice.R
import app.timer.CountdownTimer
import app.util.ToastUtils

/**
 * @desc 密码验证码接口回调
 */
class ApiResultHandler(
    val fragment: ForgetPasswordFragment,
    val type: Int
) : CallbackInterface {
    override fun invoke(status: Any?, extra: Any?, message: Any?): Any? {
        // The status must be an Int and the message a non-null String. A null message makes this
        // cast throw.
        val code = status as Int
        val msg = message as String

        when (type) {
            0 -> {
                fragment.apply {
                    dismissLoading()

                    if (code == 200) {
                        ToastUtils.show(R.string.toast_verification_code_sent)
                        onCodeSent()
                    } else ToastUtils.show(msg)
                }
            }

            else -> {
                fragment.apply {
                    dismissLoading()
                    if (code == 200) {
                        val binding = binding
                        if (binding != null) {
                            // The timer is created on the first success and stored on the
                            // fragment, so later successes reuse that same instance.
                            if (timer == null) {
                                // 60000 ms is 60 seconds. Ticks go to an ActionCallback with code
                                // 4 that holds the binding.
                                timer = CountdownTimer(60000L).apply { listener = ActionCallback(4, binding) }
                            }
                            timer?.start()
                        }
                    } else if (msg.isNotEmpty()) {
                        ToastUtils.show(msg)
                    }
                }
            }
        }
        // Unit is the result returned to the callback interface.
        return Unit
    }
}
