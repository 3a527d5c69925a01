/*
 * Reports the parent bounds of a carousel laid out by the wrapped CarouselLayoutManager: top and
 * bottom come from the padded height, while left and right span the full width with no padding.
 */
package app.carousel;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselOrientationHelper extends CarouselOrientation {
    public final CarouselLayoutManager layoutManager;

    public CarouselOrientationHelper(CarouselLayoutManager carouselLayoutManager) {
        super(0);
        this.layoutManager = carouselLayoutManager;
    }

    @Override
    public final int getParentBottom() {
        RecyclerView.LayoutManager layoutManager = this.layoutManager;
        // The height minus the bottom padding, e.g. height 800 with padding 16 gives 784.
        return layoutManager.getHeight() - layoutManager.getPaddingBottom();
    }

    @Override
    public final int getParentLeft() {
        return 0;
    }

    @Override
    public final int getParentRight() {
        // The full width, not reduced by the right padding, just as getParentLeft returns 0 rather
        // than the left padding.
        return this.layoutManager.getWidth();
    }

    /**
     * Start is the right edge (the full width) in a right-to-left layout, and 0 otherwise.
     */
    @Override
    public final int getParentStart() {
        CarouselLayoutManager carouselLayoutManager = this.layoutManager;
        if (carouselLayoutManager.getLayoutDirection() == android.view.View.LAYOUT_DIRECTION_RTL) {
            return carouselLayoutManager.getWidth();
        }
        return 0;
    }

    @Override
    public final int getParentTop() {
        return this.layoutManager.getPaddingTop();
    }
}
