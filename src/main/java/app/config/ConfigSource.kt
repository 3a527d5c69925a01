package app.config

/** Where a component's settings come from; provided to it through a ProviderWrapper. */
interface ConfigSource
