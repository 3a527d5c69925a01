/*
 * Runs as a Callback that opens a local SVGA file and hands its stream to EventHelper for parsing.
 * Results are reported through a ParseCallback built from the stored view, callbacks, path and
 * cache key.
 */
package app.svga;

import task.ParseCallback;

import callback.ResultCallback;

import app.util.ResourceUtils;

import com.opensource.svgaplayer.SVGAImageView;

import java.io.FileInputStream;
import java.io.FileNotFoundException;

import app.util.pair.UnitValue;

import callback.Callback;

import app.svga2.EventHelper;

public final class SvgaLoadTask implements Callback {
    public final SVGAImageView view;
    public final ResultCallback onLoaded;
    public final ResultCallback onError;
    /**
     * The local file path that invoke opens.
     */
    public final String path;
    /**
     * Converted to key bytes for the parser and also passed to ParseCallback.
     */
    public final String cacheKey;

    public SvgaLoadTask(SVGAImageView view, String path, String cacheKey, ResultCallback onLoaded, ResultCallback onError) {
        this.view = view;
        this.path = path;
        this.cacheKey = cacheKey;
        this.onLoaded = onLoaded;
        this.onError = onError;
    }

    @Override
    public final Object invoke() {
        try {
            EventHelper parser = EventHelper.INSTANCE;
            // A missing or unreadable file throws here. The exception is handed to the failure
            // callbacks below.
            FileInputStream stream = new FileInputStream(path);
            parser.loadStream(stream, ResourceUtils.toKeyBytes(cacheKey),
                    new ParseCallback(onError, view, onLoaded, path, cacheKey, 21), false, null);
            return UnitValue.INSTANCE;
        } catch (FileNotFoundException missing) {
            // Fails as a failed parse does: onLoaded gets -1 and onError null.
            new ParseCallback(onError, view, onLoaded, path, cacheKey, 21).onError();
            return UnitValue.INSTANCE;
        } catch (Throwable thrown) {
            // Any other failure, from the parser or elsewhere, propagates unchanged rather than
            // being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased, so the
        // original throwable is thrown as it is.
        throw (T) thrown;
    }
}
