package app.gif

import android.net.Uri

/** What a GIF compression reads and writes: the files, the largest picture size, the frames per second and the encoder. */
class GifCompressOptions {
    @JvmField var input: Uri? = null
    @JvmField var output: Uri? = null
    @JvmField var width: Int = 0
    @JvmField var height: Int = 0
    @JvmField var frameRate: Int = 0
    @JvmField var encoder: GifEncoder? = null
}
