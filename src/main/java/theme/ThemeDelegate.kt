package theme

import androidx.appcompat.app.AppCompatDelegate
import java.lang.ref.WeakReference

/**
 * The app's night mode, kept by AppCompat: setting [defaultNightMode] applies it to every screen
 * already open, so [activeDelegates] holds only delegates that AppCompat does not track.
 */
object ThemeDelegate {
    @JvmStatic
    var defaultNightMode: Int
        get() = AppCompatDelegate.getDefaultNightMode()
        set(value) {
            AppCompatDelegate.setDefaultNightMode(value)
        }

    @JvmField
    val delegatesLock = Any()

    @JvmField
    val activeDelegates = ArrayList<WeakReference<ThemeDelegateImpl>>()
}
