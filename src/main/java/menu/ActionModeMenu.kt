package menu

import android.content.Context
import android.view.MenuItem
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPresenter

/** The menu of an action mode: appcompat's menu, which can also open an item's submenu. */
@Suppress("RestrictedApi")
open class ActionModeMenu(context: Context) : MenuBuilder(context) {

    /** Performs the item's action, which for an item with a submenu opens the submenu. */
    fun showSubMenu(item: MenuItem, presenter: MenuPresenter?, flags: Int): Boolean =
        performItemAction(item, presenter, flags)
}
