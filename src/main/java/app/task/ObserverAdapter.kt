package app.task

import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Follows a LiveDataSource for [listener]: each ObservedResult's value is handed on while [active]
 * holds; clearing it stops delivery.
 */
class ObserverAdapter(@JvmField val listener: Listener) : Observer<Any?> {
    @JvmField
    val active = AtomicBoolean(true)

    override fun onChanged(value: Any?) {
        if (active.get()) listener.a((value as ObservedResult).value)
    }

    /** Takes each observed value. */
    fun interface Listener {
        fun a(value: Any?)
    }
}
