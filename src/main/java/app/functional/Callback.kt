package app.functional

/** Work that runs with no argument once something is done. */
typealias Callback = () -> Unit
