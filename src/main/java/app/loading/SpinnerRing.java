package app.loading;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * The arc a {@link SpinnerDrawable} draws. Trims are fractions of the circle (0..1) where the arc
 * starts and ends, rotation turns the arc by a fraction of the circle, and the starting values
 * are where the current animation cycle began.
 */
public final class SpinnerRing {
    public float startTrim;
    public float endTrim;
    public float rotation;
    public float startingStartTrim;
    public float startingEndTrim;
    public float startingRotation;
    /** The stroke's width in pixels: the length of the circle the arc's end takes up. */
    public float arcLength = 8f;
    /** The radius of the circle the arc runs along, in pixels. */
    public float radius = 30f;
    /** The colours the arc goes through, one a cycle. */
    public int[] colors = {0xFF2196F3, 0xFFE91E63, 0xFF4CAF50, 0xFFFF9800};
    public int colorIndex;
    public int color = colors[0];

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();

    public SpinnerRing() {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.SQUARE);
    }

    /** Starts a new cycle from where the arc is now. */
    public void storeOriginals() {
        startingStartTrim = startTrim;
        startingEndTrim = endTrim;
        startingRotation = rotation;
    }

    /** Moves on to the next colour. */
    public void goToNextColor() {
        colorIndex = (colorIndex + 1) % colors.length;
        color = colors[colorIndex];
    }

    public int nextColor() {
        return colors[(colorIndex + 1) % colors.length];
    }

    public void draw(Canvas canvas, float centerX, float centerY) {
        bounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        float startAngle = (startTrim + rotation) * 360f;
        float sweepAngle = (endTrim - startTrim) * 360f;
        if (sweepAngle == 0f) {
            return;
        }
        paint.setColor(color);
        paint.setStrokeWidth(arcLength);
        canvas.drawArc(bounds, startAngle, sweepAngle, false, paint);
    }
}
