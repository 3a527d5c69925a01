package app.ui

import androidx.fragment.app.Fragment
import app.ui.base.ImmersiveActivity

/**
 * Page setup for a fragment shown in an ImmersiveActivity: [darkFont] picks the status bar text
 * colour while the page is on screen (MainFragment asks for light text; pages opened over it,
 * such as VipFragment, ask for dark text and hand back light text when they leave). GUESS: read
 * from those callers; a fragment outside an ImmersiveActivity is left as it is.
 */
object FragmentUtils {
    @JvmStatic
    fun setup(fragment: Fragment, darkFont: Boolean) {
        (fragment.activity as? ImmersiveActivity)?.setStatusBarDark(darkFont)
    }
}
