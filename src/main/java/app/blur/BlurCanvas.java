package app.blur;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/**
 * Canvas the blur source is drawn into; drawing the blur onto it is skipped.
 */
public final class BlurCanvas extends Canvas {
    /**
     * Wraps the bitmap that blurImage draws the root view into.
     */
    public BlurCanvas(Bitmap bitmap) {
        super(bitmap);
    }
}
