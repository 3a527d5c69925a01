package app.database

/** The store's background runner, under the name the country list uses. */
typealias DatabaseManager = app.async.NetworkClient
