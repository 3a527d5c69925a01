package medal

/** Loads a medal tab's pages into its list. */
typealias MedalViewModel = app.medal.MedalSubTabBinder
