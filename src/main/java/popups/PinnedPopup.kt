package popups

/** A popup placed at a fixed position: it does not move with the keyboard. */
typealias PinnedPopup = app.popup.PositionPopup
