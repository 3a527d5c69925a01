package settings

/** Settings of the HTTP client: the parameter names left out of requests ([ignoredKeys], none by default). */
class ClientSettings {
    @JvmField
    val ignoredKeys: MutableSet<String> = LinkedHashSet()

    companion object {
        @JvmStatic
        val current = ClientSettings()
    }
}
