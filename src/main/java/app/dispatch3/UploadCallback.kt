package app.dispatch3

import app.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nw.nawa.voice.business.profile.entity.FileResultEntity
import com.nw.nawa.voice.global.EventDismissCommonLoading
import com.nw.nawa.voice.webview.web.EventWeb

/**
 * Answer of a file upload: (code, FileResultEntity or null, message). Kind 22 (a photo picked for
 * a web page, [captured] the picked photos) closes the common loading and hands the uploaded
 * file's url to the page as "selectPhotoResult"; a failure shows the message.
 */
class UploadCallback(
    val kind: Int,
    val captured: Any?
) : (Int, FileResultEntity?, String) -> Any? {

    override fun invoke(code: Int, info: FileResultEntity?, msg: String): Any? {
        when (kind) {
            22 -> {
                LiveEventBus.get(EventDismissCommonLoading::class.java).post(EventDismissCommonLoading())
                if (code == 200 && info != null) {
                    LiveEventBus.get(EventWeb::class.java).post(EventWeb("selectPhotoResult", info.url))
                } else {
                    ToastUtils.show(msg)
                }
            }
        }
        return Unit
    }
}
