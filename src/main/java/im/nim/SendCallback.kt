package im.nim

import app.common.Logger2
import com.netease.nimlib.sdk.RequestCallback

/**
 * Result of sending one message: [callback] gets true once it is sent, false when it fails.
 * [content] is what was sent (the custom JSON, the image path or the text, by [kind] 0, 1, 2),
 * named in the log on failure.
 */
class SendCallback(
    private val content: String,
    private val callback: ((Boolean) -> Unit)?,
    private val kind: Int,
) : RequestCallback<Void> {

    override fun onSuccess(result: Void?) {
        callback?.invoke(true)
    }

    override fun onFailed(code: Int) {
        Logger2.log(6, "SendCallback", "send $kind failed ($code): $content")
        callback?.invoke(false)
    }

    override fun onException(exception: Throwable) {
        Logger2.errorTag("SendCallback", exception)
        callback?.invoke(false)
    }
}
