// Stand-in for VAP's IAnimListener (com.tencent.qgame.animplayer.inter): told how a play of an
// AnimView goes.
package com.tencent.qgame.animplayer.inter;

public interface IAnimListener {
    /** The video's config is read (frames, frame rate); false stops the play. */
    default boolean onVideoConfigReady(animation.AnimConfig config) {
        return true;
    }

    void onVideoStart();

    /** A frame (0-based) of the video is due. */
    default void onFrameUpdate(int frame, animation.AnimConfig config) {
    }

    void onVideoComplete();

    void onVideoDestroy();

    void onFailed(int errorType, String errorMsg);
}
