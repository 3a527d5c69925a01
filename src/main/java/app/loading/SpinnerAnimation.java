/*
 * Drives a spinner drawable frame by frame. Each call reads the animation ring's starting trims
 * and rotation, computes trims and rotations for the interpolated time, and invalidates the
 * drawable so it redraws. Indeterminate frames write both trims and the rotation to the drawable's
 * ring. Otherwise the trims go to the animation's own ring, while the rotation and group rotation
 * go to the drawable.
 */
package app.loading;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.datastore.preferences.protobuf.Q_2;

public final class SpinnerAnimation extends Animation {

    public final SpinnerDrawable drawable;
    public final SpinnerRing ring;

    public SpinnerAnimation(SpinnerDrawable drawable, SpinnerRing ring) {
        this.drawable = drawable;
        this.ring = ring;
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        SpinnerDrawable spinner = drawable;
        SpinnerRing drawableRing = spinner.ring;
        SpinnerRing animRing = ring;

        if (spinner.indeterminate) {
            SpinnerDrawable.applyRingState(interpolatedTime, animRing);
            float startingRotation = animRing.startingRotation;
            float groupRotationFactor = (float) (Math.floor(startingRotation / 0.8f) + 1.0);
            // The arc length as a fraction of the circumference, run through toRadians. For
            // example, arcLength 10 and radius 5 give 10 / 31.416 = 0.318, and 0.318 × π/180 ≈
            // 0.0056.
            float trimFactor = (float) Math.toRadians(animRing.arcLength / (animRing.radius * 6.283185307179586));
            float trimRange = animRing.startingEndTrim - trimFactor - animRing.startingStartTrim;
            float startTrim = animRing.startingStartTrim;

            drawableRing.startTrim = trimRange * interpolatedTime + startTrim;
            drawableRing.endTrim = animRing.startingEndTrim;

            spinner.invalidateSelf();

            drawableRing.rotation = Q_2.f(groupRotationFactor, startingRotation, interpolatedTime, startingRotation);
            spinner.invalidateSelf();

        } else {
            float maxTrim = (float) Math.toRadians(animRing.arcLength / (animRing.radius * 6.283185307179586));

            // These starting values are captured before applyRingState runs, so anything it
            // changes does not affect this frame's trims or rotation.
            float endingTrim = animRing.startingEndTrim;
            float startingTrim = animRing.startingStartTrim;
            float startingRotation = animRing.startingRotation;

            SpinnerDrawable.applyRingState(interpolatedTime, animRing);

            if (interpolatedTime <= 0.5f) {
                // Each half of the time is rescaled to 0..1 before easing: t = 0.25 and t = 0.75
                // both feed 0.5.
                float easedTime = SpinnerDrawable.interpolator.getInterpolation(interpolatedTime / 0.5f);
                animRing.startTrim = startingTrim + (0.8f - maxTrim) * easedTime;
            }

            if (interpolatedTime > 0.5f) {
                float easedTime = SpinnerDrawable.interpolator.getInterpolation((interpolatedTime - 0.5f) / 0.5f);
                animRing.endTrim = endingTrim + (0.8f - maxTrim) * easedTime;
            }

            drawableRing.rotation = 0.25f * interpolatedTime + startingRotation;

            spinner.invalidateSelf();

            float scale = interpolatedTime * 216.0f;
            // For example, progress 2 at t = 0.5 gives 2 / 5 × 1080 + 108 = 540 degrees.
            spinner.groupRotation = spinner.progress / 5.0f * 1080.0f + scale;

            spinner.invalidateSelf();
        }
    }
}
