package viewbind

/** The view binding of a screen. */
typealias ScreenBinding = androidx.viewbinding.ViewBinding
