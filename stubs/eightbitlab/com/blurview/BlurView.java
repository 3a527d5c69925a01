// Stand-in for BlurView (eightbitlab.com.blurview, not served): a FrameLayout that shows a blurred
// copy of what its root view draws behind it. The root is drawn into a bitmap scaled down by the
// blur radius and drawn back scaled up with bitmap filtering (a box-like blur); the children draw on top.
package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BlurView extends FrameLayout {
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final int[] rootLocation = new int[2];
    private final int[] ownLocation = new int[2];
    private ViewGroup rootView;
    private boolean blurEnabled = true;
    private float blurRadius = 16f;
    private boolean capturing;

    public BlurView(Context context) {
        this(context, null);
    }

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    /** Blurs what [rootView] draws behind this view; the radius can be chained after. */
    public BlurView setupWith(ViewGroup rootView) {
        this.rootView = rootView;
        invalidate();
        return this;
    }

    /** The blur strength: the root's picture is drawn at 1/radius of this view's size. */
    public BlurView setBlurRadius(float radius) {
        blurRadius = radius;
        invalidate();
        return this;
    }

    /** Off: the view draws only its children, with no blurred picture under them. */
    public BlurView setBlurEnabled(boolean enabled) {
        blurEnabled = enabled;
        invalidate();
        return this;
    }

    @Override
    public void draw(Canvas canvas) {
        // The root draws this view too while it is captured: it is left out of its own picture.
        if (capturing) return;
        if (blurEnabled && rootView != null && getWidth() > 0 && getHeight() > 0) {
            float scale = 1f / Math.max(1f, blurRadius);
            int width = Math.max(1, (int) (getWidth() * scale));
            int height = Math.max(1, (int) (getHeight() * scale));
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas small = new Canvas(bitmap);
            rootView.getLocationOnScreen(rootLocation);
            getLocationOnScreen(ownLocation);
            small.scale((float) width / getWidth(), (float) height / getHeight());
            small.translate(rootLocation[0] - ownLocation[0], rootLocation[1] - ownLocation[1]);
            capturing = true;
            try {
                rootView.draw(small);
            } finally {
                capturing = false;
            }
            int save = canvas.save();
            canvas.scale((float) getWidth() / width, (float) getHeight() / height);
            canvas.drawBitmap(bitmap, 0f, 0f, paint);
            canvas.restoreToCount(save);
            bitmap.recycle();
        }
        super.draw(canvas);
    }
}
