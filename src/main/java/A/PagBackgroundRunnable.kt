package A

import app.click.AvatarItemBinding
import org.libpag.PAGFile

/**
 * Runs on the PAG view's thread once a PAG file has loaded (app.medal.MultiCallback.onLoad):
 * kind 1 puts [file] on the room background ([views]) and plays it looping, with the cover hidden.
 */
class PagBackgroundRunnable(private val file: PAGFile, private val views: Any?, private val request: Any?, private val kind: Int) : Runnable {
    override fun run() {
        val binding = views as AvatarItemBinding
        val pagView = binding.backgroundPag ?: return
        pagView.composition = file
        pagView.visibility = android.view.View.VISIBLE
        binding.animView?.visibility = android.view.View.GONE
        pagView.play()
    }
}
