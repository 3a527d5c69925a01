package app.medal

/** The result of entering a room from a page's room entry: the same class as [ActionDispatcher] (kind, page). */
typealias RoomEntryHandler = ActionDispatcher
