package android.support.v4.media.session;

import com.opensource.svgaplayer.SVGACallback;

/**
 * The callback of an SVGA play whose subclasses act on each frame shown ({@link #onFrame});
 * pause, finish and repeat are ignored.
 */
public abstract class SvgaCallbackAdapter implements SVGACallback {
    /** Runs for each frame the play shows. */
    public void onFrame(int frame) {
    }

    @Override
    public void onStep(int frame, double percentage) {
        onFrame(frame);
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onFinished() {
    }

    @Override
    public void onRepeat() {
    }
}
