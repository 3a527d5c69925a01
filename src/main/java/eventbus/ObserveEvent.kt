package eventbus

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

/** Hands each [type] event posted on the app's event bus to [observer] while this owner lives. */
fun <T : Any> LifecycleOwner.observeEvent(type: Class<T>, observer: Observer<in T>) =
    EventBusHelper.observe(this, type, observer)
