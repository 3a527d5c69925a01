package app.storage

/** Where a component keeps what it stores; provided to it through a ProviderWrapper. */
interface StorageSource
