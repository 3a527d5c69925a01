/*
 * View that reads a fixed index from its XML attributes and reports it through SeatView.getIndex;
 * in the layout editor it fills itself blue and draws that index in black.
 */
package com.nw.nawa.voice.business.room.seat.layoutmanager;

import app.ids.ResourceIds;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import seat.SeatView;

/** 麦位容器 */
public class LocationView extends View implements SeatView {

    /**
     * Set once in the constructor from the styled attributes; it is 0 when the attribute is
     * absent.
     */
    public final int index;

    public LocationView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // Reads the first entry of ResourceIds.rowIds, then recycles the TypedArray as the
        // framework requires.
        TypedArray ta = context.obtainStyledAttributes(attrs, ResourceIds.rowIds);
        index = ta.getInt(0, 0);
        ta.recycle();
        // Preview paint, only used in the layout editor
        if (isInEditMode()) {
            paint = new TextPaint();
            paint.setColor(0xff000000);
            paint.setTextSize(60);
            // Absolute font top serves as the baseline, so the digit's top sits near the view's
            // top edge.
            ascent = Math.abs(paint.getFontMetrics().top);
        }
    }

    /** 表示第几个麦位 */
    @Override public int getIndex() {
        return index;
    }

    @Override public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isInEditMode()) {
            canvas.drawColor(0xff0000ff);
            canvas.drawText(String.valueOf(index), 30, ascent, paint);
        }
    }

    /**
     * Both stay unset outside edit mode; onDraw reads them only inside the same check.
     */
    public TextPaint paint;
    public float     ascent;
}
