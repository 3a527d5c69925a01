package app.blur;

import android.util.Log;
import android.view.ViewTreeObserver;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * One listener, chosen by type: 0 blurs a BlurViewImpl; the other types' library work is done by
 * the libraries themselves.
 */
public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final int type;
    public final Object target;

    public PreDrawListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public boolean onPreDraw() {
        switch (type) {
        case 0:
            ((BlurViewImpl) target).blurImage();
            break;
        case 1:
            if (Log.isLoggable("ViewTarget", 2)) {
                Log.v("ViewTarget", "OnGlobalLayoutListener called attachStateListener=" + this);
            }

            // Glide's ViewTarget waits for a view's size with its own pre-draw listener; nothing here creates kind 1.
            return true;
        default:
            // The served CoordinatorLayout registers its own pre-draw listener for this; nothing here creates this kind.
            break;
        }
        // Every branch returns true, so the pending frame is never cancelled.
        return true;
    }

    public PreDrawListener(Object resolver) {
        this.type = 1;
        this.target = new WeakReference<>(resolver);
    }
}
