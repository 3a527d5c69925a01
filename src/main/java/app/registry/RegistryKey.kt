package app.registry

/** The key an entry is registered under while its target stays attached. */
class RegistryKey(@JvmField val name: String?)
