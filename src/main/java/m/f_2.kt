package m

import androidx.appcompat.view.menu.MenuBuilder

/** One showing menu of a cascading popup: [b] is the menu. */
@Suppress("ClassName")
class f_2(@JvmField val b: MenuBuilder)
