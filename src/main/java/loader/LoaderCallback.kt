package loader

import app.gift2.ConfigState
import app.music.scan.ScanMusicFragment
import app.valnoto.history.ActionDispatcher

/**
 * A loaded result's next step, chosen by [kind]: 8 takes the music scan's songs for
 * ScanMusicFragment ([target]) and reads the songs already in the music list, so that the screen
 * shows only the new ones (ActionDispatcher kind 11).
 */
class LoaderCallback(@JvmField val kind: Int, @JvmField val target: Any?) : (Any?) -> Any? {
    override fun invoke(result: Any?): Any? {
        when (kind) {
            8 -> ConfigState.instance.subscribeEntities(ActionDispatcher(11, result as List<*>, target as ScanMusicFragment))
            else -> throw IllegalArgumentException("LoaderCallback kind $kind")
        }
        return Unit
    }
}
