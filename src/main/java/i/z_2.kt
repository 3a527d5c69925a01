package i

import android.view.Window
import androidx.appcompat.view.menu.MenuBuilder

/** The window delegate of an activity: [l] is its window. */
@Suppress("ClassName")
class z_2(@JvmField val l: Window) {
    /** Closing the action menu tells the window's callback that the action-bar panel (108) closed. */
    fun t(menu: MenuBuilder) {
        l.callback?.onPanelClosed(108, menu)
    }
}
