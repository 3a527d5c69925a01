package panel

import app.popup.BasePopup

/** A panel that a close button shuts: one of the app's popups, closed through BasePopup.close. */
typealias PanelController = BasePopup
