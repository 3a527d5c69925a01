package app.loader

import org.libpag.PAGFile
import org.libpag.PAGView

/**
 * Receives a PAG file loaded for [view]: shows it there and plays it [repeatCount] times (0 loops
 * it). A file that failed to load is reported to [listener] as -1.
 */
class BitmapLoadTask(
    private val repeatCount: Int,
    private val view: PAGView,
    private val listener: (Any?) -> Any?
) : PAGFile.LoadListener {
    override fun onLoad(file: PAGFile?) {
        if (file == null) {
            listener(-1)
            return
        }
        view.setComposition(file)
        view.setRepeatCount(repeatCount)
        view.play()
    }
}
