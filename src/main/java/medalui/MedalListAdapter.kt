package medalui

/** The adapter of a medal tab's list. */
typealias MedalListAdapter = app.medal.ui.MedalBadgeAdapter
