package app.scope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** Coroutine scopes that live as long as the app process. */
object ScopeHolder {
    /** Main-thread scope for work that must outlive a screen; one failure does not cancel others. */
    @JvmStatic
    val appScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
}
