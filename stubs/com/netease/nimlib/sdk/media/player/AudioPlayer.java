// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served here): plays a voice clip with Android's MediaPlayer.
package com.netease.nimlib.sdk.media.player;

import android.content.Context;
import android.media.MediaPlayer;

public class AudioPlayer {
    private String path;
    private OnPlayListener listener;
    private MediaPlayer player;

    public AudioPlayer(Context context, String path, OnPlayListener listener) {
        this.path = path;
        this.listener = listener;
    }

    public void setDataSource(String path) {
        if (path != null && !path.equals(this.path)) {
            stop();
            this.path = path;
        }
    }

    public void setOnPlayListener(OnPlayListener listener) {
        this.listener = listener;
    }

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    /** Plays on the given audio stream type (android.media.AudioManager.STREAM_*). */
    public void start(int audioStreamType) {
        stop();
        MediaPlayer p = new MediaPlayer();
        try {
            p.setAudioStreamType(audioStreamType);
            p.setDataSource(path);
            p.setOnCompletionListener(mp -> {
                release();
                if (listener != null) listener.onCompletion();
            });
            p.prepare();
            player = p;
            if (listener != null) listener.onPrepared();
            p.start();
        } catch (Exception e) {
            p.release();
            if (listener != null) listener.onError(String.valueOf(e.getMessage()));
        }
    }

    public void stop() {
        if (player != null) {
            release();
            if (listener != null) listener.onInterrupt();
        }
    }

    private void release() {
        MediaPlayer p = player;
        player = null;
        if (p != null) p.release();
    }
}
