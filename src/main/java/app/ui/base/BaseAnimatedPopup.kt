package app.ui.base

/** A popup shown with an enter animation at a position (PopupHelper.showPopupAnimated). */
typealias BaseAnimatedPopup = app.popup.BasePopup
