// Stand-in for AgentWeb's WebIndicator (com.just.agentweb, not served): a thin progress line over
// the web page; an animator drives its progress (0..100) through a(view, animation).
package com.just.agentweb;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

public class WebIndicator extends View {
    private final Paint paint = new Paint();
    private float currentProgress;

    public WebIndicator(Context context) {
        super(context);
        paint.setColor(Color.parseColor("#1AA34A"));
    }

    /** Takes the animator's current value as the progress and redraws. */
    public static void a(WebIndicator view, ValueAnimator animation) {
        view.currentProgress = ((Number) animation.getAnimatedValue()).floatValue();
        view.invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(0f, 0f, getWidth() * currentProgress / 100f, getHeight(), paint);
    }
}
