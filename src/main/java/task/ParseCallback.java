package task;

import com.opensource.svgaplayer.SVGAImageView;

import app.svga.SvgaHelper;
import app.svga2.EventHelper;
import app.svga2.SvgaResult;
import callback.ResultCallback;

/**
 * The parse of a downloaded SVGA file for SvgaHelper.loadAnimation (kind 21), as the SVGA parse
 * completion in RoomViewBinding answers: with an onError callback the result goes to it (the caller
 * plays it itself, e.g. with the user's avatar and nick); without one the result plays on the view
 * and onLoaded is told when the play ends. On failure onLoaded gets -1 and onError null, as on
 * loadAnimation's other failure paths.
 */
public final class ParseCallback implements EventHelper.ParseCompletion {
    public final ResultCallback onError;
    public final SVGAImageView view;
    public final ResultCallback onLoaded;
    public final String path;
    public final String cacheKey;
    public final int kind;

    public ParseCallback(ResultCallback onError, SVGAImageView view, ResultCallback onLoaded, String path, String cacheKey, int kind) {
        this.onError = onError;
        this.view = view;
        this.onLoaded = onLoaded;
        this.path = path;
        this.cacheKey = cacheKey;
        this.kind = kind;
    }

    @Override
    public void onComplete(SvgaResult result) {
        if (onError != null) {
            onError.invoke(result);
            return;
        }
        SvgaHelper.showAnimation(view, result, onLoaded);
    }

    @Override
    public void onError() {
        if (onLoaded != null) onLoaded.invoke(-1);
        if (onError != null) onError.invoke(null);
    }
}
