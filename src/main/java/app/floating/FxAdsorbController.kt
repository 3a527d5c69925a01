/*
 * Positions a floating container inside its parent. It places the view once from the configured
 * gravity and offsets, keeps it clamped within move boundaries, and snaps it to an edge after a
 * screen size or orientation change. attach registers the controller as a layout listener and
 * records the starting configuration. onConfigurationChanged remembers which half the view was in
 * and sets needsReadjust, so the next onLayoutChange recomputes the boundaries and calls
 * moveToAdsorb, which clears the flags again.
 */
package app.floating

import android.content.res.Configuration
import android.view.View
import com.petterp.floatingx.assist.FxAdsorbDirection
import com.petterp.floatingx.assist.FxGravity
import com.petterp.floatingx.view.FxBasicContainerView

class FxAdsorbController : FxBaseController(), View.OnLayoutChangeListener {
    /**
     * These are the last measured parent and view sizes; updateBoundary compares against them to
     * decide whether to recompute.
     */
    private var parentWidth = 0f
    private var parentHeight = 0f
    private var viewWidth = 0f
    private var viewHeight = 0f

    private var screenWidthDp = 0
    private var screenHeightDp = 0
    private var orientation: Int = Configuration.ORIENTATION_PORTRAIT
    /**
     * These are captured in onConfigurationChanged from the position before relayout, and
     * moveToAdsorb reads them only while useSavedSide is set.
     */
    private var xInLeftHalf: Boolean = false
    private var yInTopHalf: Boolean = false


    /**
     * This starts true and only initLocation sets it false; while it is true, restoreLocation and
     * moveToAdsorb return at once.
     */
    private var locationInitialized = true
    private var needsReadjust = false

    private var useSavedSide = false

    /**
     * Inset by config.edgeOffset on every side when edgeOffsetEnabled is set. moveIngBoundary is not inset.
     */
    private val moveBoundary = sb.b_2()
    private val moveIngBoundary = sb.b_2()

    override fun attach(container: FxBasicContainerView) {
        super.attach(container)
        container.addOnLayoutChangeListener(this)

        val config = container.resources.configuration
        orientation = config.orientation
        screenWidthDp = config.screenWidthDp
        screenHeightDp = config.screenHeightDp
    }


    override fun onConfigurationChanged(newConfig: Configuration) {
        val oldOrientation = orientation
        val oldScreenWidthDp = screenWidthDp
        val oldScreenHeightDp = screenHeightDp

        orientation = newConfig.orientation
        screenWidthDp = newConfig.screenWidthDp
        screenHeightDp = newConfig.screenHeightDp

        // Only a real change of orientation or dp size triggers a readjust; a repeated
        // configuration with the same values leaves the flags untouched.
        if (oldOrientation != orientation || oldScreenWidthDp != screenWidthDp || oldScreenHeightDp != screenHeightDp) {
            xInLeftHalf = isLeftHalf(getViewX())
            yInTopHalf = isTopHalf(getViewY())
            needsReadjust = true
            useSavedSide = true
            config.fxLog.log("fxView -> onConfigurationChanged:[screenChanged:$needsReadjust]")
        }
    }

