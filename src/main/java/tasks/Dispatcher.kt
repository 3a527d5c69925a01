package tasks

/** Runs work off the main thread. */
typealias Dispatcher = app.json.AppDispatchers
