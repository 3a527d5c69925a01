package util

/** The app's resources: sizes in px, strings. */
typealias Res = app.util.ResourceUtils
