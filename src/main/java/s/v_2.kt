package s

import android.os.Handler

/** A camera manager's registry: each availability listener's wrapper ([a], its own lock) and the handler [b] camera calls post to. */
@Suppress("ClassName")
class v_2(@JvmField val b: Handler?) {
    @JvmField
    val a = HashMap<Any, q_2>()
}
