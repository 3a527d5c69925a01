package com.netease.nimlib.report

import java.util.concurrent.atomic.AtomicReference

/**
 * A camera step run on its executor, by [kind]:
 * - 3: the screen flash starts: the completer ([third]) goes to the listener held in the reference
 *   ([second], a function of one argument); with no listener it is done at once.
 * - 4: focus and metering ([third], the request) on the control ([first]): with no camera running the
 *   completer ([second]) fails.
 */
@Suppress("ClassName")
class z_2(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val kind: Int
) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            3 -> {
                val completer = third as X.i_2
                val listener = (second as AtomicReference<Any?>).get() as ((X.i_2) -> Any?)?
                if (listener != null) listener(completer) else completer.a(null)
            }
            else -> (second as X.i_2).c(IllegalStateException("Camera is not active."))
        }
    }
}
