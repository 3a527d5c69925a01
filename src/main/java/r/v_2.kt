package r

import A.J0_2
import android.util.Log
import y.e_2

/**
 * A camera: its state [H], the session configs of its attached use cases ([a].d()), its capture
 * session [l] and the availability [p] of its device.
 */
@Suppress("ClassName")
class v_2 {
    /** The attached use cases' session configs. */
    class Attached {
        @JvmField
        val configs = ArrayList<J0_2>()

        fun d(): Collection<J0_2> = configs
    }

    /** The device's availability: [a] is its state (2 when it can be opened). */
    class Availability {
        @JvmField
        var a = 0
    }

    @JvmField
    val a = Attached()

    @JvmField
    val p = Availability()

    @JvmField
    var H = 0

    @JvmField
    var error: e_2? = null

    @JvmField
    var l: i.d_2 = i.d_2()

    /** Logs [message] at debug level. */
    fun t(message: String, error: Throwable?) {
        Log.d("Camera2CameraImpl", message, error)
    }

    /** Moves to [state], keeping [stateError]. */
    fun E(state: Int, stateError: e_2?, notify: Boolean) {
        H = state
        error = stateError
    }

    fun F(state: Int) = E(state, null, true)

    /** Closes the capture session and starts a new one. */
    fun D() {
        l.a()
        l = i.d_2()
    }
}
