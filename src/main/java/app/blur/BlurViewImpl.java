/*
 * Keeps a downsampled, blurred snapshot of the root view behind a BlurView and paints it back at
 * full size. resizeBitmap sizes the bitmap from the view's measured size and registers a pre-draw
 * listener. Before every frame that listener calls blurImage, which renders the root into a
 * BlurCanvas and hands the result to the BlurAlgorithm. draw then scales the bitmap back up to the
 * view and adds the overlay color. The enabled and dirty flags gate both blurImage and draw, and
 * dirty is set only after a bitmap has been created, so neither touches a missing bitmap.
 */
package app.blur;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.ViewGroup;

import eightbitlab.com.blurview.BlurView;

/**
 * Reusable BlurView implementation
 */
public final class BlurViewImpl implements BlurController {

    /**
     * Radius handed to blurAlgorithm.blur on every blurImage call; a change takes effect from the
     * next pre-draw.
     */
    public float blurRadius = 16;

    public final ViewGroup rootView;
    public final BlurView blurView;
    public final int overlayColor;
    /**
     * Reused buffers for getLocationOnScreen, so a frame does not allocate new arrays.
     */
    public final int[] rootLocation = new int[2];
    public final int[] blurViewLocation = new int[2];

    public Bitmap blurBitmap;
    public BlurCanvas blurCanvas;
    public final BlurAlgorithm blurAlgorithm;
    /**
     * True once resizeBitmap has created a bitmap; destroy clears it, after which blurImage and
     * draw do nothing.
     */
    public boolean dirty;

    /**
     * Type 0 listener, whose onPreDraw calls blurImage on this instance; one object is added to
     * both view tree observers so it can be removed by identity.
     */
    public final
    PreDrawListener preDrawListener = new PreDrawListener(0, this);

    public boolean enabled;

    public BlurViewImpl(BlurView blurView,
                        ViewGroup parent,
                        int overlayColor,
                        BlurAlgorithm algorithm) {
        // Fields must be set before resizeBitmap below, which reads enabled, blurView and
        // blurAlgorithm.
        this.enabled = true;
        this.rootView = parent;
        this.blurView = blurView;
        this.overlayColor = overlayColor;
        this.blurAlgorithm = algorithm;
        // RenderNodeBlur needs a Context to build its software fallback lazily in drawBlurred.
        if (algorithm instanceof RenderNodeBlur) {
            RenderNodeBlur nodeBlurrer = (RenderNodeBlur) algorithm;
            nodeBlurrer.context = blurView.getContext();
        }
        this.resizeBitmap(blurView.getMeasuredWidth(), blurView.getMeasuredHeight());
    }

    public void resizeBitmap(int width, int height) {
        // setBlurAutoUpdate removes the listener before adding it, so repeated resizes never
        // register it twice.
        this.setBlurAutoUpdate(true);
        // the image is downsampled by a factor of 6 before blurring
        float floatHeight = height;
        int scaledHeight = (int) Math.ceil(floatHeight / 6.0f);
        // If either dimension scales to 0, the view stops drawing and no bitmap is created; any
        // previous bitmap and the dirty flag stay as they were.
        if (scaledHeight != 0) {
            float floatWidth = width;
            double scaledWidthExact = floatWidth / 6.0f;
            if ((int) Math.ceil(scaledWidthExact) != 0) {
                this.blurView.setWillNotDraw(false);
                int bitmapWidth = (int) Math.ceil(scaledWidthExact);
                // round the width up to a multiple of 64
                int remainder = bitmapWidth % 64;
                if (remainder != 0) {
                    // Example: a 1080x1920 view gives ceil(180) = 180 and 180 % 64 = 52, so the
                    // width becomes 180 - 52 + 64 = 192.
                    bitmapWidth = bitmapWidth - remainder + 64;
                }
                // Height keeps the view's aspect ratio at the rounded width: 1920 / (1080 / 192) =
                // 341.33, rounded up to 342.
                int bitmapHeight = (int) Math.ceil(floatHeight / (floatWidth / bitmapWidth));
                this.blurAlgorithm.prepare();
                blurBitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
                blurCanvas = new BlurCanvas(blurBitmap);
                // Setting dirty before blurImage lets the first snapshot be taken at once instead
                // of at the next pre-draw.
                this.dirty = true;
                this.blurImage();
                return;
            }
        }
        this.blurView.setWillNotDraw(true);
    }

