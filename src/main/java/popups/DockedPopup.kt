package popups

import android.content.Context
import app.popup.BasePopup

/** A popup docked beside a view on the screen: it stays there when the keyboard goes. */
abstract class DockedPopup(context: Context) : BasePopup(context)