    override fun initLocation() {
        updateBoundary()
        // The edge offset applies only when edgeOffsetEnabled is set.
        val edgeOffset = if (config.edgeOffsetEnabled) config.edgeOffset else 0f
        val leftOffset = edgeOffset + 0f
        val rightOffset = edgeOffset + 0f
        val bottomOffset = edgeOffset + 0f
        val topOffset = edgeOffset + 0f
        // default position derived from the configured gravity
        val (x, y) = when (config.gravity) {
            FxGravity.DEFAULT, FxGravity.LEFT_OR_TOP -> leftOffset to topOffset
            FxGravity.LEFT_OR_CENTER -> leftOffset to (parentHeight - viewHeight) / 2
            // x starts at 0 here, but moveX below clamps it up to moveBoundary.a, which equals the
            // edge offset when edgeOffsetEnabled is set.
            FxGravity.LEFT_OR_BOTTOM -> 0f to parentHeight - viewHeight - bottomOffset
            FxGravity.RIGHT_OR_TOP -> parentWidth - viewWidth - rightOffset to topOffset
            FxGravity.RIGHT_OR_CENTER -> parentWidth - viewWidth - rightOffset to (parentHeight - viewHeight) / 2
            FxGravity.RIGHT_OR_BOTTOM -> parentWidth - viewWidth - rightOffset to parentHeight - viewHeight - bottomOffset
            FxGravity.TOP_OR_CENTER -> (parentWidth - viewWidth) / 2 to topOffset
            FxGravity.BOTTOM_OR_CENTER -> (parentWidth - viewWidth) / 2 to parentHeight - viewHeight - bottomOffset
            else -> (parentWidth - viewWidth) / 2 to (parentHeight - viewHeight) / 2
        }
        val factor = config.offsetY
        // config.offsetY shifts only the vertical position.
        val finalY = y + factor
        // Clamping after the offsets keeps a large offsetX or offsetY from pushing the view
        // outside moveBoundary.
        val moveX = moveX(x + config.offsetX, false)
        val moveY = moveY(finalY, false)
        container?.updateXY(moveX, moveY)
        locationInitialized = false
        config.fxLog.log("fxView -> initLocation: x:$moveX,y:$moveY,way:[default_location]")
    }

    override fun restoreLocation() {
        updateBoundary()
        if (locationInitialized) return

        // With no pending screen change, the view keeps its position and is only pulled back
        // inside boundaries that may have shrunk.
        if (needsReadjust) {
            moveToAdsorb()
        } else {
            container?.internalMoveToXY(moveX(getViewX(), false), moveY(getViewY(), false))
        }
    }

    private fun moveToAdsorb() {
        if (locationInitialized) return
        config.fxLog

        // Without adsorbEnabled the view is only clamped, not snapped to an edge.
        val (x, y) = if (config.adsorbEnabled) {
            // After a screen change the side saved before relayout is used; otherwise the side
            // comes from the current position.
            val (originalLeftHalf, originalTopHalf) = if (useSavedSide) {
                xInLeftHalf to yInTopHalf
            } else {
                isLeftHalf(getViewX()) to isTopHalf(getViewY())
            }
            calcAdsorbLocation(originalLeftHalf, originalTopHalf)
        } else {
            moveX(getViewX(), false) to moveY(getViewY(), false)
        }

        // Clearing these flags stops later onLayoutChange calls from snapping again until the next
        // configuration change.
        xInLeftHalf = false
        yInTopHalf = false
        needsReadjust = false
        useSavedSide = false
        container?.internalMoveToXY(x, y)
        config.fxLog
    }

    private fun calcAdsorbLocation(xInLeftHalf: Boolean, yInTopHalf: Boolean): Pair<Float, Float> {
        val direction = config.adsorbDirection
        // LEFT and RIGHT pin x to an edge and clamp y, and TOP and BOTTOM do the reverse. The OR
        // variants pick the edge on the side the view was in.
        val result = when (direction) {
            FxAdsorbDirection.LEFT -> {
                moveBoundary.a to moveY(getViewY(), false)
            }

            FxAdsorbDirection.RIGHT -> {
                moveBoundary.b to moveY(getViewY(), false)
            }

            FxAdsorbDirection.LEFT_OR_RIGHT -> {
                val adsorbX = if (xInLeftHalf) moveBoundary.a else moveBoundary.b
                adsorbX to moveY(getViewY(), false)
            }

            FxAdsorbDirection.TOP -> {
                moveX(getViewX(), false) to moveBoundary.c
            }

            FxAdsorbDirection.BOTTOM -> {
                moveX(getViewX(), false) to moveBoundary.d
            }

            FxAdsorbDirection.TOP_OR_BOTTOM -> {
                val adsorbY = if (yInTopHalf) moveBoundary.c else moveBoundary.d
                moveX(getViewX(), false) to adsorbY
            }
        }
        return result
    }

