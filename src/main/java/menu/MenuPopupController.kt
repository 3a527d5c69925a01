package menu

/**
 * A popup menu that opens submenus beside it (DispatchTask 10 opens the hovered item's submenu):
 * [openMenus] are the submenus shown; while [suppressClose] is set, closing one does not close the
 * whole popup.
 */
class MenuPopupController {
    @JvmField
    var suppressClose = false

    @JvmField
    val openMenus = ArrayList<SubMenuInfo>()
}
