package pag

import org.libpag.PAGView

/** Plays the PAG file at [path] (an "assets://" path, a file or a URL) in a loop. */
fun PAGView.loadPag(path: String?) = PagLoader.load(this, path)
