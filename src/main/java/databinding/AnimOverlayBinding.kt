package databinding

import android.view.View
import androidx.viewbinding.ViewBinding

/** The views of an animation overlay: the player view, and the hint row with its image. */
class AnimOverlayBinding(
    private val root: View,
    @JvmField val animView: View,
    @JvmField val hintLayout: View,
    @JvmField val hintImage: View,
) : ViewBinding {
    override fun getRoot(): View = root
}
