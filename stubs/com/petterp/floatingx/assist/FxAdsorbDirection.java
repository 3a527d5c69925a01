// Stand-in for FloatingX's FxAdsorbDirection (com.petterp.floatingx, not served): the edges a
// floating window snaps to.
package com.petterp.floatingx.assist;

public enum FxAdsorbDirection {
    LEFT, RIGHT, LEFT_OR_RIGHT, TOP, BOTTOM, TOP_OR_BOTTOM
}
