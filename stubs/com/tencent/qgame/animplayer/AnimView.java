// Stand-in for VAP's AnimView (com.tencent.qgame.animplayer): VAP decodes with the device's
// hardware codec, which the JVM here lacks, so this view draws nothing; it keeps the settings and
// listener that callers give it, and tells the listener of a play's config, start, frames (at the
// file's frame rate) and end as a player would.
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

    /** Counts the plays started, so that the frames of a stopped play are dropped. */
    private int playId;

    /**
     * Starts playing the file: nothing is decoded or drawn, but the listener is told what a player
     * tells it, on this view's thread: the config (frames and frame rate read from the mp4's video
     * track), the start, each frame at its time, and at the end of the last loop the completion.
     * A missing or unreadable file fails.
     */
    public void startPlay(File file) {
        final IAnimListener listener = animListener instanceof IAnimListener ? (IAnimListener) animListener : null;
        final animation.AnimConfig config = file != null && file.isFile() ? readConfig(file) : null;
        if (config == null) {
            if (listener != null) listener.onFailed(10007, file != null && file.isFile() ? "no video track" : "file not found");
            return;
        }
        final int id = ++playId;
        player.playing = true;
        post(() -> {
            if (id != playId || !player.playing) return;
            if (listener != null && !listener.onVideoConfigReady(config)) {
                stopPlay();
                return;
            }
            if (listener != null) listener.onVideoStart();
            postFrame(listener, config, id, 0, Math.max(1, loop) * config.totalFrames);
        });
    }

    private void postFrame(IAnimListener listener, animation.AnimConfig config, int id, int n, int total) {
        if (id != playId || !player.playing) return;
        if (n >= total) {
            player.playing = false;
            if (listener != null) {
                listener.onVideoComplete();
                listener.onVideoDestroy();
            }
            return;
        }
        if (listener != null) listener.onFrameUpdate(n % config.totalFrames, config);
        postDelayed(() -> postFrame(listener, config, id, n + 1, total), 1000L / config.fps);
    }

    /** The video track's frame count (stsz) and rate (mdhd) of an mp4 file; null when it has none. */
    private static animation.AnimConfig readConfig(File file) {
        try (java.io.RandomAccessFile in = new java.io.RandomAccessFile(file, "r")) {
            animation.AnimConfig config = new animation.AnimConfig();
            return readBoxes(in, 0, in.length(), config, new long[3]) && config.totalFrames > 0 ? config : null;
        } catch (java.io.IOException e) {
            return null;
        }
    }

    /** Walks the boxes in [from, to); track holds the current track's timescale, duration, frames. */
    private static boolean readBoxes(java.io.RandomAccessFile in, long from, long to, animation.AnimConfig config, long[] track) throws java.io.IOException {
        for (long at = from; at + 8 <= to; ) {
            in.seek(at);
            long size = in.readInt() & 0xffffffffL;
            String type = new String(new byte[]{in.readByte(), in.readByte(), in.readByte(), in.readByte()}, "ISO-8859-1");
            long body = at + 8;
            if (size == 1) { size = in.readLong(); body += 8; } else if (size == 0) size = to - at;
            if (size < 8) return false;
            if (type.equals("trak")) {
                long[] t = new long[3];
                boolean video = readBoxes(in, body, at + size, config, t);
                if (video && t[2] > 0) {
                    config.totalFrames = (int) t[2];
                    config.fps = t[1] > 0 ? (int) Math.max(1, Math.round(t[2] * (double) t[0] / t[1])) : 25;
                    return true;
                }
            } else if (type.equals("moov") || type.equals("mdia") || type.equals("minf") || type.equals("stbl")) {
                if (readBoxes(in, body, at + size, config, track)) return true;
            } else if (type.equals("mdhd")) {
                int version = in.readInt() >>> 24;
                in.skipBytes(version == 1 ? 16 : 8);
                track[0] = in.readInt() & 0xffffffffL;
                track[1] = version == 1 ? in.readLong() : in.readInt() & 0xffffffffL;
            } else if (type.equals("hdlr")) {
                in.skipBytes(8);
                if (!"vide".equals(new String(new byte[]{in.readByte(), in.readByte(), in.readByte(), in.readByte()}, "ISO-8859-1"))) return false;
            } else if (type.equals("stsz")) {
                in.skipBytes(8);
                track[2] = in.readInt() & 0xffffffffL;
                return true;
            }
            at += size;
        }
        return false;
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
