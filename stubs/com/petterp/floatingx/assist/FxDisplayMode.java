// Stand-in for FloatingX's FxDisplayMode (com.petterp.floatingx, not served): whether a floating
// window can be dragged and clicked.
package com.petterp.floatingx.assist;

public enum FxDisplayMode {
    Normal, ClickOnly, DisplayOnly
}
