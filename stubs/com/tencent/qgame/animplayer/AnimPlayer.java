// Stand-in for VAP's AnimPlayer (com.tencent.qgame.animplayer): the player state an AnimView keeps.
// No video is decoded here, so its workers (the video decoder and the audio player) stay idle.
package com.tencent.qgame.animplayer;

public class AnimPlayer {
    /** A decoding thread of the player; asked to stop through stopRequested. */
    public static class Worker {
        public volatile boolean stopRequested;
    }

    /** The video decoder, while one runs. */
    public Worker primaryWorker;
    /** The audio player, while one runs. */
    public Worker secondaryWorker;
    /** The worker that drives playback, while one runs. */
    public Worker player;

    public Worker getDecoder() {
        return primaryWorker;
    }

    public Worker getAudioPlayer() {
        return secondaryWorker;
    }

    boolean playing;

    public boolean isPlaying() {
        return playing;
    }
}
