package W4

import android.os.Looper

/** Thread checks under their compiled name: [a] fails off the main thread. */
@Suppress("ClassName")
object k0_2 {
    @JvmStatic
    fun a() {
        check(Looper.myLooper() == Looper.getMainLooper()) { "Not in application's main thread" }
    }
}
