/*
 * Shrinks ViewPager2 pages as they slide away from the centre, scaling both axes equally around
 * the vertical midpoint.
 */
package transform;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Scales neighbouring pages down to 85% and pivots them towards the current page.
 */
public final class ScaleTransformer implements ViewPager2.PageTransformer {
    @Override
    public final void transformPage(View view, float f) {
        float width = view.getWidth();
        view.setPivotY((float) view.getHeight() / 2.0F);
        view.setPivotX(width / 2.0F);
        // Pages more than one position to the left stay at minimum scale.
        if (f < -1.0F) {
            view.setScaleX(0.85F);
            view.setScaleY(0.85F);
            view.setPivotX(width);
        } else if (f <= 1.0F) {
            float f2 = 0.5F;
            if (f < 0.0F) {
                // Scale rises linearly from 0.85 at f=-1 to 1.0 at f=0, so f=-0.5 gives 0.925.
                float f3 = (1.0F + f) * 0.14999998F + 0.85F;
                view.setScaleX(f3);
                view.setScaleY(f3);
                // Pivot X moves from the right edge at f=-1 to the centre at f=0, so f=-0.5 puts
                // it at 0.75 of the width.
                float f4 = f2 * -f + f2;
                float f5 = width * f4;
                view.setPivotX(f5);
            } else {
                float f6 = 1.0F - f;
                // Mirrors the left side: f=0.5 gives scale 0.925 with the pivot at a quarter of
                // the width.
                float f7 = 0.14999998F * f6 + 0.85F;
                view.setScaleX(f7);
                view.setScaleY(f7);
                float f8 = f6 * f2;
                float f9 = f8 * width;
                view.setPivotX(f9);
            }
        } else {
            view.setPivotX(0.0F);
            view.setScaleX(0.85F);
            view.setScaleY(0.85F);
        }
    }
}
