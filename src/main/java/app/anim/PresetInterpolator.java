package app.anim;

import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

/**
 * An interpolator picked by kind: 1 is the standard fast-out-slow-in curve, any other kind is
 * linear.
 */
public final class PresetInterpolator implements Interpolator {
    private final Interpolator curve;

    public PresetInterpolator(int kind) {
        curve = kind == 1 ? new PathInterpolator(0.4f, 0.0f, 0.2f, 1.0f) : null;
    }

    @Override
    public float getInterpolation(float input) {
        return curve == null ? input : curve.getInterpolation(input);
    }
}
