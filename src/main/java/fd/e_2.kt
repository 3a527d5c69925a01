package fd

import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAVideoEntity

/**
 * R8's merged Runnable of package fd (posted to a view); [kind] picks the work. 8: a parsed SVGA
 * ([second]) is shown on its view ([first]) and played, unless [flag] asks only to show it.
 * Other kinds are added to the switch by the areas that post them.
 */
class e_2(private val kind: Int, private val first: Any?, private val second: Any?, private val flag: Boolean) : Runnable {
    override fun run() {
        when (kind) {
            8 -> {
                val view = first as SVGAImageView
                view.setVideoItem(second as SVGAVideoEntity?)
                if (!flag) view.startAnimation()
            }
            else -> throw IllegalStateException("fd.e_2 kind $kind is not written")
        }
    }
}
