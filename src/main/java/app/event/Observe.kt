package app.event

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * Observes the events of [eventType] on the app's event bus while [owner] is active: [observer]
 * gets each one (the bus keys an event type by its class name).
 */
@Suppress("UNCHECKED_CAST")
fun observe(owner: LifecycleOwner, eventType: Class<*>, observer: Observer<*>) {
    LiveEventBus.get<Any>(eventType.name).observe(owner, observer as Observer<Any>)
}
