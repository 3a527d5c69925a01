/*
 * Three-argument callback whose first argument is a status code, compared with 200 once for both
 * kinds. Kind 0 queues a full-screen video for a CpCarEnterRoom result with a non-empty mp4Url,
 * but only when the activity cannot show the room banner. Any other kind ends a file upload: it
 * dismisses the loading dialog, then posts the file url to the web layer as a selectPhotoResult
 * event, or toasts the error.
 */
package app.main

import app.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nw.nawa.voice.business.main.MainActivity
import com.nw.nawa.voice.business.main.entity.FullVideoEntity
import com.nw.nawa.voice.business.profile.entity.FileResultEntity
import com.nw.nawa.voice.manager.socketio.entity.CpCarEnterRoom
import com.nw.nawa.voice.webview.web.EventWeb

class MainActivityResultCallback(
    val activity: MainActivity,
    val kind: Int,
) : Function3<Any?, Any?, Any?, Any> {
    override fun invoke(
        a: Any?,
        b: Any?,
        c: Any?,
    ): Any {
        val isSuccess: Boolean = (a as Int) == 200
        return when (kind) {
            0 -> {
                val result: CpCarEnterRoom? = b as CpCarEnterRoom?
                val msg: String = c as String
                if (isSuccess && result != null && result.mp4Url.length > 0 && !activity.canShowRoomBanner()) {
                    activity.luckyAnimQueue?.enqueueFullVideo(FullVideoEntity(1, result))
                }
                Unit
            }
            else -> {
                val info: FileResultEntity? = b as FileResultEntity?
                val errorMsg: String = c as String
                activity.loadingDialog?.dismiss()
                activity.loadingDialog = null
                if (isSuccess && info != null) {
                    val web = EventWeb("selectPhotoResult", info.url)
                    LiveEventBus.get(EventWeb::class.java).post(web)
                } else {
                    ToastUtils.show(errorMsg)
                }
                Unit
            }
        }
    }
}
