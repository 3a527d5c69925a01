package animator;

import android.view.View;

/**
 * Scales and fades the view in from 0.85 and out again. pivotXMode and pivotYMode place the pivot:
 * 0 at the start edge, 1 at the centre, 2 at the end edge.
 */
public class ScaleAnimator extends PopupAnimator {
    public final int pivotXMode;
    public final int pivotYMode;

    public ScaleAnimator(View target, int duration, int pivotXMode, int pivotYMode) {
        super(target, duration);
        this.pivotXMode = pivotXMode;
        this.pivotYMode = pivotYMode;
    }

    @Override
    public void initAnimator() {
        if (target == null) {
            return;
        }
        target.setPivotX(target.getMeasuredWidth() * pivotXMode / 2f);
        target.setPivotY(target.getMeasuredHeight() * pivotYMode / 2f);
        target.setScaleX(0.85f);
        target.setScaleY(0.85f);
        target.setAlpha(0f);
    }

    @Override
    public void animateShow() {
        if (target != null) {
            target.animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(duration).start();
        }
    }

    @Override
    public void animateDismiss() {
        if (target != null) {
            target.animate().scaleX(0.85f).scaleY(0.85f).alpha(0f).setDuration(duration).start();
        }
    }
}
