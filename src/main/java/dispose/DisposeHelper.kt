package dispose

import core.EventStream
import java.io.Closeable

/** Stops a subscription, whichever form it has (a stream disposable or a closeable request). */
object DisposeHelper {
    @JvmStatic
    fun dispose(disposable: Any?) {
        when (disposable) {
            is EventStream.Disposable -> disposable.dispose()
            is Closeable -> disposable.close()
        }
    }
}
