// Stand-in for libpag's PAGView (org.libpag): PAG's renderer is native and does not run on the JVM
// here, so this view draws nothing; it keeps the state that callers set. It decodes no file, so a
// looping play runs over a timeline of FRAMES frames, one every FRAME_MS on the main thread's clock,
// telling the listeners each frame (onAnimationUpdate); a play of fixed count ends at once.
package org.libpag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

public class PAGView extends TextureView {
    public PAGView(Context context) {
        super(context);
    }

    public PAGView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Callbacks of the animation. */
    public interface PAGViewListener {
        void onAnimationStart(PAGView view);

        void onAnimationEnd(PAGView view);

        void onAnimationCancel(PAGView view);

        void onAnimationRepeat(PAGView view);

        void onAnimationUpdate(PAGView view);
    }

    private static final int FRAMES = 100;
    private static final long FRAME_MS = 40L;
    private final Runnable frameTick = this::nextFrame;

    private final java.util.List<PAGViewListener> listeners = new java.util.ArrayList<>();
    private String path;
    private int repeatCount = 1;
    private boolean playing;

    private PAGFile composition;

    /** Sets a loaded file to play; its path becomes the view's path. */
    public void setComposition(PAGFile file) {
        composition = file;
        path = file == null ? null : file.path();
    }

    public PAGFile getComposition() {
        return composition;
    }

    /** Sets the file to play ("assets://name", a file path or a URL); false for an empty path. */
    public boolean setPath(String path) {
        if (path == null || path.isEmpty()) return false;
        this.path = path;
        return true;
    }

    public String getPath() {
        return path;
    }

    /** Times to play; 0 loops until stopped. */
    public void setRepeatCount(int count) {
        repeatCount = count;
    }

    public void addListener(PAGViewListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeListener(PAGViewListener listener) {
        listeners.remove(listener);
    }

    /** Starts playing; nothing is drawn, and a play of fixed count ends at once (posted). */
    public void play() {
        if (path == null) return;
        playing = true;
        for (PAGViewListener l : new java.util.ArrayList<>(listeners)) l.onAnimationStart(this);
        removeCallbacks(frameTick);
        if (repeatCount == 0) postDelayed(frameTick, FRAME_MS);
        if (repeatCount > 0) {
            post(() -> {
                if (!playing) return;
                playing = false;
                for (PAGViewListener l : new java.util.ArrayList<>(listeners)) l.onAnimationEnd(this);
            });
        }
    }

    public boolean isPlaying() {
        return playing;
    }

    /** The next frame of a looping play: after the last one it starts over. */
    private void nextFrame() {
        if (!playing) return;
        long frame = currentFrame() + 1;
        boolean repeat = frame >= FRAMES;
        progress = repeat ? 0.0 : frame / (double) (FRAMES - 1);
        for (PAGViewListener l : new java.util.ArrayList<>(listeners)) {
            if (repeat) l.onAnimationRepeat(this);
            l.onAnimationUpdate(this);
        }
        postDelayed(frameTick, FRAME_MS);
    }

    public void stop() {
        removeCallbacks(frameTick);
        if (!playing) return;
        playing = false;
        for (PAGViewListener l : new java.util.ArrayList<>(listeners)) l.onAnimationCancel(this);
    }

    public void freeCache() {
    }

    private android.graphics.Matrix matrix = new android.graphics.Matrix();

    /** Sets how the content is placed in the view (kept; nothing is drawn). */
    public void setMatrix(android.graphics.Matrix value) {
        matrix = value == null ? new android.graphics.Matrix() : new android.graphics.Matrix(value);
    }

    public android.graphics.Matrix matrix() {
        return new android.graphics.Matrix(matrix);
    }
    private double progress;

    /** Moves the play position, 0..1 of the file. */
    public void setProgress(double value) {
        progress = Math.max(0.0, Math.min(1.0, value));
    }

    public double getProgress() {
        return progress;
    }

    /** The frame at the play position, on the stand-in's timeline of FRAMES frames. */
    public long currentFrame() {
        return Math.round(progress * (FRAMES - 1));
    }
}
