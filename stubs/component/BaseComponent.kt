// Stand-in for Firebase/Google Play measurement internals (not available here): a part of the
// measurement engine; it hands answers back to their receivers.
package component

import com.google.android.gms.internal.measurement.W_2

open class BaseComponent(@JvmField val engine: Any) {
    /** Gives [bytes] (null when there is no answer) to [receiver]. */
    fun sendBytes(receiver: W_2, bytes: ByteArray?) {
        receiver.receive(bytes)
    }

    /** The log of the engine's service. */
    fun logger(): measurement.MeasurementLogger = (engine as measurement.MeasurementEngine).measurementService().logger()

    /** Checks that the component may be used: a component of this stand-in always may. */
    fun checkActive() = Unit
}
