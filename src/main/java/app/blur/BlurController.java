/*
 * Blur renderer contract: resize, draw onto a canvas, toggle auto-update and blur, and release
 * resources.
 */
package app.blur;

import android.graphics.Canvas;

public interface BlurController {
    void updateSize();
    boolean draw(Canvas canvas);
    BlurController setBlurAutoUpdate(boolean autoUpdate);
    BlurController setBlurEnabled(boolean enabled);
    void destroy();
}
