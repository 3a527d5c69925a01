package app.blur;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/** A way to blur the bitmap behind a blur view and draw the result (BlurViewImpl drives it). */
public interface BlurAlgorithm {
    /** Blurs bitmap with the given radius; returns the bitmap that holds the result. */
    Bitmap blur(Bitmap bitmap, float blurRadius);

    /** Draws the last blurred bitmap on canvas. */
    void drawBlurred(Canvas canvas, Bitmap bitmap);

    /** Gets ready before a new bitmap size is used. */
    void prepare();

    /** Frees what the algorithm holds. */
    void destroy();
}
