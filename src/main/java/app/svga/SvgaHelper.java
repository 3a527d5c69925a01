/*
 * Shows, loads and stops SVGA animations in an SVGAImageView. loadAnimation resolves a path to a
 * full URL and a local path, then hands loading to GiftAnimHelper with an SvgaLoadTask.
 * showAnimation plays an already parsed result, and reset stops and hides the view.
 */
package app.svga;

import callback.ResultCallback;

import com.google.android.gms.internal.measurement.I1_2;
import com.opensource.svgaplayer.SVGAImageView;

import host.HostActivity;

import app.svga2.SvgaDrawable;
import app.svga2.ResourceCache;
import app.svga2.SvgaResult;
import app.dialog.preview.DismissCallback;
import app.dispatch.SwitchAction;
import app.report.ErrorReporter;
import app.gift.GiftAnimHelper;
import app.svga2.EventHelper;

public final class SvgaHelper {
    public static final void showAnimation(SVGAImageView view, SvgaResult result, ResultCallback onLoaded) {
        // Makes the view visible before playback starts. When onLoaded is given, it is wrapped as
        // the player callback.
        view.setVisibility(0);
        if (onLoaded != null) {
            view.setCallback(new DismissCallback(2, onLoaded));
        }
        view.setImageDrawable(new SvgaDrawable(result, new ResourceCache()));
        view.startAnimation();
    }

    public static void loadAnimation(SVGAImageView view, String path, ResultCallback onLoaded, ResultCallback onError, int i) {
        // Bits 4 and 8 of i leave out onLoaded and onError.
        if ((i & 4) != 0) onLoaded = null;
        if ((i & 8) != 0) onError = null;
        Integer failCode = -1;
        // A null view, a null or empty path, or (below) no top activity all fail the same way:
        // onLoaded gets -1 and onError gets null.
        if (view == null || path == null || path.length() == 0) {
            if (onLoaded != null) onLoaded.invoke(failCode);
            if (onError != null) onError.invoke(null);
            return;
        }
        String normalizedPath = ErrorReporter.fullUrl(path);
        String keyPath = GiftAnimHelper.getLocalPath(normalizedPath);
        HostActivity startActivity = ErrorReporter.getTopActivity();
        if (startActivity != null) {
            // SvgaLoadTask receives the local path as its file path and the full URL as its cache
            // key.
            GiftAnimHelper.load(startActivity, normalizedPath, keyPath,
                    new SvgaLoadTask(view, keyPath, normalizedPath, onLoaded, onError),
                    new SwitchAction(13, onLoaded, onError));
            return;
        }
        if (onLoaded != null) onLoaded.invoke(failCode);
        if (onError != null) onError.invoke(null);
    }

    public static void loadUrl(SVGAImageView svgaImageView, String url) {
        // url must be non-null because its length is read. An empty url or a null view does
        // nothing.
        if (svgaImageView == null || url.length() == 0) {
            return;
        }
        EventHelper.load(EventHelper.INSTANCE, url, new I1_2(19, svgaImageView, url));
    }

    public static void reset(SVGAImageView view, int flags) {
        boolean clear;
        // Bit 2 of flags requests a full clear after stopping. A non-null view ends up hidden
        // either way, since 8 is View.GONE.
        if ((flags & 2) != 0) {
            clear = true;
        } else {
            clear = false;
        }
        if (view != null) {
            view.setCallback(null);
            view.stopAnimation(clear);
            if (clear) {
                view.clear();
            }
            view.setVisibility(8);
        }
    }
}
