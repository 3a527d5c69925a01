/*
 * Keeps a view at its recorded base position plus a top offset, undoing any other shift.
 */
package app.ui.offset;

import android.view.View;

import androidx.core.view.ViewCompat;

public final class ViewOffsetHelper {

    public final View view;

    public int topOffset;

    public int baseTop;

    public int baseLeft;

    public ViewOffsetHelper(View view) {
        this.view = view;
    }

    public final void applyOffsets() {
        View view = this.view;
        // Moves by the difference so that top ends at baseTop + topOffset: with base 100, current
        // 110 and offset 30, it shifts by 20; left returns to baseLeft.
        ViewCompat.offsetTopAndBottom(view, this.topOffset - (view.getTop() - this.baseTop));
        ViewCompat.offsetLeftAndRight(view, 0 - (view.getLeft() - this.baseLeft));
    }

    public final boolean setTopOffset(int offset) {
        if (this.topOffset != offset) {
            this.topOffset = offset;
            applyOffsets();
            return true;
        }
        return false;
    }
}
