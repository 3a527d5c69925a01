package app.binding.apply

import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPresenter

/** An action-menu presenter: [c] is its own menu, [callback] the host's presenter callback. */
@Suppress("ClassName")
open class j {
    @JvmField
    var c: MenuBuilder? = null

    @JvmField
    var callback: MenuPresenter.Callback? = null
}
