package app.trace

import android.os.Trace

/** The system trace calls of API 29 and later. */
object TraceCompat {

    @JvmStatic
    fun setCounter(value: Int, name: String) {
        Trace.setCounter(name, value.toLong())
    }
}
