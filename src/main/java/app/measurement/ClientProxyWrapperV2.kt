package app.measurement

import java.lang.reflect.Method

/**
 * An ad client reached by reflection whose query takes load parameters built with a builder:
 * [paramsClass].[newBuilderMethod], then [paramsBuilderClass].[setArgumentMethod] and [buildMethod].
 */
open class ClientProxyWrapperV2(
    clientClass: Class<*>,
    queryMethod: Method,
    listenerClass: Class<*>,
    clientFactory: () -> Any?,
    @JvmField val paramsClass: Class<*>,
    @JvmField val newBuilderMethod: Method,
    @JvmField val paramsBuilderClass: Class<*>,
    @JvmField val setArgumentMethod: Method,
    @JvmField val buildMethod: Method,
) : ClientProxyWrapper(clientClass, queryMethod, listenerClass, clientFactory)
