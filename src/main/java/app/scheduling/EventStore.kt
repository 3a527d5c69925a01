package app.scheduling

import app.clock.MonotonicClock
import app.clock.TimeProvider
import app.inject.ProviderWrapper

/** A store of pending events: its two clocks, its defaults and settings, and the provider of its name. */
class EventStore(
    @JvmField val wallClock: TimeProvider,
    @JvmField val monotonicClock: MonotonicClock,
    @JvmField val defaults: StoreDefaults,
    @JvmField val config: StoreConfig?,
    @JvmField val nameProvider: ProviderWrapper?
)
