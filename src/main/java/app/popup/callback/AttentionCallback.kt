package app.popup.callback

/** The side of its anchor view a popup is shown on (PopupHelper.showPopupAtView). */
typealias AttentionCallback = app.ui.popup.PopupAnchor
