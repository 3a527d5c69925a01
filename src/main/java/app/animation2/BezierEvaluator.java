/*
 * Moves a point along a cubic Bézier curve: evaluate blends the animator's start and end points
 * with the two inner control points fixed at construction, building a new PointF on every call.
 */
package app.animation2;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

public final class BezierEvaluator implements TypeEvaluator {

    public final PointF controlPoint1;
    public final PointF controlPoint2;

    /**
     * Both arguments become the inner control points, not the path's ends, which come from
     * evaluate's start and end values.
     */
    public BezierEvaluator(final PointF start, final PointF end) {
        this.controlPoint1 = start;
        this.controlPoint2 = end;
    }

    @Override
    public final Object evaluate(float t, Object startValue, Object endValue) {
        final PointF startPoint = (PointF) startValue;
        final PointF endPoint = (PointF) endValue;

        PointF point = new PointF();
        // At t = 0.5, u is also 0.5 and the four weights are 0.125, 0.375, 0.375 and 0.125, which
        // sum to 1.
        final float u = 1 - t;

        // Bezier formula
        point.x = (float) Math.pow(u, 3) * startPoint.x
                + (float) Math.pow(u, 2) * 3 * t * controlPoint1.x
                + (float) Math.pow(t, 2) * (u * 3) * controlPoint2.x
                + (float) Math.pow(t, 3) * endPoint.x;
        point.y = (float) Math.pow(u, 3) * startPoint.y
                + (float) Math.pow(u, 2) * 3 * t * controlPoint1.y
                + u * 3 * t * t * controlPoint2.y
                + (float) Math.pow(t, 3) * endPoint.y;
        return point;
    }
}
