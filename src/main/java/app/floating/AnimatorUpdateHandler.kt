/*
 * Routes each ValueAnimator frame to one host chosen by id, writing animatedValue into a position,
 * alpha, progress, angle or scale. host is typed Any and cast in each branch, so the id must match
 * the host's type. The animator must also produce the value type that branch casts to: Float for
 * most branches and Int for id 4. A mismatch throws ClassCastException.
 */
package app.floating

import android.animation.ValueAnimator
import Bb.b_2
import C4.k
import P.n_2
import app.binding.CountDownBinding
import com.just.agentweb.WebIndicator
import com.nw.nawa.voice.weight.CircleProgressView
import com.nw.nawa.voice.weight.lucky_wheel.LuckyWheelView
import ee.l_2
import com.airbnb.lottie.AsyncUpdates
import com.airbnb.lottie.LottieDrawable

class AnimatorUpdateHandler(
    private val id: Int,
    private val host: Any
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (id) {
            0 -> {
                val coordinate = animation.animatedValue as Float
                val adsorb = host as b_2
                // interpolate from the start value towards the target value
                val x = adsorb.f.let {
                    // When start and target are equal the coordinate stays put; otherwise start
                    // 100, target 300 and fraction 0.25 give (300 - 100) * 0.25 + 100 = 150.
                    if (adsorb.d == it) {
                        adsorb.d
                    } else {
                        (it - adsorb.d) * coordinate + adsorb.d
                    }
                }
                val y = adsorb.g.let {
                    if (adsorb.e == it) {
                        adsorb.e
                    } else {
                        (it - adsorb.e) * coordinate + adsorb.e
                    }
                }
                adsorb.a?.updateXY(x, y)
            }

            1 -> (host as k).d.alpha = animation.animatedValue as Float

            2 -> {
                val value = animation.animatedValue as Float
                host as n_2
                l_2.e("ScreenFlashView", "animateToFullOpacity: value = $value")
                host.alpha = animation.animatedValue as Float
            }

            3 -> WebIndicator.a(host as WebIndicator, animation)

            4 -> (host as CircleProgressView).setProgress(animation.animatedValue as Int)

            5 -> {
                host as LuckyWheelView
                // The same angle is written to currentAngle and, when present, to the background,
                // and then a layout is requested.
                val angle = animation.animatedValue as Float
                host.currentAngle = angle
                host.wheelBackground?.setRotateAngle(angle)
                host.requestLayout()
            }

            6 -> {
                (host as CountDownBinding).actionButton.run {
                    // Both axes take the same value, so the button scales uniformly.
                    scaleX = animation.animatedValue as Float
                    scaleY = animation.animatedValue as Float
                }
            }

            else -> {
                host as LottieDrawable
                // A null asyncUpdates is treated as AUTOMATIC. Only ENABLED invalidates directly.
                if ((host.asyncUpdates ?: AsyncUpdates.AUTOMATIC) == AsyncUpdates.ENABLED) {
                    host.invalidateSelf()
                } else {
                    // Assigning progress its own value re-applies the current frame instead of
                    // only invalidating the drawable.
                    host.progress = host.progress
                }
            }

        }
    }
}