    // Draws the root view into the bitmap and blurs it.
    public void blurImage() {
        if (this.enabled && this.dirty) {
            // Clears the previous frame to transparent, so areas the root does not paint hold no
            // stale pixels.
            this.blurBitmap.eraseColor(0);
            blurCanvas.save();
            this.rootView.getLocationOnScreen(this.rootLocation);
            this.blurView.getLocationOnScreen(this.blurViewLocation);
            // Offset of the blur view inside the root, in screen pixels.
            int left = this.blurViewLocation[0] - this.rootLocation[0];
            int top = this.blurViewLocation[1] - this.rootLocation[1];
            // Per-axis ratios of view size to bitmap size, for example 1080 / 192 = 5.625
            // horizontally; the two can differ because of the 64-pixel rounding.
            float scaleFactorHeight = (float) this.blurView.getHeight() / this.blurBitmap.getHeight();
            float scaleFactor = (float) this.blurView.getWidth() / this.blurBitmap.getWidth();
            // The translation is divided by the scale because it is applied before the scale, in
            // bitmap pixels; together they put the region under the blur view at the bitmap's
            // origin, at bitmap resolution.
            this.blurCanvas.translate(-((float) left) / scaleFactor, -((float) top) / scaleFactorHeight);
            this.blurCanvas.scale(1.0f / scaleFactor, 1.0f / scaleFactorHeight);
            // Any call to this controller's draw with this BlurCanvas returns false without
            // painting, so the blur does not paint into its own source.
            rootView.draw(blurCanvas);
            // Restore drops the translate and scale, so the next frame starts from an identity
            // matrix.
            blurCanvas.restore();
            // Reassigned so that whatever bitmap the algorithm returns is the one later drawn.
            this.blurBitmap = this.blurAlgorithm.blur(this.blurBitmap, this.blurRadius);
        }
    }

    @Override
    public BlurController setBlurAutoUpdate(boolean enabled) {
        // Both removals run first, so enabling twice never adds duplicates and disabling clears
        // either registration.
        this.rootView.getViewTreeObserver().removeOnPreDrawListener(this.preDrawListener);
        this.blurView.getViewTreeObserver().removeOnPreDrawListener(this.preDrawListener);
        if (enabled) {
            this.rootView.getViewTreeObserver().addOnPreDrawListener(this.preDrawListener);
            if (this.rootView.getWindowId() != this.blurView.getWindowId()) {
                // the blur view is in another window, so listen to its pre-draw as well
                this.blurView.getViewTreeObserver().addOnPreDrawListener(this.preDrawListener);
            }
        }
        return this;
    }

    @Override
    public void destroy() {
        // Pre-draw callbacks stop before the algorithm is released, and clearing dirty turns later
        // draw and blurImage calls into no-ops.
        this.setBlurAutoUpdate(false);
        this.blurAlgorithm.destroy();
        this.dirty = false;
    }

    public void updateSize() {
        this.resizeBitmap(this.blurView.getMeasuredWidth(), this.blurView.getMeasuredHeight());
    }

    @Override
    public boolean draw(Canvas canvas) {
        if (this.enabled && this.dirty) {
            // Returns false when drawing into the snapshot canvas, so the blur is never painted
            // into its own source.
            if (canvas instanceof BlurCanvas) {
                return false;
            } else {
                // Scales the bitmap back up to the view, the inverse of the scale in blurImage:
                // for example 192 wide times 5.625 gives 1080.
                float scaleFactor = (float) this.blurView.getHeight() / this.blurBitmap.getHeight();
                float scaleX = (float) this.blurView.getWidth() / this.blurBitmap.getWidth();
                canvas.save();
                canvas.scale(scaleX, scaleFactor);
                this.blurAlgorithm.drawBlurred(canvas, this.blurBitmap);
                canvas.restore();
                // An overlay color of 0 is fully transparent, so drawing it is skipped.
                if (this.overlayColor != 0) {
                    canvas.drawColor(this.overlayColor);
                }

                return true;
            }
        } else {
            // When disabled or not yet sized, nothing is painted but true is still returned.
            return true;
        }
    }

    @Override
    public BlurController setBlurEnabled(boolean enabled) {
        // Disabling also unregisters the listener, so no snapshots are taken; invalidate forces a
        // redraw in the new state.
        this.enabled = enabled;
        this.setBlurAutoUpdate(enabled);
        this.blurView.invalidate();
        return this;
    }
}
