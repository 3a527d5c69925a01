package app.scheduling

/** An event store's default limits. */
class StoreDefaults private constructor() {
    companion object {
        @JvmField
        val DEFAULT = StoreDefaults()
    }
}
