package app.listener

/** Told when a deferred provider's component has arrived. */
fun interface ProviderHandler {
    fun handle(provider: NativeComponent)
}
