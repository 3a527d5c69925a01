package app.log

import java.util.concurrent.atomic.AtomicBoolean

/**
 * One log upload at a time: [running] is set while an upload runs, and [pending] is what the
 * upload's end callback is handed when it finishes (app.medal.IndexedSupplier kind 19).
 */
object LogUploadGuard {
    @JvmField val running = AtomicBoolean(false)
    @JvmField var pending: Any? = null
}
