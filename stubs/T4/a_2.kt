// Stand-in for a Firebase Crashlytics internal under its compiled name (T4.a_2; Crashlytics is not
// available here): a logger of analytics events, by name and parameters.
package T4

import android.os.Bundle

@Suppress("ClassName")
interface a_2 {
    fun k(name: String, bundle: Bundle)
}
