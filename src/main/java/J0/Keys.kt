@file:JvmName("Keys")

package J0

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey

/** A string key of a preferences data store. */
fun d_2(name: String): Preferences.Key<String> = stringPreferencesKey(name)
