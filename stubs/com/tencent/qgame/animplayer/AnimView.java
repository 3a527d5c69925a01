// Stand-in for VAP's AnimView (com.tencent.qgame.animplayer): VAP decodes with the device's
// hardware codec, which the JVM here lacks, so this view plays nothing; it keeps the settings and
// listener that callers give it, and a started play ends at once (posted).
package com.tencent.qgame.animplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.tencent.qgame.animplayer.inter.IAnimListener;
import com.tencent.qgame.animplayer.util.ScaleType;

import java.io.File;

public class AnimView extends FrameLayout {
    /** The view the frames are drawn on, while one is attached. */
    public android.view.TextureView e;
    public final AnimPlayer player = new AnimPlayer();

    /** The player (the name the room's effect queue reads it by). */
    public AnimPlayer getA() {
        return player;
    }
    private Object animListener;
    private Object fetchResource;
    private int loop = 1;
    private ScaleType scaleType = ScaleType.FIT_CENTER;

    public AnimView(Context context) {
        super(context);
    }

    public AnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimPlayer getPlayer() {
        return player;
    }

    /** The size of the video being played, as its config gives it; a() lays the frame view out by it. */
    public final animation.AnimConfig g = new animation.AnimConfig();

    /** The listener of play events when it takes the app's VapListener form (null: none). */
    public animation.VapListener getD() {
        return animListener instanceof animation.VapListener ? (animation.VapListener) animListener : null;
    }

    /** Lays the frame view out again for the video size in g. */
    public void a() {
        if (e != null) e.requestLayout();
    }

    /** Makes the frame view ready: adds it when none is attached yet. */
    public void b() {
        if (e == null) {
            e = new android.view.TextureView(getContext());
            addView(e, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    /** Sets the listener of play events (null: none); an IAnimListener is told of each play. */
    public void setAnimListener(Object listener) {
        animListener = listener;
    }

    public Object getAnimListener() {
        return animListener;
    }

    /** Sets the source of the animation's dynamic texts and images (null: none). */
    public void setFetchResource(Object resource) {
        fetchResource = resource;
    }

    /** Times to play. */
    public void setLoop(int count) {
        loop = count;
    }

    public int getLoop() {
        return loop;
    }

    public void setScaleType(ScaleType type) {
        if (type != null) scaleType = type;
    }

    public ScaleType getScaleType() {
        return scaleType;
    }

    /**
     * Starts playing the file; nothing is decoded, so the play ends at once (posted) and the
     * listener is told it started and completed. A missing file fails.
     */
    public void startPlay(File file) {
        final IAnimListener listener = animListener instanceof IAnimListener ? (IAnimListener) animListener : null;
        if (file == null || !file.isFile()) {
            if (listener != null) listener.onFailed(10007, "file not found");
            return;
        }
        player.playing = true;
        if (listener != null) listener.onVideoStart();
        post(() -> {
            if (!player.playing) return;
            player.playing = false;
            if (listener != null) {
                listener.onVideoComplete();
                listener.onVideoDestroy();
            }
        });
    }

    public void stopPlay() {
        if (!player.playing) return;
        player.playing = false;
        if (animListener instanceof IAnimListener) ((IAnimListener) animListener).onVideoDestroy();
    }

    public boolean isRunning() {
        return player.playing;
    }
}
