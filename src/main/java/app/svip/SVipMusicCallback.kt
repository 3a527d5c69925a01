package app.svip

import app.tasks.AudioPlayerHolder

/**
 * The SVIP page's background music player tells the page (ActionTask kind 6, through A_2 kind 17):
 * kind 0, the music played to its end: it starts again while the page is shown (background music
 * loops); any other kind, the music failed: the player stops.
 */
class SVipMusicCallback(private val fragment: SVipMainFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> if (fragment.isResumed) AudioPlayerHolder.player?.start(3)
            else -> AudioPlayerHolder.player?.stop()
        }
    }
}
