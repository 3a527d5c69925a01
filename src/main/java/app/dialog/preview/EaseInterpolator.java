/*
 * Maps animation progress to an eased value in three pieces split at 0.16 and 0.95. Below 0.16
 * progress is tripled, and the two later pieces go through Q_2.f with fixed breakpoints. Both
 * modes compute the same curve.
 */
package app.dialog.preview;

import android.animation.TimeInterpolator;

import androidx.datastore.preferences.protobuf.Q_2;

public final class EaseInterpolator implements TimeInterpolator {
    public final int mode;

    public EaseInterpolator(int i) {
        this.mode = i;
    }

    @Override
    public final float getInterpolation(float f) {
        switch (mode) {
            case 0:
                if (f < 0.16f) {
                    // For example, 0.1 gives 0.3.
                    return f * 3.0f;
                }

                if (f < 0.95f) {
                    return Q_2.f(f, 0.16f, 0.06f, 0.48f);
                }

                return Q_2.f(f, 0.95f, 2.65f, 0.5274f);
            default:
                if (f < 0.16f) {
                    return f * 3.0f;
                }

                if (f < 0.95f) {
                    return Q_2.f(f, 0.16f, 0.06f, 0.48f);
                }

                return Q_2.f(f, 0.95f, 2.65f, 0.5274f);

        }
    }
}
