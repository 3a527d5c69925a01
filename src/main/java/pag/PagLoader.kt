package pag

import org.libpag.PAGView

/**
 * Plays PAG animations in a PAGView: from an "assets://" path, a file path or a URL. load and play
 * are the same call; the animation loops unless an end action is given, which then runs once the
 * single play ends.
 */
object PagLoader {

    @JvmStatic
    fun load(view: PAGView?, path: String?) = load(view, path, null)

    /** Plays path in view; with onEnd the animation plays once and then runs onEnd. */
    @JvmStatic
    fun load(view: PAGView?, path: String?, onEnd: (() -> Unit)?) {
        if (view == null || path.isNullOrEmpty()) return
        view.stop()
        if (!view.setPath(path)) return
        view.setRepeatCount(if (onEnd == null) 0 else 1)
        if (onEnd != null) {
            view.addListener(object : PAGView.PAGViewListener {
                override fun onAnimationStart(view: PAGView) {}
                override fun onAnimationEnd(view: PAGView) {
                    view.removeListener(this)
                    onEnd()
                }
                override fun onAnimationCancel(view: PAGView) {}
                override fun onAnimationRepeat(view: PAGView) {}
                override fun onAnimationUpdate(view: PAGView) {}
            })
        }
        view.play()
    }

    /** The form the callers use with the default arguments spelt out (listener null, mask). */
    @JvmStatic
    fun load(view: PAGView?, path: String?, listener: Any?, mask: Int) = load(view, path, null)

}
