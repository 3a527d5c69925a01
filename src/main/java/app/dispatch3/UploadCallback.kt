package app.dispatch3

import com.nw.nawa.voice.business.profile.entity.FileResultEntity

/**
 * Answer of a file upload: (code, FileResultEntity or null, message). Kind 22 (a picture picked in the room's
 * input, [captured] the picked photos) is dispatch.LambdaDispatcher kind 22: the common loading
 * closes and the uploaded picture is sent to the room (EVENT_SEND_PIC with the photo's size); a failure shows the
 * message.
 */
class UploadCallback(
    val kind: Int,
    val captured: Any?
) : (Int, FileResultEntity?, String) -> Any? {

    override fun invoke(code: Int, info: FileResultEntity?, msg: String): Any? {
        when (kind) {
            22 -> dispatch.LambdaDispatcher(22, captured).invoke(code, info, msg)
        }
        return Unit
    }
}
