package app.measurement

import java.lang.reflect.Method

/** Reflective calls on optional clients. */
object RankItemFactory {
    /** Calls [method] of [owner] on [target] (null for a static method) with [args]. */
    @JvmStatic
    fun invokeMethod(owner: Class<*>, method: Method, target: Any?, vararg args: Any?): Any? {
        require(method.declaringClass.isAssignableFrom(owner)) { "${method.name} is not a method of ${owner.name}" }
        method.isAccessible = true
        return method.invoke(target, *args)
    }
}
