/*
 * Deforms a side-anchored view during a back gesture. It stretches or shrinks the view
 * horizontally about the edge it is anchored to, always shrinks it vertically, and counter-scales
 * each direct child. Whether the view grows or shrinks horizontally depends on whether
 * reverseAnimation agrees with the view being left-anchored.
 */
package app.backanim;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.GravityCompat;
import androidx.core.view.ViewCompat;

import app.math.LerpUtils;

public final class SlideBackAnimator extends BaseBackAnimator {
    public final float maxShiftX;
    public final float maxShiftY;
    public final float minShiftX;

    public SlideBackAnimator(View view) {
        super(view);
        Resources resources = view.getResources();
        this.minShiftX = resources.getDimension(2131165384);
        this.maxShiftX = resources.getDimension(2131165383);
        this.maxShiftY = resources.getDimension(2131165385);
    }

    public void applySlide(int gravity, float progressFraction, boolean reverseAnimation) {
        float factor = this.interpolator.getInterpolation(progressFraction);
        View view = this.view;

        // Low bits of the absolute gravity: 3 means the view sits on the left
        int absoluteGravity = GravityCompat.getAbsoluteGravity(gravity,
                ViewCompat.getLayoutDirection(view)) & 3;
        // Gravity is resolved against the layout direction first, so a start gravity in
        // right-to-left layout maps to the right side.
        boolean isStartGravity = absoluteGravity == 3;

        // 1 when reverseAnimation equals isStartGravity, which selects growth by maxShiftX. 0
        // selects shrinking by minShiftX.
        int reverseCommit = (reverseAnimation == isStartGravity) ? 1 : 0;
        int viewWidth = view.getWidth();
        int viewHeight = view.getHeight();

        float viewWidth4Factor = (float) viewWidth;
        // An unmeasured view is skipped, which avoids dividing by zero.
        if (viewWidth4Factor <= 0f) {
            return;
        }

        float viewHeight4Factor = (float) viewHeight;
        if (viewHeight4Factor <= 0f) {
            return;
        }

        float translateMinFactor = this.minShiftX / viewWidth4Factor;
        float translateMaxFactor = this.maxShiftX / viewWidth4Factor;
        float translateYfactor = this.maxShiftY / viewHeight4Factor;

        // With the pivot on the anchored edge, that edge stays fixed while the opposite edge
        // moves.
        view.setPivotX(isStartGravity ? 0.0f : viewWidth4Factor);

        // Example: on a 400-wide view at factor 1, minShiftX 20 with reverseCommit 0 gives shiftX
        // -0.05 and scaleX 0.95, while maxShiftX 40 with reverseCommit 1 gives shiftX 0.1 and
        // scaleX 1.1.
        float shiftX = LerpUtils.lerp(0.0f, reverseCommit == 0 ? -translateMinFactor : translateMaxFactor, factor);
        float scaledX = 1 + shiftX;
        view.setScaleX(scaledX);

        // The vertical scale shrinks by maxShiftY whatever the horizontal direction.
        float progress = 1 - LerpUtils.lerp(0.0f, translateYfactor, factor);
        float scaledY = progress;
        view.setScaleY(scaledY);

        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i += 1) {
                View child = viewGroup.getChildAt(i);
                float pivotX;

                // For a left-anchored view, (viewWidth - right) + width equals viewWidth - left,
                // which puts the pivot on the parent's right edge in child coordinates. Otherwise
                // the pivot goes on the parent's left edge.
                if (isStartGravity) {
                    int distanceToRight = viewWidth - child.getRight();
                    int childWidth = child.getWidth();
                    pivotX = (float) (distanceToRight + childWidth);
                } else {
                    pivotX = -((float) child.getLeft());
                }

                child.setPivotX(pivotX);
                child.setPivotY(-((float) child.getTop()));

                // In grow mode the child partly undoes the parent's stretch. Example: a parent at
                // 1.1 with a child at 0.9 gives a net scale of 0.99.
                float childScaledX = reverseCommit != 0 ? 1.0f - shiftX : 1.0f;
                // Multiplying by scaledX/scaledY makes the child's net vertical scale equal
                // scaledX × childScaledX, which is its net horizontal scale, so the content keeps
                // its proportions.
                float childScaledY = scaledY != 0.0f ? (scaledX / scaledY) * childScaledX : 1.0f;

                child.setScaleX(childScaledX);
                child.setScaleY(childScaledY);
            }
        }
    }
}
