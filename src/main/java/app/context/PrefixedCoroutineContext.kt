/*
 * Defines a context key made from a base key and an element mapper, with nested keys flattened to
 * their root base.
 */
package app.context

import kotlin.coroutines.CoroutineContext

class PrefixedCoroutineContext(
    baseKey: CoroutineContext.Key<*>,
    val element: (CoroutineContext.Element) -> CoroutineContext.Element?
) : CoroutineContext.Key<CoroutineContext.Element> {
    val base: CoroutineContext.Key<*> = when (baseKey) {
        is PrefixedCoroutineContext -> baseKey.base
        else -> baseKey
    }
}
