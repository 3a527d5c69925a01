package theme

import androidx.appcompat.app.AppCompatDelegate

/** A screen's theme delegate, re-applying the night mode when it changes. */
class ThemeDelegateImpl(private val delegate: AppCompatDelegate) {
    /** Applies the current night mode; true when the screen was updated. */
    fun applyNightMode(allowRecreation: Boolean, isLocalNightModeChange: Boolean): Boolean {
        delegate.localNightMode = ThemeDelegate.defaultNightMode
        return delegate.applyDayNight()
    }
}
