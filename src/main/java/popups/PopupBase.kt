package popups

/** A popup over the screen, under the name the keyboard task (TaskRunnable 20) uses. */
typealias PopupBase = app.popup.BasePopup
