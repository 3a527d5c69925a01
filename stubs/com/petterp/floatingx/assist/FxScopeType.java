// Stand-in for FloatingX's FxScopeType (com.petterp.floatingx, not served): the scope a floating
// window is shown in (the app's activities or a system window).
package com.petterp.floatingx.assist;

public enum FxScopeType {
    APP, SYSTEM, SYSTEM_AUTO
}
