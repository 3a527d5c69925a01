package anim

import android.content.Context
import app.context.DelayedAction
import app.core.AnimationLoader
import app.core.TaggedHandler
import app.dispatch2.FunctionAdapter
import store.OptionResultHandler
import store.SessionSendCoroutine
import kotlin.reflect.KProperty

/**
 * Builds a single TaggedHandler per delegate on first use and returns that same instance
 * afterwards.
 */
class DataStoreDelegate internal constructor(
    val name: String,
    private val handler: AnimationLoader?,
    private val migrationsProvider: (Context) -> List<Any>,
    private val scope: DelayedAction
) {
    @Volatile
    private var cachedValue: TaggedHandler? = null
    private val lock = Any()

    fun getValue(context: Context, property: KProperty<*>): TaggedHandler {
        // The volatile read is the fast path. The null check inside the lock makes concurrent
        // first calls build only one instance.
        return cachedValue ?: synchronized(lock) {
            if (cachedValue == null) {
                // Only the application context is kept and passed to the migrations provider and
                // the file producer.
                val applicationContext = context.applicationContext
                val migrations = migrationsProvider.invoke(applicationContext)
                val produceFile = SwitchableTask(0, applicationContext, this)
                val ds = OptionResultHandler(
                    FunctionAdapter(3, produceFile), // produceFile lambda
                    listOf(SessionSendCoroutine(migrations, null, 0)),
                    handler,
                    scope
                )
                cachedValue = TaggedHandler(28, ds)
            }
            cachedValue!!
        }
    }
}
