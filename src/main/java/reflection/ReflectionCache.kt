package reflection

import java.lang.reflect.Method

/** Methods looked up once by reflection (such as Trace.isEnabled) and kept for later calls. */
object ReflectionCache {
    @JvmField
    var cachedMethod: Method? = runCatching { android.os.Trace::class.java.getMethod("isEnabled") }.getOrNull()
}
