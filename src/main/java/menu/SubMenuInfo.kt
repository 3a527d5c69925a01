package menu

import androidx.appcompat.view.menu.MenuBuilder

/** A submenu open in a cascading popup: its menu and how deep it sits. */
@Suppress("RestrictedApi")
class SubMenuInfo(@JvmField val menu: MenuBuilder, @JvmField val position: Int)
