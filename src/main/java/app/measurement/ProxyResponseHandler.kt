package app.measurement

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method

/**
 * Listener of an ad query made through [wrapper]; [targets] holds the request (RequestParams) and
 * the Runnable to run when the listener is called. [mode] 1: every call of the listener interface
 * is handed to the request's listener, then the Runnable runs.
 */
class ProxyResponseHandler(
    private val wrapper: ClientProxyWrapper,
    private val targets: Array<Any>,
    private val mode: Int,
) : InvocationHandler {
    override fun invoke(proxy: Any, method: Method, args: Array<out Any?>?): Any? {
        if (method.declaringClass == Any::class.java) return method.invoke(this, *(args ?: emptyArray()))
        val params = targets[0] as RequestParams
        val listener = params.listener
        val result = if (listener != null && wrapper.listenerClass.isInstance(listener)) {
            method.invoke(listener, *(args ?: emptyArray()))
        } else null
        if (mode == 1) (targets[1] as Runnable).run()
        return result
    }
}
