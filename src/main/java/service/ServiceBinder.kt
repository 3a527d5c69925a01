package service

import client.ServiceHolder

/** A bound service's client; [binder] is its ServiceProxy. */
open class ServiceBinder(override val binder: ServiceProxy) : ServiceHolder
