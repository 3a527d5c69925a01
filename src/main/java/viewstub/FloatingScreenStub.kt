package viewstub

import android.view.View
import android.view.ViewStub
import app.binding.FloatingScreenViews

/**
 * The profile page's floating screen: its [stub], inflated once on first use into [rootView] with
 * its views in [binding]. [hide] clears the effect that plays before another one is chosen;
 * [release] does so for good when the page closes.
 */
class FloatingScreenStub(@JvmField val stub: ViewStub) {
    @JvmField
    var rootView: View? = null

    @JvmField
    var binding: FloatingScreenViews? = null

    /** Stops the MP4 and SVGA effects and clears the SVGA frame. */
    fun hide() {
        val views = binding ?: return
        views.mp4View.stopPlay()
        views.svgaView.stopAnimation(true)
    }

    /** Stops the effects and lets go of the inflated views. */
    fun release() {
        hide()
        binding = null
        rootView = null
    }
}
