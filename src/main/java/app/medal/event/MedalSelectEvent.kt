package app.medal.event

/**
 * The payload a medal page gets when its tab is selected again (TabStateHandler): the page hands
 * on its current medal once more, so the header shows it.
 */
class MedalSelectEvent
