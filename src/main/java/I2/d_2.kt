package I2

import java.io.File

/**
 * A task that waits on another one for its file (app.medal.MultiCallback.a): once that file is ready,
 * the request [g] and the file [f] are stored here, then [h] runs (when set).
 */
@Suppress("ClassName")
class d_2 {
    @JvmField var g: b_2? = null
    @JvmField var f: File? = null
    @JvmField var h: Runnable? = null
}
