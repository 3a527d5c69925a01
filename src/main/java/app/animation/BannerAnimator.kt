/*
 * Slides a banner view across the screen once and reports completion through a callback.
 * startAnimation builds a four-step sequence and keeps it in animatorSet. isAnimating reads that
 * set, and stopAnimation cancels and clears it.
 */
package app.animation

import callback.Callback
import app.util.ResourceUtils
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import app.collection.CollectionUtils

class BannerAnimator {
    @JvmField
    var animatorSet: AnimatorSet? = null

    fun isAnimating(): Boolean {
        return animatorSet?.isRunning == true
    }

    fun startAnimation(bannerView: View, duration: Long, callback: Callback) {
        val screenWidth = ResourceUtils.getScreenWidth()
        // The banner starts offscreen on the trailing side, at +screen width in left-to-right
        // layouts and -screen width in RTL. The exit point is the mirror, so the banner crosses
        // the whole screen.
        val initialX = if (ResourceUtils.isRtl()) -screenWidth else screenWidth
        val finalX = -initialX
        // This is the time the banner rests centred, never below 1000 ms: duration 8000 gives
        // 5000, and 2000 gives 1000. The whole run is 1000 ms fade-in, 2000 ms slide, the rest,
        // 1000 ms slide out and 1000 ms fade-out.
        val visibilityDuration = maxOf(duration - 3000L, 1000L)

        bannerView.translationX = initialX.toFloat()
        bannerView.setLayerType(View.LAYER_TYPE_HARDWARE, null)

        val fadeIn = ObjectAnimator.ofFloat(bannerView, View.ALPHA, 0f, 1f).apply {
            setDuration(1000L)
            interpolator = LinearInterpolator()
        }
        val slideToCenter = ObjectAnimator.ofFloat(bannerView, View.TRANSLATION_X, initialX.toFloat(), 0f).apply {
            setDuration(2000L)
            interpolator = LinearInterpolator()
        }
        val slideToEnd = ObjectAnimator.ofFloat(bannerView, View.TRANSLATION_X, 0f, finalX.toFloat()).apply {
            setStartDelay(visibilityDuration)
            setDuration(1000L)
            interpolator = LinearInterpolator()
        }
        val fadeOut = ObjectAnimator.ofFloat(bannerView, View.ALPHA, 1f, 0f).apply {
            setDuration(1000L)
            interpolator = LinearInterpolator()
        }

        AnimatorSet().apply {
            playSequentially(CollectionUtils.asList(arrayOf(fadeIn, slideToCenter, slideToEnd, fadeOut)))
            // When the sequence ends, the kind 0 listener clears the hardware layer set above and
            // then runs the callback.
            addListener(AnimatorListener(bannerView, callback, 0))
            start()
        }.also { set ->
            animatorSet = set
        }
    }

    fun stopAnimation() {
        animatorSet?.apply {
            // Listeners are removed before cancel, so a stopped banner never runs its callback and
            // its layer type is left as it is.
            removeAllListeners()
            cancel()
        }
        animatorSet = null
    }
}
