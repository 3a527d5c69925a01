package fd

import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAVideoEntity

/**
 * Posted to a view; [kind] picks the work (the one kind written is 8): a parsed SVGA ([second]) is
 * shown on its view ([first]) and played, unless [flag] asks only to show it.
 */
class SvgaShowRunnable(private val kind: Int, private val first: Any?, private val second: Any?, private val flag: Boolean) : Runnable {
    override fun run() {
        when (kind) {
            8 -> {
                val view = first as SVGAImageView
                view.setVideoItem(second as SVGAVideoEntity?)
                if (!flag) view.startAnimation()
            }
            else -> throw IllegalStateException("SvgaShowRunnable kind $kind is not written")
        }
    }
}
