package request

/** Request helpers (the same object as httpext.HttpExt). */
typealias HttpOutlines = httpext.HttpExt
