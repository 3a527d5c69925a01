/*
 * Blurs by recording the bitmap into a RenderNode and attaching a blur render effect, so the blur
 * is applied when the node is drawn on a hardware-accelerated canvas. On software canvases
 * drawBlurred falls back to a lazily created FallbackBlur that uses the last radius passed to
 * blur.
 */
package app.blur;

import app.api.ContentInfoHelper;
import app.api.RenderNodeHelper;

import app.blur.fallback.FallbackBlur;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RenderNode;
import android.graphics.Shader;

/**
 * Blur that records the bitmap into a RenderNode and applies a blur effect to it.
 */
public final class RenderNodeBlur implements BlurAlgorithm {

    /**
     * Last recorded bitmap size; the node's position is reset only when it changes.
     */
    public int bitmapHeight;
    public int bitmapWidth;
    public FallbackBlur blurHelper;
    /**
     * Set by BlurViewImpl's constructor; used only when the software fallback is created.
     */
    public Context context;
    public final RenderNode renderNode;
    // Last blur radius, used by the software fallback.
    public float radius;

    /**
     * The radius defaults to 1.0 until the first blur call replaces it.
     */
    public RenderNodeBlur() {
        this.renderNode = RenderNodeHelper.createRenderNode();
        this.radius = 1.0f;
    }

    @Override
    public Bitmap blur(Bitmap bitmap, float blurRadius) {
        this.radius = blurRadius;

        if (bitmap.getHeight() != this.bitmapHeight || bitmap.getWidth() != this.bitmapWidth) {
            this.bitmapHeight = bitmap.getHeight();
            this.bitmapWidth = bitmap.getWidth();
            RenderNodeHelper.setPosition(this.renderNode, this.bitmapWidth, this.bitmapHeight);
        }

        // Each call records the node again with the bitmap's current contents.
        Canvas canvas = this.renderNode.beginRecording();
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, null);
        this.renderNode.endRecording();

        Shader.TileMode mode = Shader.TileMode.MIRROR;
        // The same radius is used on both axes; the input bitmap comes back unchanged, because the
        // blur lives in the node.
        ContentInfoHelper.setRenderEffect(this.renderNode, ContentInfoHelper.createBlurEffect(blurRadius, blurRadius));
        return bitmap;
    }

    @Override
    public void drawBlurred(Canvas canvas, Bitmap bitmap) {
        if (canvas.isHardwareAccelerated()) {
            canvas.drawRenderNode(this.renderNode);
        } else {
            // Created on the first software draw; it blurs with the radius kept from the last blur
            // call.
            if (blurHelper == null) {
                this.blurHelper = new FallbackBlur(this.context);
            }

            this.blurHelper.blur(bitmap, this.radius);
            canvas.drawBitmap(bitmap, 0.0f, 0.0f, (Paint) this.blurHelper.paint);
        }
    }

    @Override
    public void prepare() {
        Bitmap.Config config = Bitmap.Config.ARGB_8888;
    }

    @Override
    public void destroy() {
        this.renderNode.discardDisplayList();
        // The helper exists only if a software draw has happened.
        if (this.blurHelper != null) {
            this.blurHelper.destroy();
        }

    }
}
