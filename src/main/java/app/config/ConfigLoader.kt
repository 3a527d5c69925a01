package app.config

/** Loads a component's settings; provided to it through a ProviderWrapper. */
interface ConfigLoader
