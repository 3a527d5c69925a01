/*
 * Draws outlined text by pairing itself with a second TextView built from the same attributes.
 * That copy is painted with FILL_AND_STROKE in the stroke color and width, drawn first, and the
 * normal text is drawn over it. Text, measure specs, layout bounds, layout params and text size
 * are mirrored to the copy so both glyph runs line up.
 */
package com.nw.nawa.voice.weight;

import app.ids.ResourceIds;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

public class StrokeTextView extends AppCompatTextView {

    public final TextView strokeView;
    public float strokeWidth;
    public int strokeColor;

    public StrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        strokeView = new TextView(context, attrs, 0);
        // Index 0 is the stroke color, defaulting to black, and index 1 is the stroke width in
        // pixels, defaulting to 0.
        TypedArray obtain = context.obtainStyledAttributes(attrs, ResourceIds.pairIdsAlt, 0, 0);
        strokeColor = obtain.getColor(0, Color.BLACK);
        strokeWidth = obtain.getDimension(1, 0);
        obtain.recycle();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Paint paint = strokeView.getPaint();
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        strokeView.setTextColor(strokeColor);
        strokeView.setGravity(getGravity());
        // The outline is drawn before super.onDraw so the fill covers the inner half of the
        // stroke, leaving only its outer edge visible.
        strokeView.draw(canvas);
        super.onDraw(canvas);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        strokeView.layout(left, top, right, bottom);
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        CharSequence thisText = getText();
        CharSequence strokeText = strokeView.getText();
        // Copies the text and requests a redraw only when it differs, so the outline follows
        // setText without being reset on every measure pass.
        if (strokeText == null || !strokeText.equals(thisText)) {
            strokeView.setText(thisText);
            postInvalidate();
        }
        strokeView.measure(widthMeasureSpec, heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        strokeView.setLayoutParams(params);
        super.setLayoutParams(params);
    }

    @Override
    public void setTextSize(float size) {
        super.setTextSize(size);
        strokeView.setTextSize(size);
    }

    public void setStrokeWidth(int width) {
        strokeWidth = width;
        strokeView.getPaint().setStrokeWidth(width);
        postInvalidate();
    }

    public void setStrokeColor(int color) {
        strokeColor = color;
        strokeView.setTextColor(color);
        postInvalidate();
    }
}
