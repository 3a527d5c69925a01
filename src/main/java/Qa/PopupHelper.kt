package Qa

import android.content.Context
import app.popup.BasePopup
import app.popup.PopupConfig

/** Shows a popup centred over the screen, dimmed behind, closed by back or a touch outside. */
object PopupHelper {
    /**
     * The size options name how the popup fits the screen (alignScreenPercent: the share of the
     * screen width it may take); the centred popup here sizes itself by its layout.
     */
    @JvmStatic
    fun showPopupWithOptions(
        context: Context,
        dialog: BasePopup,
        autoOffsetWidth: Boolean = true,
        autoHeight: Boolean = true,
        matchParentHeight: Boolean = false,
        alignScreenPercent: Int = 0
    ) {
        val config = PopupConfig()
        config.alignCenter = true
        config.dimmed = true
        config.dismissible = true
        config.outsideDismiss = true
        dialog.popupConfig = config
        dialog.show()
    }
}
