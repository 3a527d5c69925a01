package app.measurement

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method

/**
 * Listener of an ad query made through [wrapper]: every call of the listener interface is handed
 * to the request's listener (when it implements the same interface), then [onDone] runs.
 */
class ResponseHandler(
    private val wrapper: ClientProxyWrapper,
    private val params: RequestParams,
    private val onDone: Runnable,
) : InvocationHandler {
    override fun invoke(proxy: Any, method: Method, args: Array<out Any?>?): Any? {
        if (method.declaringClass == Any::class.java) return method.invoke(this, *(args ?: emptyArray()))
        val listener = params.listener
        val result = if (listener != null && wrapper.listenerClass.isInstance(listener)) {
            method.invoke(listener, *(args ?: emptyArray()))
        } else null
        onDone.run()
        return result
    }
}
