package app.util4

import java.util.concurrent.atomic.AtomicReference

/**
 * A capture's flash mode: [F] is the current mode, [p] holds a pending one, [K] hands the
 * current mode to whoever applies it to the camera ([onFlashMode]).
 */
@Suppress("ClassName")
open class P_2 {
    @JvmField
    val p = AtomicReference<Int?>(null)

    @Volatile
    @JvmField
    var flashMode: Int = 0

    @JvmField
    var onFlashMode: ((Int) -> Unit)? = null

    fun F(): Int = flashMode

    fun K() {
        onFlashMode?.invoke(F())
    }
}
