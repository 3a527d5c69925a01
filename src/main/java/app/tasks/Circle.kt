package app.tasks

import com.nw.nawa.voice.weight.WaveView

/** One ring of a [WaveView]: it grows and fades from the moment it is made. */
class Circle(private val view: WaveView) {
    @JvmField val createTime = System.currentTimeMillis()

    private val fraction: Float
        get() = ((System.currentTimeMillis() - createTime).toFloat() / view.duration).coerceIn(0f, 1f)

    /** 255 when made, 0 at the end of its life. */
    val alpha: Int
        get() = (255 * (1f - view.interpolator.getInterpolation(fraction))).toInt().coerceIn(0, 255)

    val currentRadius: Float
        get() = view.initialRadius + view.interpolator.getInterpolation(fraction) * (view.maxRadius - view.initialRadius)
}
