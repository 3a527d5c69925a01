package app.widget

/** The side of its anchor view a popup is shown on: the same as app.ui.popup.PopupAnchor. */
typealias PopupPosition = app.ui.popup.PopupAnchor
