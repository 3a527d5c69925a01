package eventbus

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus

/** Subscribes to the app's event bus for the life of an owner. */
object EventBusHelper {
    @JvmStatic
    fun <T : Any> observe(owner: LifecycleOwner, type: Class<T>, observer: Observer<in T>) {
        @Suppress("UNCHECKED_CAST")
        LiveEventBus.get(type.name, type).observe(owner, observer as Observer<T>)
    }
}
