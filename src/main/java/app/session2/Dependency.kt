/*
 * Pairs a coroutine Mutex with an optional subscriber that can be replaced.
 */
package app.session2

import kotlinx.coroutines.sync.Mutex
import app.installation.Subscriber

internal data class Dependency(
    val mutex: Mutex,
    var subscriber: Subscriber? = null
)
