package app.entry

import callback.LogConfig

/** Registers log extensions: each entry (name to extension) is put into the config. */
open class EntryDispatcher {
    fun dispatch(config: LogConfig, entry: Map.Entry<*, *>) {
        synchronized(config) {
            config.extensions[entry.key] = entry.value
        }
    }
}
