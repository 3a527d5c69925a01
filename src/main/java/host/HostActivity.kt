package host

import androidx.appcompat.app.AppCompatActivity

/**
 * The activity that hosts the app's screens, popups and dialogs; every app activity is one
 * (compat.CompatActivity, the base of BaseActivity, extends it).
 */
open class HostActivity : AppCompatActivity()
