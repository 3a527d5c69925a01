package app.net

/** Sends what a component uploads; provided to it through a ProviderWrapper. */
interface NetworkClient
