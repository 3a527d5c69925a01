package pag

import org.libpag.PAGView

/** Plays banner PAG files: [play] for a URL or file, [playAsset] for an "assets://" path; both loop. */
object PagPlayer {
    @JvmStatic
    fun play(view: PAGView?, path: String?) = PagLoader.load(view, path)

    @JvmStatic
    fun playAsset(view: PAGView?, path: String?) = PagLoader.load(view, path)
}
