/*
 * Base for the back-gesture animators. It stores the target view and reads an easing curve and
 * three durations from the view's context once, at construction, so every subclass uses the same
 * values. backEvent is not set here.
 */
package app.backanim;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.view.View;

import androidx.core.view.animation.PathInterpolatorCompat;

import app.backnav.BackEventWrapper;
import util.AppUtils;

public abstract class BaseBackAnimator {
    public final TimeInterpolator interpolator;
    public final int longDuration;
    public final int mediumDuration;
    public final int shortDuration;
    public final View view;
    public BackEventWrapper backEvent;

    public BaseBackAnimator(View view) {
        this.view = view;
        Context context = view.getContext();
        // Easing and durations come from theme attributes, with fallbacks when unset
        this.interpolator = AppUtils.resolveMotionEasing(context, 2130969806, PathInterpolatorCompat.create(0.0f, 0.0f, 0.0f, 1.0f));
        // When the context supplies no value, the fallbacks are 300, 150 and 100.
        this.longDuration = AppUtils.resolveIntAttr(context, 2130969789, 300);
        this.mediumDuration = AppUtils.resolveIntAttr(context, 2130969794, 150);
        this.shortDuration = AppUtils.resolveIntAttr(context, 2130969793, 100);
    }
}
