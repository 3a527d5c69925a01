package action

import app.music.scan.ScanMusicFragment

/**
 * A posted step of one screen, chosen by [kind]: 4 filters ScanMusicFragment's song list by its
 * search text (posted 500 ms after the text last changed).
 */
class ActionRunnable(@JvmField val kind: Int, @JvmField val target: Any?) : Runnable {
    override fun run() {
        when (kind) {
            4 -> (target as ScanMusicFragment).filterSongs()
            else -> throw IllegalArgumentException("ActionRunnable kind $kind")
        }
    }
}
