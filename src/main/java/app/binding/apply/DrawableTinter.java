package app.binding.apply;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;

import app.client.FollowEventHandler;

/** Applies a view's tint to its drawable for the view's current state. */
public final class DrawableTinter {
    private DrawableTinter() {
    }

    /**
     * Tints the drawable with the colour the tint list gives for {@code state}, blended by the
     * tint's mode (SRC_IN when it has none). Without a tint list or mode the filter is removed.
     */
    public static void tintDrawable(Drawable drawable, FollowEventHandler tint, int[] state) {
        if (!tint.hasTintList && !tint.hasTintMode) {
            drawable.clearColorFilter();
            return;
        }
        ColorStateList list = tint.hasTintList ? tint.tintList : null;
        PorterDuff.Mode mode = tint.hasTintMode && tint.tintMode != null ? tint.tintMode : PorterDuff.Mode.SRC_IN;
        if (list == null) {
            drawable.clearColorFilter();
            return;
        }
        int color = list.getColorForState(state, list.getDefaultColor());
        drawable.setColorFilter(new PorterDuffColorFilter(color, mode));
    }
}
