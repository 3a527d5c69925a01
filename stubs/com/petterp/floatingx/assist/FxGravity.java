// Stand-in for FloatingX's FxGravity (com.petterp.floatingx, not served): where a floating window
// starts on the screen.
package com.petterp.floatingx.assist;

public enum FxGravity {
    DEFAULT, LEFT_OR_TOP, LEFT_OR_CENTER, LEFT_OR_BOTTOM, RIGHT_OR_TOP, RIGHT_OR_CENTER, RIGHT_OR_BOTTOM, TOP_OR_CENTER, BOTTOM_OR_CENTER
}