    private fun getViewX() = container?.x ?: 0f
    private fun getViewY() = container?.y ?: 0f

    /**
     * The view's centre is compared with the parent's: a 100-wide view at x 300 in a 1000-wide
     * parent has its centre at 350, which is below 500, so it counts as left.
     */
    private fun isLeftHalf(currentX: Float) = currentX + viewWidth / 2 < parentWidth / 2

    private fun isTopHalf(currentY: Float) = currentY + viewHeight / 2 < parentHeight / 2

    /**
     * Clamps into [a, b] of the chosen boundary; with a = 20 and b = 880, x = -5 becomes 20 and x
     * = 900 becomes 880. moveIngBoundary is used only when the flag and edgeOffsetEnabled are both
     * true.
     */
    private fun moveX(x: Float, needIgnoreLeftHalf: Boolean): Float {
        val rb = (if (needIgnoreLeftHalf && config.edgeOffsetEnabled) moveIngBoundary else moveBoundary)
        return when {
            x < rb.a -> rb.a
            x > rb.b -> rb.b
            else -> x
        }
    }

    /**
     * Applies the same clamp on the vertical range [c, d].
     */
    private fun moveY(y: Float, ignoreLeftHalf: Boolean): Float {
        val rb = (if (ignoreLeftHalf && config.edgeOffsetEnabled) moveIngBoundary else moveBoundary)
        return when {
            y < rb.c -> rb.c
            y > rb.d -> rb.d
            else -> y
        }
    }

    private fun updateBoundary() {
        val view = container ?: return
        // Until the container exists and parentSize gives a size, the boundaries keep their
        // previous values.
        val (width, height) = view.parentSize() ?: return
        val vh = view.height.toFloat()
        val vw = view.width.toFloat()
        // Returns early when no size changed. A change to edgeOffset or the border margins alone does not refresh the
        // boundaries.
        if (parentWidth != width.toFloat() || parentHeight != height.toFloat() || viewWidth != vw || viewHeight != vh) {
            parentWidth = width.toFloat()
            parentHeight = height.toFloat()
            viewWidth = vw
            viewHeight = vh
        } else return
        // Both boundaries start from the same span: x runs from 0 to the width left after the
        // view, and y runs from borderMarginTop to the height left after the view and
        // borderMarginBottom.
        moveIngBoundary.apply {
            a = 0f
            b = parentWidth - viewWidth
            c = config.borderMarginTop.toFloat()
            // Example: parentHeight 2000, viewHeight 200, borderMarginBottom 100 gives d = 1700. With edgeOffset = 20,
            // moveBoundary.d becomes 1680.
            d = parentHeight - viewHeight - config.borderMarginBottom
        }

        moveBoundary.apply {
            a = 0f
            b = parentWidth - viewWidth
            c = config.borderMarginTop.toFloat()
            d = parentHeight - viewHeight - config.borderMarginBottom
        }

        val baseOffset = if (config.edgeOffsetEnabled) config.edgeOffset + 0f else 0f
        moveBoundary.apply {
            a += baseOffset


            b -= baseOffset
            c += baseOffset
            d -= baseOffset
        }

        config.fxLog.log("fxView -> updateMoveBoundary, moveBoundary:${moveBoundary}")
        config.fxLog.log("fxView -> updateMoveIngBoundary, moveIngBoundary:${moveIngBoundary}")
        config.fxLog.log("fxView -> updateSize: parentW:$parentWidth,parentH:$parentHeight,viewW:$vw,viewH:$vh")
    }

    override fun onLayoutChange(
        v: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Layout changes are ignored unless a configuration change is pending, so ordinary
        // relayouts do not move the view.
        if (!needsReadjust) return
        updateBoundary()
        moveToAdsorb()
    }
}
