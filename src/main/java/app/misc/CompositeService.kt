package app.misc

import app.settings.ServiceSettings
import callback.InstanceProvider

/** A service built from four providers, two sources and its settings, as a component factory makes it. */
class CompositeService(
    @JvmField val firstProvider: InstanceProvider,
    @JvmField val secondProvider: InstanceProvider,
    @JvmField val thirdProvider: InstanceProvider,
    @JvmField val fourthProvider: InstanceProvider,
    @JvmField val firstSource: ServiceSource,
    @JvmField val secondSource: ServiceSource,
    @JvmField val settings: ServiceSettings
)
