package app.factory

import app.chat.ResultHandler
import java.io.File

/**
 * Gets the path of a compressed GIF for [fragment] and uploads it as its avatar (upload type 7),
 * as an uncompressed pick would be. An empty path means the compression failed: the loading
 * dialog closes and nothing is uploaded.
 */
class GifCompressCallback(val fragment: UserProfileFragment, val kind: Int) : (String) -> Unit {
    override fun invoke(path: String) {
        if (path.isEmpty()) {
            fragment.dismissLoading()
            return
        }
        val file = File(path)
        UserProfileApi.uploadFile(fragment, file, 7, ResultHandler(2, fragment, file))
    }
}
