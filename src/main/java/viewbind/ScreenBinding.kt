package viewbind

/** The binding of the main screen. */
typealias ScreenBinding = app.binding.MainBinding
