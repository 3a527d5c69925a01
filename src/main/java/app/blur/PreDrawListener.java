package app.blur;

import android.util.Log;
import android.view.ViewTreeObserver;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.image.request.ImageRequest;

import app.image.target.SizeCallback;
import app.image.target.ViewSizeResolver;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * One listener for three targets, chosen by type. 0 blurs a BlurViewImpl, 1 resolves a
 * ViewSizeResolver size, and any other value refreshes a CoordinatorLayout.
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

            // The resolver is held weakly. Once it is collected, this branch does nothing but
            // still lets the draw continue.
            ViewSizeResolver resolver = (ViewSizeResolver) ((WeakReference) this.target).get();
            if (resolver != null && !resolver.callbacks.isEmpty()) {
                int width = resolver.getTargetDimen(resolver.view.getWidth(), resolver.view.getLayoutParams() != null ? resolver.view.getLayoutParams().width : 0, resolver.view.getPaddingLeft() + resolver.view.getPaddingRight());
                int height = resolver.getTargetDimen(resolver.view.getHeight(), resolver.view.getLayoutParams() != null ? resolver.view.getLayoutParams().height : 0, resolver.view.getPaddingTop() + resolver.view.getPaddingBottom());
                // Both sizes must be positive or Integer.MIN_VALUE before any callback runs.
                // Otherwise the listener waits for a later pre-draw.
                if ((width > 0 || width == -2147483648) && (height > 0 || height == -2147483648)) {
                    // iterate over a copy, the callbacks are cleared afterwards
                    Iterator iterator = (new ArrayList(resolver.callbacks)).iterator();

                    while (iterator.hasNext()) {
                        Object obj = iterator.next();
                        ((ImageRequest) (SizeCallback) obj).onSizeReady(width, height);
                    }

                    // After delivering the sizes, the resolver's listener is unregistered, so each
                    // set of callbacks gets its size once.
                    ViewTreeObserver vto = resolver.view.getViewTreeObserver();
                    if (vto.isAlive()) {
                        vto.removeOnPreDrawListener(resolver.preDrawListener);
                    }
                    resolver.preDrawListener = null;
                    resolver.callbacks.clear();
                }
            }
            return true;
        default:
            CoordinatorLayout cdl = (CoordinatorLayout) this.target;
            cdl.onChildViewsChanged(0);
            break;
        }
        // Every branch returns true, so the pending frame is never cancelled.
        return true;
    }

    public PreDrawListener(ViewSizeResolver resolver) {
        this.type = 1;
        this.target = new WeakReference<>(resolver);
    }
}
