package y

import android.content.Context
import java.util.concurrent.Executor

/**
 * Kind 1: the start-up of [cameraX] begun at [startedAt]: records it and completes [completer] (no
 * camera hardware to wait for here).
 */
@Suppress("ClassName")
class s_2(
    private val cameraX: t_2,
    private val context: Context,
    private val executor: Executor,
    private val kind: Int,
    private val completer: X.i_2,
    private val startedAt: Long
) : Runnable {
    override fun run() {
        cameraX.startedAt = startedAt
        completer.a(null)
    }
}
