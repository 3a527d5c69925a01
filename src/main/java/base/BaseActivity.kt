package base

/** The app's activities' base (the same class as app.ui.base.BaseActivity). */
typealias BaseActivity = app.ui.base.BaseActivity
