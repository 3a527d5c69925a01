package app.future

import java.util.concurrent.Future

/**
 * A listener of a finished future, chosen by [kind]: 0 runs [task] once [future] is done
 * (EntranceEffectPlayer.createSessionConfig releases its surface this way).
 */
class FutureListenerTask(@JvmField val kind: Int, @JvmField val future: Future<*>, @JvmField val task: Runnable) : Runnable {
    override fun run() {
        when (kind) {
            0 -> if (future.isDone) task.run()
            else -> throw IllegalArgumentException("FutureListenerTask kind $kind")
        }
    }
}
