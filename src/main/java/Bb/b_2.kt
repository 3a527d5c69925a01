package Bb

import com.petterp.floatingx.view.FxBasicContainerView

/**
 * One move of the floating view (AnimatorUpdateHandler kind 0): from (d, e) to (f, g) on the
 * container a, placed at the animated fraction.
 */
class b_2 {
    var a: FxBasicContainerView? = null
    var d: Float = 0f
    var e: Float = 0f
    var f: Float = 0f
    var g: Float = 0f
}
