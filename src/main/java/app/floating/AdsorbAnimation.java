/*
 * Floating-view controller holding touch coordinates and an optional animator.
 */
package app.floating;

import android.animation.ValueAnimator;

public final class AdsorbAnimation extends FxBaseController {
    public ValueAnimator animator;
    public float downX;
    public float downY;
    public float startX;
    public float startY;

    @Override // app.floating.FxBaseController
    public final void onDetach() {
        ValueAnimator valueAnimator = this.animator;
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        this.animator = null;
    }
}
