package app.scroll

/** Told how a scrolling wheel moves: the limit it reaches, its progress and the item it snaps to. */
interface ScrollListener {
    fun onScrollLimit(rounds: Int, p1: Int, p2: Int, p4: Boolean)

    fun onScrollProgress(p1: Int, p2: Int, p3: Int, p6: Int)

    fun onSnapToItem(p1: Int, p2: Int, p3: Int)
}
