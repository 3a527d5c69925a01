package ui.util;

import android.view.View;
import android.view.ViewGroup;

/**
 * Post-layout runnable that limits the size of a container and its first child.
 *
 * <ul>
 *   <li><b>Width</b> — with a positive {@code maxWidth}, a container measured
 *       wider is capped to it, and a {@code MATCH_PARENT} (-1) child gets the
 *       capped width minus its margins for MarginLayoutParams children.
 *       A positive {@code width} is then applied to both, capped by
 *       {@code maxWidth} when that is set.</li>
 *   <li><b>Height</b> — with a positive {@code maxHeight}, a container measured
 *       taller is capped to it. A positive {@code height} is then applied to
 *       both, capped by {@code maxHeight} when that is set.</li>
 * </ul>
 *
 * Finally the callback is posted on the container.
 */
public final class LayoutSizeAdjuster implements Runnable {

    public final ViewGroup container;
    public final int maxWidth;
    public final int width;
    public final int maxHeight;
    public final int height;
    public final Runnable callback;

    /**
     * @param container the parent ViewGroup to inspect
     * @param maxWidth  upper bound for the width, {@code 0} = no limit
     * @param width     width for container and child, {@code 0} = unchanged
     * @param maxHeight upper bound for the height, {@code 0} = no limit
     * @param height    height for container and child, {@code 0} = unchanged
     * @param callback  runnable to post after adjustments are applied
     */
    public LayoutSizeAdjuster(ViewGroup container, int maxWidth, int width,
                              int maxHeight, int height, Runnable callback) {
        this.container = container;
        this.maxWidth = maxWidth;
        this.width = width;
        this.maxHeight = maxHeight;
        this.height = height;
        this.callback = callback;
    }

    @Override
    public void run() {
        ViewGroup container = this.container;
        ViewGroup.LayoutParams parentParams = container.getLayoutParams();

        View child = container.getChildAt(0);
        // Without a first child nothing changes, and the callback is never posted.
        if (child == null) {
            return;
        }

        ViewGroup.LayoutParams childParams = child.getLayoutParams();
        int measuredWidth = container.getMeasuredWidth();
        int maxWidth = this.maxWidth;
        int width = this.width;

        // ── Width adjustment ──────────────────────────────────────
        if (maxWidth > 0) {
            if (measuredWidth > maxWidth) {
                // The measured width is known to exceed maxWidth here, so this always yields
                // maxWidth. For example, measured 1200 with maxWidth 900 gives 900.
                parentParams.width = Math.min(measuredWidth, maxWidth);
            }
            if (childParams.width == ViewGroup.LayoutParams.MATCH_PARENT) {
                // This uses the measured width even when it is under maxWidth, so a MATCH_PARENT
                // child becomes a fixed pixel width. For example, measured 1200, maxWidth 900 and
                // margins 16 and 16 give 868.
                int cw = Math.min(measuredWidth, maxWidth);
                childParams.width = cw;
                if (childParams instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams mp =
                            (ViewGroup.MarginLayoutParams) childParams;
                    childParams.width = cw - mp.leftMargin - mp.rightMargin;
                }
            }
            // An explicit width overrides the values just set but still never exceeds maxWidth.
            // For example, width 1000 with maxWidth 900 gives 900 for both views.
            if (width > 0) {
                parentParams.width = Math.min(width, maxWidth);
                childParams.width = Math.min(width, maxWidth);
            }
        } else if (width > 0) {
            // With no width limit, the width is applied as given.
            parentParams.width = width;
            childParams.width = width;
        }

        // ── Height adjustment ─────────────────────────────────────
        int maxHeight = this.maxHeight;
        int height = this.height;

        // Unlike the width branch, a MATCH_PARENT child height is left alone. Without an explicit
        // height, only the container is capped.
        if (maxHeight > 0) {
            int measuredHeight = container.getMeasuredHeight();
            if (measuredHeight > maxHeight) {
                parentParams.height = Math.min(measuredHeight, maxHeight);
            }
            if (height > 0) {
                parentParams.height = Math.min(height, maxHeight);
                childParams.height = Math.min(height, maxHeight);
            }
        } else if (height > 0) {
            parentParams.height = height;
            childParams.height = height;
        }

        // ── Apply changes and post callback ──────────────────────
        child.setLayoutParams(childParams);
        // Both views are given their params even when nothing changed.
        container.setLayoutParams(parentParams);
        // The callback goes through kind 0, so a null callback is skipped.
        container.post(new DispatchRunnable(0, callback));
    }
}
