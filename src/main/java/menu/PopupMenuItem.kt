package menu

/** An item of a popup menu: appcompat's menu item. */
@Suppress("RestrictedApi")
typealias PopupMenuItem = androidx.appcompat.view.menu.MenuItemImpl
