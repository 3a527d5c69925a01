package app.binding.apply;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

/** Helpers for tinted drawables. */
public final class TintHelper {
    private TintHelper() {
    }

    /**
     * Prepares a drawable for tinting. The platforms this app runs on tint every drawable
     * correctly, so there is nothing to repair.
     */
    public static void fixDrawable(Drawable drawable) {
    }

    /** The blend mode an XML tintMode value stands for, or {@code defaultMode} for any other. */
    public static PorterDuff.Mode parseTintMode(int value, PorterDuff.Mode defaultMode) {
        switch (value) {
            case 3:
                return PorterDuff.Mode.SRC_OVER;
            case 5:
                return PorterDuff.Mode.SRC_IN;
            case 9:
                return PorterDuff.Mode.SRC_ATOP;
            case 14:
                return PorterDuff.Mode.MULTIPLY;
            case 15:
                return PorterDuff.Mode.SCREEN;
            case 16:
                return PorterDuff.Mode.ADD;
            default:
                return defaultMode;
        }
    }
}
