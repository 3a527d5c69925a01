package app.ui

import android.view.ViewTreeObserver
import android.view.Window
import app.util.ResourceUtils

/**
 * Watches the window's visible height. minHeight[0] keeps the full height seen so far; when the
 * visible height drops below it the soft keyboard is open, and onSoftInput gets its height (0
 * once it closes). It is called only when that height changes.
 */
class GlobalLayoutListener(
    val window: Window,
    val minHeight: IntArray,
    val onSoftInput: Function1<Int, Unit>,
) : ViewTreeObserver.OnGlobalLayoutListener {
    private var lastKeyboardHeight = -1

    override fun onGlobalLayout() {
        val height = ResourceUtils.getContentHeight(window)
        if (height > minHeight[0]) {
            minHeight[0] = height
        }
        val keyboardHeight = minHeight[0] - height
        if (keyboardHeight != lastKeyboardHeight) {
            lastKeyboardHeight = keyboardHeight
            onSoftInput(keyboardHeight)
        }
    }
}
