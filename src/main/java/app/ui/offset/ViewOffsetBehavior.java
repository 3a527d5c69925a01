/*
 * CoordinatorLayout behavior that lets a child be shifted vertically after normal layout. Each
 * layout pass positions the child and records its laid-out top and left as the base in a lazily
 * created ViewOffsetHelper. It then reapplies the stored top offset and applies any
 * pendingTopOffset once.
 */
package app.ui.offset;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class ViewOffsetBehavior extends CoordinatorLayout.Behavior<View> {

    public ViewOffsetHelper viewOffsetHelper;

    /**
     * Zero means nothing is pending, so a pending offset of 0 cannot be requested.
     */
    public int pendingTopOffset;

    public ViewOffsetBehavior() {
        this.pendingTopOffset = 0;
    }

    public ViewOffsetBehavior(int value) {
    }

    public final int getTopOffset() {
        ViewOffsetHelper viewOffsetHelper = this.viewOffsetHelper;
        if (viewOffsetHelper != null) {
            return viewOffsetHelper.topOffset;
        }
        // Reads 0 until the first layout creates the helper.
        return 0;
    }

    public void layoutView(CoordinatorLayout coordinatorLayout, View view, int layoutDirection) {
        coordinatorLayout.onLayoutChild(view, layoutDirection);
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout coordinatorLayout, View view, int layoutDirection) {
        layoutView(coordinatorLayout, view, layoutDirection);
        if (this.viewOffsetHelper == null) {
            this.viewOffsetHelper = new ViewOffsetHelper(view);
        }
        ViewOffsetHelper viewOffsetHelper = this.viewOffsetHelper;
        View helperView = viewOffsetHelper.view;
        // Base positions are refreshed on every pass because layout places the child without the
        // offset.
        viewOffsetHelper.baseTop = helperView.getTop();
        viewOffsetHelper.baseLeft = helperView.getLeft();
        this.viewOffsetHelper.applyOffsets();
        int offset = this.pendingTopOffset;
        if (offset != 0) {
            ViewOffsetHelper helper = this.viewOffsetHelper;
            if (helper.topOffset != offset) {
                helper.topOffset = offset;
                helper.applyOffsets();
            }
            this.pendingTopOffset = 0;
        }
        return true;
    }
}
