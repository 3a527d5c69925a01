/*
 * Singleton function object; each invocation builds and returns a new ProviderHolder.
 */
package app.provider

internal object DefaultFactory : () -> Any {
    override operator fun invoke() = ProviderHolder()
}
