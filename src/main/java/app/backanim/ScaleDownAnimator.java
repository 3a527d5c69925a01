/*
 * Shrinks a view toward its bottom edge as back progress grows, by pixel amounts from dimension
 * resources. Each direct child is scaled vertically to make up for the parent's uneven scaling.
 * createExitAnimator builds the return path, animating the view and its children back to scale 1
 * under a preset interpolator.
 */
package app.backanim;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import app.anim.PresetInterpolator;
import app.math.LerpUtils;

public final class ScaleDownAnimator extends BaseBackAnimator {
    public final float maxHeightOffset;
    public final float maxWidthOffset;

    public ScaleDownAnimator(View view) {
        super(view);
        Resources resources = view.getResources();
        this.maxWidthOffset = resources.getDimension(2131165379);
        this.maxHeightOffset = resources.getDimension(2131165380);
    }

    /**
     * Each playTogether call adds to the same set, so the view and child animators run in
     * parallel. Children get only a SCALE_Y target because applyProgress changes only their Y
     * scale.
     */
    public AnimatorSet createExitAnimator() {
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(this.view, View.SCALE_X, new float[]{1.0F});
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(this.view, View.SCALE_Y, new float[]{1.0F});
        set.playTogether(scaleXAnimator, scaleYAnimator);

        if (this.view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) this.view;
            for (int i = 0; i < viewGroup.getChildCount(); i += 1) {
                View child = viewGroup.getChildAt(i);
                ObjectAnimator childAnimator = ObjectAnimator.ofFloat(child, View.SCALE_Y, new float[]{1.0F});
                set.playTogether(childAnimator);
            }
        }

        // An interpolator set on the AnimatorSet applies to every animator inside it.
        set.setInterpolator(new PresetInterpolator(1));
        return set;
    }

    public void applyProgress(float progress) {
        float factor = this.interpolator.getInterpolation(progress);
        View view = this.view;

        float viewWidth = (float) view.getWidth();
        float viewHeight = (float) view.getHeight();

        // An unmeasured view has zero size, and returning here avoids dividing by zero below.
        if (viewWidth <= 0.0F || viewHeight <= 0.0F) {
            return;
        }

        // The offsets become fractions of the current size, so the shrink in pixels is the same
        // for any view size. Example: maxWidthOffset 40 on a 400-wide view gives 0.1, so at full
        // progress scaleX is 0.9.
        float scaleDownX = this.maxWidthOffset / viewWidth;
        float scaleDownY = this.maxHeightOffset / viewHeight;

        float scaleX = 1.0F - LerpUtils.lerp(0.0F, scaleDownX, factor);
        float scaleY = 1.0F - LerpUtils.lerp(0.0F, scaleDownY, factor);

        view.setScaleX(scaleX);
        view.setScaleY(scaleY);
        // With the pivot at the bottom, the bottom edge stays put while the top edge moves down.
        view.setPivotY(viewHeight);

        if (!(view instanceof ViewGroup)) {
            return;
        }

        // Counter-scale children vertically so their content keeps its proportions
        ViewGroup viewGroup = (ViewGroup) view;
        for (int i = 0; i < viewGroup.getChildCount(); i += 1) {
            View child = viewGroup.getChildAt(i);
            float childScaleX = 1.0F;
            // The child Y scale is scaleX/scaleY, so the child's net vertical scale equals the
            // parent's horizontal scale. Example: with scaleX 0.9 and scaleY 0.95 the child gets
            // 0.947, and 0.95 × 0.947 ≈ 0.9.
            float childScaleY = scaleY != 0.0F ? (scaleX / scaleY) * childScaleX : 1.0F;

            // A pivot at minus the child's top lies on the parent's top edge, so all children
            // scale about one shared line.
            child.setPivotY(-((float) child.getTop()));
            child.setScaleY(childScaleY);
        }
    }
}
