/*
 * Draws marks over a carousel RecyclerView after its children, one line per entry in items, with
 * the stroke width read from a dimension resource on each pass. A horizontally scrolling layout
 * gets vertical lines inside the top and bottom padding; any other layout gets horizontal lines
 * inside the left and right padding.
 */
package app.carousel;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.nw.nawa.voice.R;

import androidx.core.graphics.ColorUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CarouselDecoration extends RecyclerView.ItemDecoration {
    public final Paint paint;
    public final List items;

    public CarouselDecoration() {
        Paint paint = new Paint();
        this.paint = paint;
        this.items = Collections.unmodifiableList(new ArrayList());
        // The width of 5 set here is replaced by the dimension resource at the start of every
        // onDrawOver.
        paint.setStrokeWidth(5.0f);
        paint.setColor(-65281);
    }

    @Override
    // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public final void onDrawOver(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        super.onDrawOver(canvas, recyclerView, state);
        float dimension = recyclerView.getResources().getDimension(R.dimen.m3_carousel_debug_keyline_width);
        Paint paint = this.paint;
        paint.setStrokeWidth(dimension);
        for (Object giftAdapterHolder : (List<Object>) this.items) {
            giftAdapterHolder.getClass();
            // A blend ratio of 0 returns the first color unchanged, so every line uses the color
            // the constructor set.
            paint.setColor(ColorUtils.blendARGB(-65281, -16776961, 0.0f));
            // The layout manager is cast to CarouselLayoutManager, so this decoration must be
            // attached to a carousel.
            if (((CarouselLayoutManager) recyclerView.getLayoutManager()).canScrollHorizontally()) {
                float f6 = recyclerView.getLayoutManager().getPaddingTop();
                float f7 = recyclerView.getLayoutManager().getHeight() - recyclerView.getLayoutManager().getPaddingBottom();
                canvas.drawLine(0.0f, f6, 0.0f, f7, paint);
            } else {
                canvas.drawLine(recyclerView.getLayoutManager().getPaddingLeft(), 0.0f, recyclerView.getLayoutManager().getWidth() - recyclerView.getLayoutManager().getPaddingRight(), 0.0f, paint);
            }
        }
    }
}
