package compat

import host.HostActivity

/** Base of the app's activities: a HostActivity (an AppCompatActivity). */
open class CompatActivity : HostActivity()
