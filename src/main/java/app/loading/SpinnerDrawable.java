package app.loading;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.PathInterpolator;

/**
 * A spinning arc (a loading indicator): {@link SpinnerAnimation} grows and shrinks the arc of
 * {@link #ring} while the whole arc turns. It runs as an animation of the view that shows it.
 * While {@link #indeterminate} is set the arc closes up instead and the spin ends after the
 * cycle.
 */
public class SpinnerDrawable extends Drawable implements Animatable {
    /** The easing of the arc's ends (fast out, slow in). */
    public static final Interpolator interpolator = new PathInterpolator(0.4f, 0f, 0.2f, 1f);

    private static final long CYCLE_MS = 1332L;

    public final SpinnerRing ring = new SpinnerRing();
    /** Set while the spin is finishing: the arc closes up over the last cycle. */
    public boolean indeterminate;
    /** How many cycles have run; each turns the whole arc a little further. */
    public float progress;
    /** The turn of the whole arc, in degrees. */
    public float groupRotation;

    private final View parent;
    private final SpinnerAnimation animation;
    private boolean running;

    public SpinnerDrawable(View parent) {
        this.parent = parent;
        animation = new SpinnerAnimation(this, ring);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.RESTART);
        animation.setInterpolator(new LinearInterpolator());
        animation.setDuration(CYCLE_MS);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation a) {
                progress = 0f;
            }

            @Override
            public void onAnimationEnd(Animation a) {
            }

            @Override
            public void onAnimationRepeat(Animation a) {
                ring.storeOriginals();
                ring.goToNextColor();
                ring.startTrim = ring.endTrim;
                if (indeterminate) {
                    // The finishing cycle is over: spin on normally from here.
                    indeterminate = false;
                    a.setDuration(CYCLE_MS);
                } else {
                    progress = (progress + 1f) % 5f;
                }
            }
        });
    }

    /** Whether the arc ends in an arrow (set off once a finishing cycle is over); none is drawn. */
    public boolean arrowShown;

    public void animate(boolean showArrow) {
        arrowShown = showArrow;
        invalidateSelf();
    }

    /**
     * Blends the ring's colour towards the next one over the last quarter of a cycle
     * ({@code time} 0..1).
     */
    public static void applyRingState(float time, SpinnerRing ring) {
        if (time <= 0.75f) {
            ring.color = ring.colors[ring.colorIndex];
            return;
        }
        float fraction = (time - 0.75f) / 0.25f;
        ring.color = blend(ring.colors[ring.colorIndex], ring.nextColor(), fraction);
    }

    private static int blend(int from, int to, float fraction) {
        int a = (int) (((from >>> 24) & 0xff) + (((to >>> 24) & 0xff) - ((from >>> 24) & 0xff)) * fraction);
        int r = (int) (((from >> 16) & 0xff) + (((to >> 16) & 0xff) - ((from >> 16) & 0xff)) * fraction);
        int g = (int) (((from >> 8) & 0xff) + (((to >> 8) & 0xff) - ((from >> 8) & 0xff)) * fraction);
        int b = (int) ((from & 0xff) + ((to & 0xff) - (from & 0xff)) * fraction);
        return (a << 24) | (r << 16) | (g << 8) | b;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        int save = canvas.save();
        canvas.rotate(groupRotation, bounds.exactCenterX(), bounds.exactCenterY());
        ring.draw(canvas, bounds.exactCenterX(), bounds.exactCenterY());
        canvas.restoreToCount(save);
    }

    @Override
    public void start() {
        animation.reset();
        ring.storeOriginals();
        // An arc left over from the last spin closes up first.
        indeterminate = ring.endTrim != ring.startTrim;
        if (!indeterminate) {
            ring.colorIndex = 0;
            ring.startTrim = 0f;
            ring.endTrim = 0f;
            ring.rotation = 0f;
            ring.storeOriginals();
        }
        running = true;
        parent.startAnimation(animation);
    }

    @Override
    public void stop() {
        parent.clearAnimation();
        running = false;
        groupRotation = 0f;
        ring.startTrim = 0f;
        ring.endTrim = 0f;
        ring.rotation = 0f;
        ring.colorIndex = 0;
        ring.color = ring.colors[0];
        invalidateSelf();
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
