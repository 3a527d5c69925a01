package anim

import android.view.animation.Interpolator
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator

/**
 * The easing curves of the app's animations in one class; [kind] picks the curve. Each part adds
 * the kinds its files create, as a branch below.
 *
 * - 2: linear out, slow in (the growing circles of a WaveView).
 */
class WaveInterpolator(@JvmField val kind: Int) : Interpolator {
    private val curve: Interpolator = when (kind) {
        2 -> LinearOutSlowInInterpolator()
        else -> throw IllegalArgumentException("WaveInterpolator kind $kind is no curve")
    }

    override fun getInterpolation(input: Float): Float = curve.getInterpolation(input)
}
