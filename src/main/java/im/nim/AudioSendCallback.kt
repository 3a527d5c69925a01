package im.nim

import app.common.Logger2
import com.netease.nimlib.sdk.RequestCallback

/** Result of sending a voice message of [durationMs]: [callback] gets true once it is sent. */
class AudioSendCallback(private val durationMs: Long, private val callback: ((Boolean) -> Unit)?) :
    RequestCallback<Void> {

    override fun onSuccess(result: Void?) {
        callback?.invoke(true)
    }

    override fun onFailed(code: Int) {
        Logger2.log(6, "AudioSendCallback", "voice of $durationMs ms not sent: $code")
        callback?.invoke(false)
    }

    override fun onException(exception: Throwable) {
        Logger2.errorTag("AudioSendCallback", exception)
        callback?.invoke(false)
    }
}
