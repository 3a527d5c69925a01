/*
 * Serves one preferences DataStore per delegate, created lazily under double-checked locking. The
 * first getValue call takes the application context, asks migrationsProvider for migrations and
 * gives PreferenceDataStoreFactory a file producer built from SwitchableTask kind 0. Later calls
 * return the cached instance without locking.
 */
package anim

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.CoroutineScope
import java.io.File
import kotlin.reflect.KProperty

/**
 * Builds a single preferences DataStore per delegate on first use and returns that same instance
 * afterwards.
 */
class DataStoreDelegate internal constructor(
    val name: String,
    private val handler: ReplaceFileCorruptionHandler<Preferences>?,
    private val migrationsProvider: (Context) -> List<DataMigration<Preferences>>,
    private val scope: CoroutineScope
) {
    /**
     * Volatile so a thread reading outside the lock sees a fully published store.
     */
    @Volatile
    private var cachedValue: DataStore<Preferences>? = null
    private val lock = Any()

    fun getValue(context: Context, property: KProperty<*>): DataStore<Preferences> {
        return cachedValue ?: synchronized(lock) {
            // Checked again inside the lock because another thread may have created the store
            // while this one waited.
            if (cachedValue == null) {
                val applicationContext = context.applicationContext
                val migrations = migrationsProvider.invoke(applicationContext)
                // With kind 0 and this delegate, the producer yields
                // filesDir/datastore/<name>.preferences_pb; for example, name "settings" gives
                // datastore/settings.preferences_pb.
                val produceFile = SwitchableTask(0, applicationContext, this)
                // The served DataStore's public factory builds the store (and runs the migrations).
                cachedValue = PreferenceDataStoreFactory.create(handler, migrations, scope) { produceFile() as File }
            }
            // Non-null here, set either just above or by an earlier caller.
            cachedValue!!
        }
    }
}
