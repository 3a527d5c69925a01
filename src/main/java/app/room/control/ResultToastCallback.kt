/*
 * Turns a request result into a toast. Code 200 shows one of two fixed success strings, picked by
 * whether fragmentType is 0. Any other code shows the message only when it is non-empty.
 */
package app.room.control

import app.util.pair.CallbackInterface
import app.util.ToastUtils
import com.nw.nawa.voice.R

/**
 * 显示结果 Toast 的回调处理器
 */
class ResultToastCallback(
    private val fragmentType: Int
) : CallbackInterface<Int, Any?, String, Unit> {
    override fun invoke(p1: Int, p2: Any?, p3: String) = onResult(p1, p2, p3)

    override fun onResult(
        resultCode: Int,
        result: Any?,
        message: String
    ): Unit {
        // Only 200 counts as success. The HTTP callers in this package pass -1 with the error text
        // on failure.
        if (resultCode == 200) {
            ToastUtils.show(if (fragmentType == 0) R.string.app_room_edit_success else R.string.aj_rule_update_success)
            return
        } else if (message.isNotEmpty()) {
            ToastUtils.show(message)
        }
        return Unit
    }
}
